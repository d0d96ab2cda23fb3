/*
 * Dagger Android injector type for Me2MeStatusDetailsActivity; its nested Builder inherits create,
 * which takes the activity and returns its injector.
 */
package app.transfer.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.me2me.statusDetails.presentation.Me2MeStatusDetailsActivity;

public interface Me2MeStatusDetailsActivitySubcomponent
    extends AndroidInjector<Me2MeStatusDetailsActivity> {
    abstract interface Builder extends AndroidInjector.Factory<Me2MeStatusDetailsActivity> {
    }
}
