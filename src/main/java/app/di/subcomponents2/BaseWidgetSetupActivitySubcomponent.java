/*
 * Dagger Android injector for BaseWidgetSetupActivity, produced by the nested Builder acting as
 * its AndroidInjector.Factory.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.appwidget.setup.ui.BaseWidgetSetupActivity;

public interface BaseWidgetSetupActivitySubcomponent extends AndroidInjector<BaseWidgetSetupActivity> {

    interface Builder extends AndroidInjector.Factory<BaseWidgetSetupActivity> {
    }
}
