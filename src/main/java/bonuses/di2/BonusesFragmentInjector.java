/*
 * Stores the given ViewModel factory straight into the BonusesFragment field; a null argument is
 * stored unchanged.
 */
package bonuses.di2;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.bonuses.presentation.BonusesFragment;

public final class BonusesFragmentInjector {
  public static void injectViewModelFactory(BonusesFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
