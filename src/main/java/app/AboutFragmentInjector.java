/*
 * Writes the given AppInfo straight into the fragment's aboutIntegration field, unchecked.
 */
package app;

import ru.quasano.money.AboutFragment;

public final class AboutFragmentInjector {
  public static void injectAboutIntegration(AboutFragment fragment, AppInfo integration) {
    fragment.aboutIntegration = integration;
  }
}
