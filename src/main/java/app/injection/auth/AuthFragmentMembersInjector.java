/*
 * Static setters that each assign one dependency to a public field of an AuthFragment: analytics,
 * enrollment, preferences, profiler, sign-in service and an account repository. Each call simply
 * overwrites its field, with no null check and no required order between calls.
 */
package app.injection.auth;

import analytics4.AnalyticsListener;

import app.wallet.auth.WalletAuthApi;

import account.prefs.AppPreferences;

import enrollment.EnrollmentApi;

import ru.quasano.money.auth.controller.AuthFragment;
import ru.evtatia.sdk.auth.api.account.AccountRepository;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class AuthFragmentMembersInjector {
    public static void injectAnalyticsSender(AuthFragment authFragment, AnalyticsListener analyticsListener) {
        authFragment.analyticsSender = analyticsListener;
    }

    public static void injectEnrollmentApi(AuthFragment authFragment, EnrollmentApi enrollmentApi) {
        authFragment.enrollmentApi = enrollmentApi;
    }

    public static void injectPrefs(AuthFragment authFragment, AppPreferences appPreferences) {
        authFragment.prefs = appPreferences;
    }

    public static void injectProfiler(AuthFragment authFragment, YooProfiler yooProfiler) {
        authFragment.profiler = yooProfiler;
    }

    /**
     * The WalletAuthApi is stored under signInService, a field name that differs from its type.
     */
    public static void injectSignInService(AuthFragment authFragment, WalletAuthApi walletAuthApi) {
        authFragment.signInService = walletAuthApi;
    }

    /**
     * This AccountRepository is the one from the ru.evtatia.sdk package, not the app's own account
     * types. It is stored in evtaTiaAccountRepository.
     */
    public static void injectEvtaTiaAccountRepository(AuthFragment authFragment, AccountRepository accountRepository) {
        authFragment.evtaTiaAccountRepository = accountRepository;
    }
}
