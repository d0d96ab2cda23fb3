package obdelor;

import androidx.lifecycle.ViewModelProvider;

import ru.quasano.money.soltaNor.profile.presentation.SoltaNorProfileFragment;

/**
 * Assigns SoltaNorProfileFragment fields directly. Each call overwrites any earlier value.
 */
public final class SoltaNorProfileFragmentInjector {
  public static void injectViewModelFactory(SoltaNorProfileFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
