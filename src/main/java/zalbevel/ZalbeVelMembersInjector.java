package zalbevel;

import account.AccountProvider;

import app.remoteconfig.RemoteConfigProvider;

import analytics4.AnalyticsListener;

import ru.quasano.money.zalbeVel.ZalbeVelActivity;

import wallet.api.services.ProfileRepository;

import app.resources.third.UrlOpener;

/**
 * Field setters for ZalbeVelActivity. Method names differ from the field each one sets, so go by
 * the parameter type.
 */
public final class ZalbeVelMembersInjector {
    public static void injectSessionStorage(ZalbeVelActivity activity, AccountProvider accountProvider) {
        // The setter keeps the reference it is given.
        activity.accountProvider = accountProvider;
    }

    public static void injectRouter(ZalbeVelActivity activity, AnalyticsListener analyticsListener) {
        activity.analyticsSender = analyticsListener;
    }

    public static void injectNavigator(ZalbeVelActivity activity, RemoteConfigProvider remoteConfigProvider) {
        activity.applicationConfig = remoteConfigProvider;
    }

    public static void injectAnalytics(ZalbeVelActivity activity, ProfileRepository profileRepository) {
        activity.preferences = profileRepository;
    }

    public static void injectMapper(ZalbeVelActivity activity, UrlOpener urlOpener) {
        activity.webManager = urlOpener;
    }
}
