/*
 * Pairs the MiteRoActivity injector with the nested factory through which Dagger creates the
 * subcomponent for each activity.
 */
package app.credit.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.credit.view.miteRo.MiteRoActivity;

/**
 * Dagger AndroidInjector that supplies dependencies to MiteRoActivity.
 */
public interface MiteRoActivityInjector extends AndroidInjector<MiteRoActivity> {

    interface MiteRoActivitySubcomponentBuilder extends AndroidInjector.Factory<MiteRoActivity> {
    }
}
