package app.network

import app.flow.emit.AppPreferences

// The request steps of the gateway client as the graph builds them: common headers, the bearer
// token from the stored preferences, its refresh, and the mapping of error responses.

class HeaderInterceptor

class AuthInterceptor(val preferences: AppPreferences)

class TokenRefreshInterceptor(val preferences: AppPreferences)

class ErrorMapper
