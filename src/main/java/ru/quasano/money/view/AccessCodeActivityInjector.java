/*
 * Static setters that assign collaborators directly into package-visible fields of an
 * AccessCodeActivity, one field per method. Each method only copies the reference it is given, so
 * a null argument leaves that field null, and the methods can be called in any order.
 */
package ru.quasano.money.view;

import account.AccountProvider;

import analytics4.AnalyticsListener;
import analytics4.CrashReporter;

import ru.evtatia.sdk.auth.api.account.AccountRepository;

public final class AccessCodeActivityInjector {
    public static void injectAccountProvider(AccessCodeActivity accessCodeActivity,
                                             AccountProvider accountProvider) {
        accessCodeActivity.accountProvider = accountProvider;
    }

    public static void injectAccountRepository(AccessCodeActivity accessCodeActivity,
                                               AccountRepository accountRepository) {
        accessCodeActivity.accountRepository = accountRepository;
    }

    public static void injectAnalytics(AccessCodeActivity accessCodeActivity,
                                       AnalyticsListener analytics) {
        accessCodeActivity.analytics = analytics;
    }

    public static void injectTokenProvider(AccessCodeActivity accessCodeActivity,
                                           CrashReporter tokenProvider) {
        // The CrashReporter passed in is stored under the field name tokenProvider.
        accessCodeActivity.tokenProvider = tokenProvider;
    }
}
