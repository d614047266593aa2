/*
 * Gives AccountFlowApi callers a flow of the account repository's local data update state, read
 * straight from the held repository.
 */
package app.account.usecase;

import app.account2.AccountRepositoryImpl;
import contract.AccountFlowApi;
import kotlinx.coroutines.flow.Flow;
import kotlin.jvm.internal.Intrinsics;
import account.AccountRepository;

public final class AccountRepositoryAdapter implements AccountFlowApi {

    public final AccountRepository accountRepository;

    public AccountRepositoryAdapter(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    public final Flow getHomeFlow() {
        // Precondition: the injected repository must be an AccountRepositoryImpl, or this cast
        // throws ClassCastException.
        return ((AccountRepositoryImpl) this.accountRepository).localDataUpdateState;
    }
}
