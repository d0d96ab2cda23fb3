/*
 * Declares the Dagger Android subcomponent that injects AddDocumentsFragment. Its empty Factory
 * lets Dagger build one subcomponent for each fragment it injects.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.settings.money.documentsdialog.AddDocumentsFragment;

@Subcomponent
public interface AddDocumentsFragmentSubcomponent extends AndroidInjector<AddDocumentsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<AddDocumentsFragment> {

    }
}
