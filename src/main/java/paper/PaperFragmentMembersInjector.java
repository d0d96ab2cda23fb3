/*
 * Field injector for PaperFragment with three independent static methods. Each assigns one
 * dependency (AnalyticsListener, ShoppingNavigator or PaperContentApi) directly to its matching
 * fragment field, so the methods can run in any order.
 */
package paper;

import analytics4.AnalyticsListener;

import app.feature.article.ShoppingNavigator;

import app.paper.PaperContentApi;

import ru.quasano.money.milanor.paper.presentation.PaperFragment;

public final class PaperFragmentMembersInjector {
  public static void injectAnalyticsListener(PaperFragment instance, AnalyticsListener imageLoader) {
    instance.analyticsListener = imageLoader;
  }

  public static void injectShoppingNavigator(PaperFragment instance,
      ShoppingNavigator viewModelFactory) {
    instance.shoppingNavigator = viewModelFactory;
  }

  public static void injectPaperContentApi(PaperFragment instance, PaperContentApi storyReader) {
    instance.paperContentApi = storyReader;
  }
}
