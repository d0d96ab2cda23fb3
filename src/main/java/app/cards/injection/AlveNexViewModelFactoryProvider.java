/*
 * Supplies AlveNexViewModelFactory objects to Dagger by asking
 * CommonCardOrderModule.createAlveNexViewModelFactory for one, passing a CurrencySelector drawn
 * from the injected provider. The factory keeps no result between calls, so each get() reaches the
 * module again.
 */
package app.cards.injection;

import currency.selection.CurrencySelector;
import ru.quasano.money.cards.di.modules.CommonCardOrderModule;
import ru.quasano.money.cards.order.multiCurrency.alveNex.impl.AlveNexViewModelFactory;

/**
 * Dagger factory for AlveNexViewModelFactory built from a CurrencySelector.
 */
public final class AlveNexViewModelFactoryProvider implements dagger.internal.Factory<AlveNexViewModelFactory> {
  private final CommonCardOrderModule module;

  /**
   * Queried once per get(); whether it hands back a shared or a fresh selector is set by its own
   * binding.
   */
  private final javax.inject.Provider<CurrencySelector> currencySelectorProvider;

  public AlveNexViewModelFactoryProvider(CommonCardOrderModule module,
      javax.inject.Provider<CurrencySelector> currencySelectorProvider) {
    this.module = module;
    this.currencySelectorProvider = currencySelectorProvider;
  }

  @Override
  public AlveNexViewModelFactory get() {
    return proxycreateAlveNexViewModelFactory(module, currencySelectorProvider.get());
  }

  /**
   * Static form of get(); a null module result throws.
   */
  public static AlveNexViewModelFactory proxycreateAlveNexViewModelFactory(
      CommonCardOrderModule instance, CurrencySelector currencySelector) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createAlveNexViewModelFactory(currencySelector));
  }
}
