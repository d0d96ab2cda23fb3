/*
 * Lets Dagger inject a SearchActivity; Builder is the AndroidInjector.Factory that creates this
 * subcomponent.
 */
package search.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.search.SearchActivity;

public interface SearchActivitySubcomponent
        extends AndroidInjector<SearchActivity> {

    interface Builder
            extends AndroidInjector.Factory<SearchActivity> {
    }
}
