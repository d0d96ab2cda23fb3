/*
 * Declares the Dagger Android injector for IdentificationStatusesActivity, with a nested Builder
 * acting as its creating factory.
 */
package app.identification.di;

import dagger.android.AndroidInjector;

import ru.quasano.money.identification.IdentificationStatusesActivity;

public interface IdentificationStatusesActivityInjector extends AndroidInjector<IdentificationStatusesActivity> {

    interface Builder extends AndroidInjector.Factory<IdentificationStatusesActivity> {
    }
}
