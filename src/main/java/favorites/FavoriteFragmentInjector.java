/*
 * Stores the ViewModelProvider.Factory that the FavoriteFragment receives from injection, writing
 * it unchecked into the field.
 */
package favorites;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.favorites.FavoriteFragment;

public final class FavoriteFragmentInjector {

  public static void injectViewModelFactory(final FavoriteFragment instance, final ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
