/*
 * Static member-injection helpers that write SdkPreferences and a FinesMessageNotifier into a
 * PaymentActivity's fields; each stores its argument unchecked, null included.
 */
package payment;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;

public final class PaymentActivityInjector {

  public static void injectPreference(final PaymentActivity instance, final SdkPreferences preference) {
    instance.preference = preference;
  }

  public static void injectRouter(final PaymentActivity instance, final FinesMessageNotifier router) {
    instance.router = router;
  }
}
