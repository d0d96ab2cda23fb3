/*
 * Static helpers that inject dependencies by assigning them straight to fields of the given
 * activity, one field per method.
 */
package app.sbp.binding;

import analytics4.AnalyticsListener;

import app.remoteconfig.RemoteConfigProvider;

import ru.quasano.money.transfers.sbpdefaultbank.SbpDefaultBankActivity;

public final class SbpActivityBinder {

    /**
     * Overwrites any earlier value; passing null leaves the field null.
     */
    public static void setActivityController(SbpDefaultBankActivity activity, AnalyticsListener analyticsSender) {
        activity.analyticsSender = analyticsSender;
    }

    public static void setActivityAdapter(SbpDefaultBankActivity activity, RemoteConfigProvider applicationConfig) {
        activity.applicationConfig = applicationConfig;
    }
}
