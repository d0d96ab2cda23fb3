/*
 * Dagger Android injector for ShowcasesActivity, created through the nested Builder, its
 * AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.ShowcasesActivity;

public interface ShowcasesActivitySubcomponent extends AndroidInjector<ShowcasesActivity> {

    interface Builder extends AndroidInjector.Factory<ShowcasesActivity> {
    }
}
