/*
 * Supplies a CurrencySelector by calling createAlveNexInteractor on the held
 * CommonCardOrderModule; that method takes no inputs, so the factory has no providers of its own.
 */
package app.cards.injection;

import currency.selection.CurrencySelector;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;

public final class CommonCardOrderModule_CreateAlveNexInteractorFactory implements dagger.internal.Factory<CurrencySelector> {
  private final CommonCardOrderModule module;

  public CommonCardOrderModule_CreateAlveNexInteractorFactory(CommonCardOrderModule module) {
    this.module = module;
  }

  @Override
  public CurrencySelector get() {
    // Each call goes back to the module; this class stores no previous result.
    return proxyCreateAlveNexInteractor(module);
  }

  /**
   * Calls createAlveNexInteractor; a null result throws.
   */
  public static CurrencySelector proxyCreateAlveNexInteractor(CommonCardOrderModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAlveNexInteractor());
  }
}
