/*
 * Declares the Dagger Android injector for TopUpWidgetCoordinatorFragment, with a Builder that
 * creates it from a fragment instance.
 */
package app.injection.topup;

import dagger.android.AndroidInjector;

import ru.quasano.money.topUpWidget.coordinator.TopUpWidgetCoordinatorFragment;

public interface TopUpWidgetCoordinatorSubcomponent extends AndroidInjector<TopUpWidgetCoordinatorFragment> {

    public interface Builder extends AndroidInjector.Factory<TopUpWidgetCoordinatorFragment> {}
}
