/*
 * Static setters placing MireLixFragment's dependencies into its public fields. They share no
 * state, need no call order and make no null checks.
 */
package app.mirelix.adapter;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.cards.navigation.CardNavigator;

import card.limits.MireLixUseCase;

import ru.quasano.money.cards.mireLix.presentation.MireLixFragment;

// injector class for fragment MireLixFragment
public final class MireLixFragmentInjector {
  public static void injectAccountProvider(MireLixFragment fragment, AccountProvider accountProvider) {
    fragment.accountProvider = accountProvider;
  }

  /**
   * An AnalyticsListener is stored in the field named analyticsSender.
   */
  public static void injectAnalyticsSender(MireLixFragment fragment, AnalyticsListener analyticsSender) {
    fragment.analyticsSender = analyticsSender;
  }

  /**
   * A CardNavigator is stored in the field named cardsIntegration.
   */
  public static void injectCardsIntegration(MireLixFragment fragment, CardNavigator cardsIntegration) {
    fragment.cardsIntegration = cardsIntegration;
  }

  /**
   * A MireLixUseCase is stored in the field named interactor.
   */
  public static void injectInteractor(MireLixFragment fragment, MireLixUseCase interactor) {
    fragment.interactor = interactor;
  }
}
