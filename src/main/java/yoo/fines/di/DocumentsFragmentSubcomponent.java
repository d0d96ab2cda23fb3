/*
 * Member-injection subcomponent for the DocumentsFragment in the history package. Dagger creates
 * it through the empty Factory.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.history.documents.money.DocumentsFragment;

@Subcomponent
public interface DocumentsFragmentSubcomponent extends AndroidInjector<DocumentsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DocumentsFragment> {

    }
}
