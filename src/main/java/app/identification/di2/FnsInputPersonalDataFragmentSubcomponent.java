/*
 * Declares an AndroidInjector for IdentificationFnsInputPersonalDataShowcaseFragment; its nested
 * Factory creates the injector from a fragment instance.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.fns.inputPersonalData.presentation.IdentificationFnsInputPersonalDataShowcaseFragment;

public interface FnsInputPersonalDataFragmentSubcomponent extends AndroidInjector<IdentificationFnsInputPersonalDataShowcaseFragment> {
    interface Factory extends AndroidInjector.Factory<IdentificationFnsInputPersonalDataShowcaseFragment> {
    }
}
