/*
 * Static setters that store ShopsLegoFragment's three dependencies in its public fields. None
 * checks for null, and they can be called in any order.
 */
package app.mapping2;

import androidx.lifecycle.ViewModelProvider;

import app.common.messages.ResourceFailureMessageProvider;

import di.shopslego.ShopIntentFactory;

import ru.quasano.money.shopslego.mainScreenShops.presentation.ShopsLegoFragment;

// injector class for fragment ShopsLegoFragment
public final class ShopsLegoFragmentInjector {
  public static void injectFailureMessageProvider(ShopsLegoFragment fragment,
      ResourceFailureMessageProvider failureMessageProvider) {
    fragment.failureMessageProvider = failureMessageProvider;
  }

  public static void injectShopIntentFactory(ShopsLegoFragment fragment, ShopIntentFactory shopIntentFactory) {
    fragment.shopIntentFactory = shopIntentFactory;
  }

  /**
   * Only the factory is stored here; this class creates no ViewModel itself.
   */
  public static void injectViewModelFactory(ShopsLegoFragment fragment, ViewModelProvider.Factory viewModelFactory) {
    fragment.viewModelFactory = viewModelFactory;
  }
}
