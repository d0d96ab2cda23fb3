/*
 * Dagger Android subcomponent whose injector fills a SuggestedCurrencyAccountListActivity; the
 * nested Factory creates that injector.
 */
package renremex.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.renreMex.list.SuggestedCurrencyAccountListActivity;

public interface SuggestedCurrencyAccountListActivitySubcomponent
        extends AndroidInjector<SuggestedCurrencyAccountListActivity> {

    interface Factory extends AndroidInjector.Factory<SuggestedCurrencyAccountListActivity> {
    }
}
