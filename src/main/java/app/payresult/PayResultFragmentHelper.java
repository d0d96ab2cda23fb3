/*
 * Member injector that writes the given SdkPreferences straight into the fragment's preference
 * field.
 */
package app.payresult;

import app.checkout.SdkPreferences;

import ru.quasano.sdk.fines.presentation.payments.payresult.money.PayResultFragment;

public final class PayResultFragmentHelper {

    public static void injectPreference(PayResultFragment fragment, SdkPreferences preferences) {
        fragment.preference = preferences;
    }
}
