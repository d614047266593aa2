/*
 * Sends an SMS code to a phone number through the repository's API client and maps the reply into
 * a send-SMS response. The number is normalised before sending. Failures are rethrown as login or
 * unknown errors inside runCatchingWithLog.
 */
package app.auth

import app.api.endpoints.AuthRemoteDataSource
import app.mapper2.TwilioSmsResponseMapper as UserMapper
import io.ktor.client.plugins.ResponseException as ApiException
import app1001.common.service.login.model.AuthApiError
import app1001.common.service.login.model.AuthLoginError
import kotlinx.coroutines.CoroutineScope

public class SendSmsFunction(
    private val repository: AuthRepository,
    private val phone: String,
) {
    public suspend operator fun CoroutineScope.invoke() = runCatchingWithLog {
        try {
            // Adds a leading plus only when it is missing, so "123" becomes "+123" and "+123"
            // stays as it is.
            val formattedPhone = if (phone.startsWith("+")) phone else "+$phone"
            val userMapper: UserMapper = repository.userMapper
            val api: AuthRemoteDataSource = repository.getApiClient()
            val response = api.sendSmsCode(formattedPhone)
            UserMapper.toSendSmsResponse(response)
        } catch (e: Exception) {
            // API failures become login errors, anything else an unknown error
            throw if (e is ApiException) {
                // The HTTP status of the failed response selects which AuthLoginError is thrown.
                AuthLoginError.getError(e.response.status, "")
            } else {
                AuthApiError.UnknownError
            }
        }
    }
}
