/*
 * Dagger Android injector for SelectThemeActivity, created by the nested Builder, an
 * AndroidInjector.Factory for it.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.view.SelectThemeActivity;

public interface SelectThemeActivitySubcomponent extends AndroidInjector<SelectThemeActivity> {

    interface Builder extends AndroidInjector.Factory<SelectThemeActivity> {
    }
}
