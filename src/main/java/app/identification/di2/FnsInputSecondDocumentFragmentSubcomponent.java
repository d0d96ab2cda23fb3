/*
 * Declares an AndroidInjector for IdentificationFnsInputSecondDocumentShowcaseFragment; the nested
 * Factory creates the injector from a given fragment instance.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.fns.inputSecondDocument.presentation.IdentificationFnsInputSecondDocumentShowcaseFragment;

public interface FnsInputSecondDocumentFragmentSubcomponent extends AndroidInjector<IdentificationFnsInputSecondDocumentShowcaseFragment> {
    interface Factory extends AndroidInjector.Factory<IdentificationFnsInputSecondDocumentShowcaseFragment> {
    }
}
