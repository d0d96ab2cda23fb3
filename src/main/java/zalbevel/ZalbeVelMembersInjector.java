/*
 * Assigns dependencies straight onto ZalbeVelActivity fields, with one static method per field.
 * The methods don't check their arguments or depend on each other's order, so a null is stored as
 * given and a repeated call replaces the earlier value. These direct assignments compile only
 * because the target fields are not private.
 */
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
    /**
     * Overwrites the field on each call.
     */
    public static void injectAccountProvider(ZalbeVelActivity activity, AccountProvider accountProvider) {
        activity.accountProvider = accountProvider;
    }

    public static void injectAnalyticsSender(ZalbeVelActivity activity, AnalyticsListener analyticsListener) {
        activity.analyticsSender = analyticsListener;
    }

    public static void injectApplicationConfig(ZalbeVelActivity activity, RemoteConfigProvider remoteConfigProvider) {
        activity.applicationConfig = remoteConfigProvider;
    }

    public static void injectPreferences(ZalbeVelActivity activity, ProfileRepository profileRepository) {
        activity.preferences = profileRepository;
    }

    public static void injectWebManager(ZalbeVelActivity activity, UrlOpener urlOpener) {
        activity.webManager = urlOpener;
    }
}
