/*
 * Single static member-injection helper that assigns the given ViewModelProvider.Factory straight
 * to the fragment's viewModelFactory field.
 */
package zalbero;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.rateme.zalbeRo.ZalbeRoFragment;

public final class ZalbeRoFragmentInjector {
  public static void injectViewModelFactory(ZalbeRoFragment instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
