/*
 * Static setters that write dependencies straight into public fields of BaseTransferFormActivity,
 * one field per method, with no null checks; a repeated call overwrites the earlier value.
 */
package transfers.form.injection;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import ru.quasano.money.transfers.form.BaseTransferFormActivity;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

/**
 * An injector which injects activity dependencies.
 */
public final class BaseTransferFormActivityInjector {

    public static void injectAccountPrefsProvider(BaseTransferFormActivity activity,
                                         AccountPrefsProvider stateHolder) {
        // The AccountPrefsProvider, passed as stateHolder, goes to accountPrefsProvider.
        activity.accountPrefsProvider = stateHolder;
    }

    public static void injectAccountProvider(BaseTransferFormActivity activity,
                                       AccountProvider validator) {
        // The AccountProvider, passed as validator, is stored as accountProvider.
        activity.accountProvider = validator;
    }

    public static void injectAnalyticsSender(BaseTransferFormActivity activity,
                                       AnalyticsListener formatter) {
        // The AnalyticsListener, passed as formatter, is stored as analyticsSender.
        activity.analyticsSender = formatter;
    }

    public static void injectApplicationConfig(BaseTransferFormActivity activity,
                                       RemoteConfigProvider analytics) {
        // The RemoteConfigProvider, passed as analytics, is stored as applicationConfig.
        activity.applicationConfig = analytics;
    }

    public static void injectProfiler(BaseTransferFormActivity activity,
                                      YooProfiler profiler) {
        activity.profiler = profiler;
    }
}
