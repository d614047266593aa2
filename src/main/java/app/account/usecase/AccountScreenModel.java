/*
 * Only rejects a null account repository; the instance keeps no fields and has no methods.
 */
package app.account.usecase;

import kotlin.jvm.internal.Intrinsics;
import account.AccountRepository;

public final class AccountScreenModel {

    public AccountScreenModel(AccountRepository accountRepository) {
        Intrinsics.checkNotNullParameter(accountRepository, "accountRepository");
    }
}
