/*
 * Injects a StartSearchFragment through Dagger's AndroidInjector; Builder is the factory that
 * creates this subcomponent.
 */
package search.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.search.StartSearchFragment;

public interface StartSearchFragmentSubcomponent
        extends AndroidInjector<StartSearchFragment> {

    interface Builder
            extends AndroidInjector.Factory<StartSearchFragment> {
    }
}
