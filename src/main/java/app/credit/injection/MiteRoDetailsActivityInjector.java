/*
 * Pairs the MiteRoDetailsActivity injector with the nested factory through which Dagger creates a
 * subcomponent each time the activity is injected.
 */
package app.credit.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.credit.view.miteRo.MiteRoDetailsActivity;

/**
 * Dagger AndroidInjector that supplies dependencies to MiteRoDetailsActivity.
 */
public interface MiteRoDetailsActivityInjector extends AndroidInjector<MiteRoDetailsActivity> {

    interface MiteRoDetailsActivitySubcomponentBuilder extends AndroidInjector.Factory<MiteRoDetailsActivity> {
    }
}
