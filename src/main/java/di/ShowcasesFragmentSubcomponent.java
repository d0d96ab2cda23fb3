/*
 * Dagger Android injector for ShowcasesFragment; its Factory builds one for each fragment
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.view.fragments.ShowcasesFragment;

public interface ShowcasesFragmentSubcomponent extends AndroidInjector<ShowcasesFragment> {

    interface Factory extends AndroidInjector.Factory<ShowcasesFragment> {
    }
}
