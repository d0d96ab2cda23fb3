/*
 * Static setters that assign account, preferences, HTTP client and URL-opening dependencies to
 * public fields of PersonalInfoShowcaseActivity. Each sets one field without a null check, and a
 * later call replaces the earlier value.
 */
package transfers.personalinfo.injection;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import app.resources.third.UrlOpener;

import okhttp3.OkHttpClient;

import ru.quasano.money.transfers.personalinfo.PersonalInfoShowcaseActivity;

/**
 * An injector which injects activity dependencies.
 */
public final class PersonalInfoShowcaseActivityInjector {

    public static void injectAccountPrefsProvider(PersonalInfoShowcaseActivity activity,
                                    AccountPrefsProvider router) {
        // The AccountPrefsProvider, passed as router, is stored as accountPrefsProvider.
        activity.accountPrefsProvider = router;
    }

    public static void injectAccountProvider(PersonalInfoShowcaseActivity activity,
                                       AccountProvider validator) {
        // The AccountProvider, passed as validator, lands in accountProvider.
        activity.accountProvider = validator;
    }

    public static void injectOkHttpClient(PersonalInfoShowcaseActivity activity,
                                        OkHttpClient httpClient) {
        activity.okHttpClient = httpClient;
    }

    public static void injectWebManager(PersonalInfoShowcaseActivity activity,
                                      UrlOpener settings) {
        // The UrlOpener is stored as webManager.
        activity.webManager = settings;
    }
}
