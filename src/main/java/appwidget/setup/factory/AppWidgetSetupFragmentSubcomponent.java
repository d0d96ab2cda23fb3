/*
 * Declares a dagger.android injector for WidgetSetupFragment, with a nested Builder typed as
 * AndroidInjector.Factory for the same fragment.
 */
package appwidget.setup.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.appwidget.setup.ui.WidgetSetupFragment;

public interface AppWidgetSetupFragmentSubcomponent extends AndroidInjector<WidgetSetupFragment> {
    interface Builder extends AndroidInjector.Factory<WidgetSetupFragment> {
    }

}
