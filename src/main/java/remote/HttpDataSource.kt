package remote

import middleware.MiddlewareDataSource

/** The catalog's HTTP source over the gateway (middleware) source. */
class HttpDataSource(val middlewareDataSource: MiddlewareDataSource)
