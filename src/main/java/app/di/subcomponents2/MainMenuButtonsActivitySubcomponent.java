/*
 * Dagger Android injector for MainMenuButtonsActivity, created by the nested Builder, an
 * AndroidInjector.Factory for it.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.MainMenuButtonsActivity;

public interface MainMenuButtonsActivitySubcomponent extends AndroidInjector<MainMenuButtonsActivity> {

    interface Builder extends AndroidInjector.Factory<MainMenuButtonsActivity> {
    }
}
