/*
 * Declares an AndroidInjector for IdentificationFnsConfirmFragment; its nested Factory creates an
 * injector from the fragment instance it is given.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.fns.quickcheck.confirm.presentation.IdentificationFnsConfirmFragment;

public interface FnsConfirmFragmentSubcomponent extends AndroidInjector<IdentificationFnsConfirmFragment> {

    interface Factory extends AndroidInjector.Factory<IdentificationFnsConfirmFragment> {
    }
}
