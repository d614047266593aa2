package middleware

import app.auth.TokenProvider
import app.data.ErrorReporter
import app.flow.emit.AppPreferences
import app.logging.RemoteLogClient
import app.network.AuthInterceptor
import app.network.ErrorMapper
import app.network.HeaderInterceptor
import app.network.TokenRefreshInterceptor
import i7.DataSourceHolder
import kotlinx.coroutines.CoroutineDispatcher
import session.SessionHandler

/**
 * The app's gateway (middleware) source as the graph builds it: the request steps, the Accedo
 * client, the stored preferences and tokens. The same class is imported as
 * datasource.MiddlewareDataSource and app.datasource.MiddlewareDataSource elsewhere.
 */
class MiddlewareDataSource(
    val dispatcher: CoroutineDispatcher,
    val headerInterceptor: HeaderInterceptor,
    val authInterceptor: AuthInterceptor,
    val tokenRefreshInterceptor: TokenRefreshInterceptor,
    val accedoClient: RemoteLogClient,
    val preferences: AppPreferences,
    val errorMapper: ErrorMapper,
    val userSessionStore: DataSourceHolder,
    val errorReporter: ErrorReporter,
    val sessionHandler: SessionHandler,
    val tokenProvider: TokenProvider,
)
