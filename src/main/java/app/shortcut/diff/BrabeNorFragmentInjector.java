/*
 * Sets three BrabeNorFragment fields by direct assignment: remote config, ViewModel factory and
 * URL opener; the methods are independent and may run in any order.
 */
package app.shortcut.diff;

import androidx.lifecycle.ViewModelProvider;

import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;

import ru.quasano.money.visa_alias.view.BrabeNorFragment;

public final class BrabeNorFragmentInjector {
  /**
   * Stores the argument with no null check.
   */
  public static void injectApplicationConfig(BrabeNorFragment fragment,
      RemoteConfigProvider applicationConfig) {
    fragment.applicationConfig = applicationConfig;
  }

  public static void injectViewModelFactory(BrabeNorFragment fragment,
      ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }

  public static void injectWebManager(BrabeNorFragment fragment, UrlOpener webManager) {
    fragment.webManager = webManager;
  }
}
