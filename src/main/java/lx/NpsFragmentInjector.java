/*
 * Writes dependencies straight into the fields of an NpsFragment, with one static method per
 * field, so those fields must be public. Nothing is checked: a null argument is stored as it is,
 * and a second call replaces the earlier value.
 */
package lx;

import analytics4.AnalyticsListener;

import ru.quasano.money.galraTra.nps.impl.NpsViewModelFactory;
import ru.quasano.money.galraTra.nps.presentation.NpsFragment;

import ui.theme.ThemeRepository;

public final class NpsFragmentInjector {
  /**
   * Sets the fragment's theme repository field directly; any earlier value is replaced.
   */
  public static void injectThemeResolver(NpsFragment instance, ThemeRepository themeResolver) {
    instance.themeResolver = themeResolver;
  }

  public static void injectAnalyticsSender(NpsFragment instance, AnalyticsListener analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectAssistedNpsViewModelFactory(NpsFragment instance,
      NpsViewModelFactory.AssistedFactory assistedNpsViewModelFactory) {
    instance.assistedNpsViewModelFactory = assistedNpsViewModelFactory;
  }
}
