/*
 * Static member-injection helpers for SoltaNorFragment, one per field; the value passed as
 * presenter is what lands in intentHandler.
 */
package obdelor;

import androidx.lifecycle.ViewModelProvider;

import app.events.IntentHandler;

import ru.quasano.money.soltaNor.history.presentation.SoltaNorFragment;

/**
 * Assigns SoltaNorFragment fields directly. Each call overwrites any earlier value.
 */
public final class SoltaNorFragmentInjector {
  public static void injectViewModelFactory(SoltaNorFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectIntentHandler(SoltaNorFragment instance, IntentHandler presenter) {
    instance.intentHandler = presenter;
  }
}
