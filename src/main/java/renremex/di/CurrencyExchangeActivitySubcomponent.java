/*
 * Dagger Android subcomponent whose injector fills a CurrencyExchangeActivity and is created
 * through the nested Factory.
 */
package renremex.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.renreMex.exchange.CurrencyExchangeActivity;

public interface CurrencyExchangeActivitySubcomponent extends AndroidInjector<CurrencyExchangeActivity> {

    interface Factory extends AndroidInjector.Factory<CurrencyExchangeActivity> {
    }
}
