package app.account.usecase

import account.AccountRepository
import app.repository.LoginRepository
import app1001.common.domain.model.login.SendSMSResponse
import repository.SessionRepository

/**
 * Sends the sign-in verification code by SMS (the sign-in view models' sendSmsUseCase/sender).
 */
class ContentSorter(private val accountRepository: AccountRepository) :
    LoginRepository, SessionRepository {
    /**
     * Passes the phone number straight through; the repository's Result is returned unchanged.
     */
    suspend fun sendSms(phone: String): Result<SendSMSResponse> =
        accountRepository.sendSms(phone)

    /** Same as [sendSms], under the name the verification screen calls. */
    suspend fun send(phone: String): Result<SendSMSResponse> = sendSms(phone)
}
