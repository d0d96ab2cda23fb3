/*
 * Dagger Android subcomponent for DocsAutoPayFragment. Its Factory receives the fragment instance
 * and requires no other arguments.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.docsautopay.DocsAutoPayFragment;

@Subcomponent
public interface DocsAutoPayFragmentSubcomponent extends AndroidInjector<DocsAutoPayFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocsAutoPayFragment> {

    }
}
