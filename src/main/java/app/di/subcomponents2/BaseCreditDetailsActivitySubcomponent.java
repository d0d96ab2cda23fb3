/*
 * Dagger Android injector for BaseCreditDetailsActivity, produced by the nested Builder acting as
 * its AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.credit.view.BaseCreditDetailsActivity;

public interface BaseCreditDetailsActivitySubcomponent extends AndroidInjector<BaseCreditDetailsActivity> {

    interface Builder extends AndroidInjector.Factory<BaseCreditDetailsActivity> {
    }
}
