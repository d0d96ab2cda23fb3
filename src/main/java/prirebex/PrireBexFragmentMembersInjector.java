/*
 * Field injector for PrireBexFragment. Each static method writes one dependency directly into a
 * fragment field (cardsIntegration, currencyFormatter or viewModelFactory), so those fields must
 * be reachable from this package.
 */
package prirebex;

import app.cards.navigation.CardNavigator;

import app.datetime.format.MoneyFormatter;

import ru.quasano.money.cards.prireBex.PrireBexFragment;
import ru.quasano.money.cards.listCoordinator.impl.CardListCoordinatorViewModelFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PrireBexFragmentMembersInjector {
  public static void injectCardsIntegration(PrireBexFragment instance, CardNavigator cardsRouter) {
    instance.cardsIntegration = cardsRouter;
  }

  public static void injectCurrencyFormatter(PrireBexFragment instance,
      MoneyFormatter cardsInteractor) {
    instance.currencyFormatter = cardsInteractor;
  }

  // Sets the CardListCoordinatorViewModelFactory the fragment uses. The method only assigns the
  // factory and does not create or check it.
  public static void injectViewModelFactory(PrireBexFragment instance,
      CardListCoordinatorViewModelFactory coordinatorFactory) {
    instance.viewModelFactory = coordinatorFactory;
  }
}
