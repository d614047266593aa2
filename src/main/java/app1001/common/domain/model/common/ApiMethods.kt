package app1001.common.domain.model.common

/**
 * The HTTP method a shared request body is built for.
 */
enum class ApiMethods {
    POST,
    PUT,
}
