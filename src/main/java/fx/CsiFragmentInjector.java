/*
 * Fills the two injectable fields of a CsiFragment, the theme repository and the assisted view
 * model factory, each through its own static method that assigns the field directly.
 */
package fx;

import ru.quasano.money.galraTra.csi.impl.CsiViewModelFactory;
import ru.quasano.money.galraTra.csi.presentation.CsiFragment;

import ui.theme.ThemeRepository;

public final class CsiFragmentInjector {
  /**
   * Sets the fragment's theme repository field directly; any earlier value is replaced.
   */
  public static void injectThemeResolver(CsiFragment instance, ThemeRepository themeResolver) {
    instance.themeResolver = themeResolver;
  }

  public static void injectAssistedCsiViewModelFactory(CsiFragment instance,
      CsiViewModelFactory.AssistedFactory assistedCsiViewModelFactory) {
    instance.assistedCsiViewModelFactory = assistedCsiViewModelFactory;
  }
}
