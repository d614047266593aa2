package app1001.common.domain.model.common

/**
 * The HTTP method of a request whose body depends on it (a new session is posted, an existing one
 * is put).
 */
enum class ApiMethods {
    GET,
    POST,
    PUT,
    PATCH,
    DELETE,
}
