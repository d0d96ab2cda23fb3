/*
 * Lets Dagger inject a SearchResultsFragment through AndroidInjector; the nested Builder is the
 * factory that creates this subcomponent.
 */
package search.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.search.SearchResultsFragment;

public interface SearchResultsFragmentSubcomponent
        extends AndroidInjector<SearchResultsFragment> {

    interface Builder
            extends AndroidInjector.Factory<SearchResultsFragment> {
    }
}
