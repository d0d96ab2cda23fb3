/*
 * Static setters that the injection graph calls to fill four fields of a CardEditorFragment, one
 * field per method. Each only assigns its argument, so the fields stay unset until these calls
 * run, and a null argument is stored as is.
 */
package cardeditor;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.navigation4.OfferNavigator;

import ui.theme.ThemeRepository;

import ru.quasano.money.loyalty.cards.cardEditor.CardEditorFragment;

public final class CardEditorInjector {

  public static void injectAccountProvider(final CardEditorFragment instance, final AccountProvider accountProvider) {
    instance.accountProvider = accountProvider;
  }

  public static void injectAnalyticsSender(final CardEditorFragment instance, final AnalyticsListener analyticsSender) {
    instance.analyticsSender = analyticsSender;
  }

  public static void injectIntegration(final CardEditorFragment instance, final OfferNavigator integration) {
    instance.integration = integration;
  }

  public static void injectThemeResolver(final CardEditorFragment instance, final ThemeRepository themeResolver) {
    instance.themeResolver = themeResolver;
  }
}
