package app.account.usecase;

import app.account2.AccountRepositoryImpl;
import contract.AccountFlowApi;
import app.flow.Flow;
import ig.Intrinsics;
import repository.AccountRepository;

public final class AccountRepositoryAdapter implements AccountFlowApi {

    public final AccountRepository accountRepository;

    public AccountRepositoryAdapter(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
        this.accountRepository = accountRepository;
    }

    public final Flow getHomeFlow() {
        // This returns the repository's own localDataUpdateState. It needs accountRepository to be
        // an AccountRepositoryImpl, or the cast throws.
        return ((AccountRepositoryImpl) this.accountRepository).localDataUpdateState;
    }
}
