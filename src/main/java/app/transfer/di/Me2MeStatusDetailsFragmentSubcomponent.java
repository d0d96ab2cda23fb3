/*
 * Dagger Android injector type for Me2MeStatusDetailsFragment; its nested Builder inherits create,
 * which takes the fragment and returns its injector.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.statusDetails.presentation.Me2MeStatusDetailsFragment;

public interface Me2MeStatusDetailsFragmentSubcomponent
    extends AndroidInjector<Me2MeStatusDetailsFragment> {
    abstract interface Builder extends AndroidInjector.Factory<Me2MeStatusDetailsFragment> {
    }
}
