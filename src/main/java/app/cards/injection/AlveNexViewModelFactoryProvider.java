package app.cards.injection;

import currency.selection.CurrencySelector;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;
import ru.quasano.money.cards.order.multiCurrency.alveNex.impl.AlveNexViewModelFactory;

/**
 * Dagger factory for AlveNexViewModelFactory built from a CurrencySelector.
 */
public final class AlveNexViewModelFactoryProvider implements e5.c_2<AlveNexViewModelFactory> {
  private final CommonCardOrderModule module;

  private final g6.a_2<CurrencySelector> currencySelectorProvider;

  public AlveNexViewModelFactoryProvider(CommonCardOrderModule module,
      g6.a_2<CurrencySelector> currencySelectorProvider) {
    this.module = module;
    this.currencySelectorProvider = currencySelectorProvider;
  }

  @Override
  public AlveNexViewModelFactory get() {
    // A CurrencySelector is fetched from its provider on each get().
    return proxycreateAlveNexViewModelFactory(module, currencySelectorProvider.get());
  }

  /**
   * Static form of get(); the module's result goes through e5.f_2.f.
   */
  public static AlveNexViewModelFactory proxycreateAlveNexViewModelFactory(
      CommonCardOrderModule instance, CurrencySelector currencySelector) {
    return e5.f_2.f(instance.createAlveNexViewModelFactory(currencySelector));
  }
}
