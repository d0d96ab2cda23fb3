/*
 * Builds CardActivationViewModelFactory for Dagger through
 * CommonCardsModule.provideActivationViewModelFactory, feeding it a CardActivationApi and an
 * AnalyticsListener taken from two providers. Nothing is cached here, so each get() pulls both
 * dependencies and calls the module anew.
 */
package app.cards.injection;

import analytics4.AnalyticsListener;
import app.cards.activation.CardActivationApi;
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

public final class CardActivationViewModelFactoryProvider implements dagger.internal.Factory<CardActivationViewModelFactory> {
  private final CommonCardsModule module;

  private final javax.inject.Provider<CardActivationApi> cardActivationApiProvider;

  private final javax.inject.Provider<AnalyticsListener> analyticsListenerProvider;

  public CardActivationViewModelFactoryProvider(CommonCardsModule module,
      javax.inject.Provider<CardActivationApi> cardActivationApiProvider, javax.inject.Provider<AnalyticsListener> analyticsListenerProvider) {
    this.module = module;
    this.cardActivationApiProvider = cardActivationApiProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  @Override
  public CardActivationViewModelFactory get() {
    // The API provider is read before the analytics provider, matching the parameter order of the
    // static method.
    return proxyprovideCardActivationViewModelFactory(module, cardActivationApiProvider.get(), analyticsListenerProvider.get());
  }

  public static CardActivationViewModelFactory proxyprovideCardActivationViewModelFactory(
      CommonCardsModule instance, CardActivationApi cardActivationApi, AnalyticsListener analyticsListener) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideActivationViewModelFactory(cardActivationApi, analyticsListener));
  }
}
