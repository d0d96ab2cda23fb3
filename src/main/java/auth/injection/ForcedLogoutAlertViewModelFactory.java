/*
 * Produces the forced-logout alert ViewModel by handing a ForcedLogoutAlertInteractor to
 * ForcedLogoutAlertModule's provideViewModel. get draws the interactor from its provider each time
 * and passes it to the static method, which throws if the module yields null. The result is typed
 * only as ViewModel, and since nothing is cached each get returns whatever the module creates on
 * that call.
 */
package auth.injection;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.logout2.ForcedLogoutAlertInteractor;
import ru.quasano.money.auth.di.ForcedLogoutAlertModule;

public final class ForcedLogoutAlertViewModelFactory implements Factory<ViewModel> {
  private final ForcedLogoutAlertModule module;

  private final Provider<ForcedLogoutAlertInteractor> interactorProvider;

  public ForcedLogoutAlertViewModelFactory(ForcedLogoutAlertModule module,
      Provider<ForcedLogoutAlertInteractor> interactorProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
  }

  public static ForcedLogoutAlertViewModelFactory create(ForcedLogoutAlertModule module,
      Provider<ForcedLogoutAlertInteractor> interactorProvider) {
    return new ForcedLogoutAlertViewModelFactory(
        module,
        interactorProvider);
  }

  public static ViewModel provideForcedLogoutAlertViewModel(ForcedLogoutAlertModule module,
      ForcedLogoutAlertInteractor interactor) {
    return Preconditions.checkNotNullFromProvides(module.provideViewModel(interactor));
  }

  @Override
  public ViewModel get() {
    return provideForcedLogoutAlertViewModel(module, interactorProvider.get());
  }
}
