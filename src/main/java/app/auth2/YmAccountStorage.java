/*
 * Declares the operations of an account store: listing, finding, adding, updating and removing
 * accounts, tracking a current account and a token, and checking authorization. Lookups by
 * userAccountId, getToken and getCurrentAccount may return null, while both list getters are
 * declared non-null.
 */
package app.auth2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import ru.quasano.money.account.YmAccount;
import ru.quasano.money.account.YmEncryptedAccount;
import ru.quasano.money.account.models.AccountInfo;
import ru.quasano.money.utils.secure.AuthorizationExpiredException;

public interface YmAccountStorage {

    @Deprecated
    boolean isAuthorized();

    void logout();

    void invalidate();

    @Nullable
    YmEncryptedAccount findEncryptedAccount(@NonNull String userAccountId);

    @Nullable
    YmAccount findAccount(@NonNull String userAccountId);

    void removeAccounts();

    /**
     * Logs the given account out and removes its data; does nothing for null.
     */
    void removeAccountIfExists(@Nullable YmAccount account);

    void addAccount(@NonNull YmAccount account);

    /**
     * Reports an expired authorization through the checked AuthorizationExpiredException, which
     * each caller must catch or declare.
     */
    void checkAuthorization(@NonNull final YmAccount account) throws AuthorizationExpiredException;

    void updateAccount(@NonNull final YmAccount account, boolean writeToFile);

    void saveAccountInfo(@NonNull AccountInfo accountInfo, boolean forceUpdate);

    void saveAccountInfoWithToken(@NonNull AccountInfo accountInfo, boolean forceUpdate, @Nullable String token);

    @Nullable
    String getToken();

    void setCurrentAccount(@Nullable YmAccount account);

    @Nullable
    YmAccount getCurrentAccount();

    @NonNull
    List<YmAccount> getAccounts();

    @NonNull
    List<YmEncryptedAccount> getEncryptedAccounts();
}
