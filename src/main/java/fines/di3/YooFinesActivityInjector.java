package fines.di3;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.presentation.mainscreen.YooFinesActivity;

import app.fines.di2.FinesMessageNotifier;

public final class YooFinesActivityInjector {
    /**
     * Despite the method name, this sets the activity's preference field from the given
     * SdkPreferences.
     */
    public static void injectPreference(
            final YooFinesActivity instance,
            SdkPreferences sdkPreferences
    ) {
        instance.preference = sdkPreferences;
    }

    /**
     * Despite the method name, this sets the activity's router field.
     */
    public static void injectRouter(
            final YooFinesActivity instance,
            FinesMessageNotifier messageNotifier
    ) {
        instance.router = messageNotifier;
    }
}
