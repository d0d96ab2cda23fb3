/*
 * Declares an AndroidInjector for IdentificationFnsConfirmInnFragment, with a nested Factory that
 * creates one from a fragment instance.
 */
package app.identification.di2;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.fns.quickcheck.confirminn.presentation.IdentificationFnsConfirmInnFragment;

public interface FnsConfirmInnFragmentSubcomponent extends AndroidInjector<IdentificationFnsConfirmInnFragment> {

    interface Factory extends AndroidInjector.Factory<IdentificationFnsConfirmInnFragment> {
    }
}
