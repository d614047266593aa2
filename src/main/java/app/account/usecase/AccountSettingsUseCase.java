/*
 * Holds a non-null account repository for the AccountLifecycleApi contract; the constructor
 * rejects null, and the class adds no methods of its own.
 */
package app.account.usecase;

import contract.AccountLifecycleApi;
import kotlin.jvm.internal.Intrinsics;
import account.AccountRepository;

public final class AccountSettingsUseCase implements AccountLifecycleApi {

    public final AccountRepository accountRepository;

    public AccountSettingsUseCase(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }
}
