/*
 * Field injection helper that writes the given SdkPreferences into an AutoPayDialogsFragment's
 * preferences field.
 */
package app.fines.autopay;

import ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs.AutoPayDialogsFragment;

public final class AutoPayDialogsFragmentMembersInjector {
  public static void injectPreferences(AutoPayDialogsFragment instance,
      app.checkout.SdkPreferences presenter) {
    instance.preferences = presenter;
  }
}
