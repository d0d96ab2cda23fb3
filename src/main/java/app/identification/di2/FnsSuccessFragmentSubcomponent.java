/*
 * Declares an AndroidInjector for IdentificationFnsSuccessFragment; its nested Factory creates one
 * per fragment instance given.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.fns.identificationSuccess.presentation.IdentificationFnsSuccessFragment;

public interface FnsSuccessFragmentSubcomponent extends AndroidInjector<IdentificationFnsSuccessFragment> {
    interface Factory extends AndroidInjector.Factory<IdentificationFnsSuccessFragment> {
    }
}
