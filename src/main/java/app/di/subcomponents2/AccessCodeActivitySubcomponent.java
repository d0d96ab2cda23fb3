/*
 * Dagger Android injector for AccessCodeActivity, obtained from the nested Builder, which is its
 * AndroidInjector factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.AccessCodeActivity;

public interface AccessCodeActivitySubcomponent extends AndroidInjector<AccessCodeActivity> {

    interface Builder extends AndroidInjector.Factory<AccessCodeActivity> {
    }
}
