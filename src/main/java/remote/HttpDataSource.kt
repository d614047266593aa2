package remote

import app.datasource.MiddlewareDataSource

/** The catalog's HTTP source over the gateway (middleware) source. */
class HttpDataSource(val middlewareDataSource: MiddlewareDataSource)
