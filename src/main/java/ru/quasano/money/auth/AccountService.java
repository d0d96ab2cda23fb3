package ru.quasano.money.auth;

import account.session.AccountInfoWorkerStarterKt;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import account.prefs.di.AccountPrefsProvider;

import ru.quasano.money.App;
import ru.quasano.money.services.BaseIntentService;

import app.tasks.RevokeTokenTask;

/**
 * Service that loads account info and revokes access tokens.
 */
public class AccountService extends BaseIntentService {

    /**
     * Account id and token may be null; they are forwarded unchanged to the worker along with the
     * correlation id.
     */
    private static void showAccountInfo(@Nullable String accountId, @Nullable String accessToken, String correlationId) {
        Context context = App.getInstance();
        AccountInfoWorkerStarterKt.enqueueAccountInfo(context, accountId, accessToken, correlationId);
    }

    private static Intent createIntent(Context context, String action) {
        return BaseIntentService.newActionIntent(context, action, AccountService.class);
    }

    /**
     * Runs the revocation inline on the service's worker thread instead of enqueuing it elsewhere.
     */
    private static void postTokenRevocation(String token, boolean isRequestAll) {
        runInline(new RevokeTokenTask(token, isRequestAll));
    }

    @Override
    protected void handleAction(@NonNull String action, @NonNull Intent intent, @NonNull String correlationId) {
        // Action strings and extra keys must match the ones written by getAccountInfoWithToken and
        // revokeToken. Unknown actions are ignored.
        switch (action) {
            case "ru.quasano.money.action.ACCOUNT_INFO":
                showAccountInfo(intent.getStringExtra("ru.quasano.money.extra.ACCOUNT_ID"),
                        intent.getStringExtra("ru.quasano.money.extra.ACCESS_TOKEN"),
                        correlationId);
                break;
            case "ru.quasano.money.action.ACTION_REVOKE_TOKEN":
                // The token extra may be null here if the intent was not built by revokeToken,
                // which is the only builder that rejects null.
                String accessToken = intent.getStringExtra("ru.quasano.money.extra.ACCESS_TOKEN");
                // The flag defaults to false when absent, but revokeToken always sets it to true.
                postTokenRevocation(accessToken,
                        intent.getBooleanExtra("ru.quasano.money.extra.REVOKE_ALL", false));
                break;
            default:
                break;
        }
    }

    @NonNull
    public static String getCurrentAccountInfo(@NonNull Context context) {
        // Uses the account id stored in account prefs for the current account.
        String accountId = AccountPrefsProvider.Companion.get(context).getStore().getAccountId();
        return getAccountInfo(context, accountId);
    }

    /**
     * Starts loading of account info without an explicit access token.
     *
     * @param context   context
     * @param accountId id of the account to load info for
     * @return correlation id
     */
    @NonNull
    public static String getAccountInfo(@NonNull Context context, @Nullable String accountId) {
        return getAccountInfoWithToken(context, accountId, null);
    }

    /**
     * Starts loading of account info.
     *
     * @param context     context
     * @param accountId   id of the account to load info for
     * @param accessToken access token to use
     * @return correlation id
     */
    @NonNull
    public static String getAccountInfoWithToken(@NonNull Context context, @Nullable String accountId, @Nullable String accessToken) {
        Intent intent = createIntent(context, "ru.quasano.money.action.ACCOUNT_INFO");
        intent.putExtra("ru.quasano.money.extra.ACCOUNT_ID", accountId);
        intent.putExtra("ru.quasano.money.extra.ACCESS_TOKEN", accessToken);
        // With a null account id the literal "null accountId" is used as the session key, so all
        // such requests share one session.
        return getOrStartSession(context, intent, accountId == null ? "null accountId" : accountId);
    }

    /**
     * Starts token revocation.
     *
     * @param context context
     * @param token   token to revoke
     */
    static void revokeToken(Context context, String token) {
        // Fails fast so a null token never reaches the intent and the revocation task.
        if (token == null) {
            throw new NullPointerException("token is null");
        }

        Intent intent = createIntent(context, "ru.quasano.money.action.ACTION_REVOKE_TOKEN");
        intent.putExtra("ru.quasano.money.extra.ACCESS_TOKEN", token);
        intent.putExtra("ru.quasano.money.extra.REVOKE_ALL", true);
        startSession(context, intent);
    }
}
