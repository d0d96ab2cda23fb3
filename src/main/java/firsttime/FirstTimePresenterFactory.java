/*
 * Builds FirstTimePresenter objects. get() reads the three providers in constructor order and
 * hands their values to newInstance, so every call yields a new presenter built from whatever the
 * providers return at that moment. create wraps providers for callers that hold only providers.
 * newInstance serves callers that already hold the dependencies.
 */
package firsttime;

import app.checkout.ContextStringProvider;
import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.firsttime.FirstTimePresenter;

/**
 * Builds a new FirstTimePresenter on every get() from the subscriptions, the string resources and
 * the router.
 */
public final class FirstTimePresenterFactory implements Factory<FirstTimePresenter> {
  private final Provider<SubscriptionInteractor> interactorProvider;

  private final Provider<ContextStringProvider> resourceProvider;

  private final Provider<FinesMessageNotifier> routerProvider;

  public FirstTimePresenterFactory(Provider<SubscriptionInteractor> interactorProvider,
      Provider<ContextStringProvider> resourceProvider, Provider<FinesMessageNotifier> routerProvider) {
    this.interactorProvider = interactorProvider;
    this.resourceProvider = resourceProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public FirstTimePresenter get() {
    // The providers are asked again on each call and nothing is cached here, although a scoped
    // provider may still return the same object every time.
    return newInstance(interactorProvider.get(), resourceProvider.get(), routerProvider.get());
  }

  public static FirstTimePresenterFactory create(Provider<SubscriptionInteractor> interactorProvider,
      Provider<ContextStringProvider> resourceProvider, Provider<FinesMessageNotifier> routerProvider) {
    return new FirstTimePresenterFactory(interactorProvider, resourceProvider, routerProvider);
  }

  /**
   * get() also goes through this method, so any change to how the presenter is built needs to be
   * made in this one place.
   */
  public static FirstTimePresenter newInstance(SubscriptionInteractor interactor,
      ContextStringProvider resourceProvider, FinesMessageNotifier router) {
    return new FirstTimePresenter(interactor, resourceProvider, router);
  }
}
