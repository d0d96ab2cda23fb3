/*
 * Dagger factory for AutoPayInfoPresenter, built from a single FinesMessageNotifier. Each get()
 * resolves the provider again and returns a new presenter through provideAutoPayInfoPresenter,
 * which can also be called directly with a notifier.
 */
package markers;

import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AutoPayInfoPresenter;

public final class AutoPayInfoPresenterFactory implements Factory<AutoPayInfoPresenter> {
  private final Provider<FinesMessageNotifier> router;

  public AutoPayInfoPresenterFactory(final Provider<FinesMessageNotifier> router) {
    this.router = router;
  }

  public static AutoPayInfoPresenterFactory create(final Provider<FinesMessageNotifier> router) {
    return new AutoPayInfoPresenterFactory(router);
  }

  public static AutoPayInfoPresenter provideAutoPayInfoPresenter(final FinesMessageNotifier router) {
    return new AutoPayInfoPresenter(router);
  }

  @Override
  public AutoPayInfoPresenter get() {
    return provideAutoPayInfoPresenter(router.get());
  }
}
