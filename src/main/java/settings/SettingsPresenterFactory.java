/*
 * Links the injection graph to SettingsPresenter. create() or the constructor stores five
 * providers, and get() resolves each one and passes the values to newInstance, the one place the
 * presenter's constructor is called. Callers that already hold the dependencies can call
 * newInstance themselves.
 */
package settings;

import app.checkout.ErrorLogger;
import app.fines.di2.FinesMessageNotifier;
import app.fines.factory.FinesCountCalculator;
import app.fines.subscriptions.SubscriptionSource;
import dagger.internal.Factory;
import fines.network.interceptor.NetworkState;
import javax.inject.Provider;
import ru.quasano.sdk.fines.presentation.settings.money.SettingsPresenter;

/**
 * Supplies SettingsPresenter instances; each get() builds a new presenter from the current value of
 * every provider.
 */
public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
  /**
   * Supplies the subscription source, which reaches the presenter as its first argument under the
   * name interactor.
   */
  private final Provider<SubscriptionSource> interactorProvider;

  private final Provider<FinesMessageNotifier> routerProvider;

  private final Provider<ErrorLogger> loggerProvider;

  private final Provider<FinesCountCalculator> finesCountInteractorProvider;

  private final Provider<NetworkState> networkStateProvider;

  public SettingsPresenterFactory(Provider<SubscriptionSource> interactorProvider, Provider<FinesMessageNotifier> routerProvider, Provider<ErrorLogger> loggerProvider, Provider<FinesCountCalculator> finesCountInteractorProvider, Provider<NetworkState> networkStateProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.loggerProvider = loggerProvider;
    this.finesCountInteractorProvider = finesCountInteractorProvider;
    this.networkStateProvider = networkStateProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Resolves all five providers on every call, in constructor order; whether two presenters
    // share a dependency depends on that dependency's provider, not on this factory.
    return newInstance(interactorProvider.get(), routerProvider.get(), loggerProvider.get(), finesCountInteractorProvider.get(), networkStateProvider.get());
  }

  public static SettingsPresenterFactory create(Provider<SubscriptionSource> interactorProvider, Provider<FinesMessageNotifier> routerProvider, Provider<ErrorLogger> loggerProvider, Provider<FinesCountCalculator> finesCountInteractorProvider, Provider<NetworkState> networkStateProvider) {
    return new SettingsPresenterFactory(interactorProvider, routerProvider, loggerProvider, finesCountInteractorProvider, networkStateProvider);
  }

  /**
   * Arguments are passed in the order of SettingsPresenter's constructor, and get() relies on this
   * order.
   */
  public static SettingsPresenter newInstance(SubscriptionSource interactor, FinesMessageNotifier router, ErrorLogger logger, FinesCountCalculator finesCountInteractor, NetworkState networkState) {
    return new SettingsPresenter(interactor, router, logger, finesCountInteractor, networkState);
  }
}
