package app.cards.injection;

import analytics4.AnalyticsListener;
import app.cards.activation.CardActivationApi;
import ru.quasano.money.cards.activation.impl.CardActivationViewModelFactory;
import ru.quasano.money.cards.di.modules.CommonCardsModule;

/**
 * Dagger factory for CardActivationViewModelFactory built from CardActivationApi and
 * AnalyticsListener.
 */
public final class CardActivationViewModelFactoryProvider implements e5.c_2<CardActivationViewModelFactory> {
  private final CommonCardsModule module;

  private final g6.a_2<CardActivationApi> cardActivationApiProvider;

  private final g6.a_2<AnalyticsListener> analyticsListenerProvider;

  public CardActivationViewModelFactoryProvider(CommonCardsModule module,
      g6.a_2<CardActivationApi> cardActivationApiProvider, g6.a_2<AnalyticsListener> analyticsListenerProvider) {
    this.module = module;
    this.cardActivationApiProvider = cardActivationApiProvider;
    this.analyticsListenerProvider = analyticsListenerProvider;
  }

  @Override
  public CardActivationViewModelFactory get() {
    // Each call builds a new view-model factory from freshly fetched dependencies.
    return proxyprovideCardActivationViewModelFactory(module, cardActivationApiProvider.get(), analyticsListenerProvider.get());
  }

  public static CardActivationViewModelFactory proxyprovideCardActivationViewModelFactory(
      CommonCardsModule instance, CardActivationApi cardActivationApi, AnalyticsListener analyticsListener) {
    return e5.f_2.f(instance.provideCardActivationViewModelFactory(cardActivationApi, analyticsListener));
  }
}
