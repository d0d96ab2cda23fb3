/*
 * Declares the injector contract for RentaLixActivity, plus a nested factory type that creates
 * those injectors.
 */
package app.card.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.card.rentaLix.presentation.RentaLixActivity;

public interface RentaLixActivitySubcomponent extends AndroidInjector<RentaLixActivity> {
    interface RentaLixActivitySubcomponentBuilder extends AndroidInjector.Factory<RentaLixActivity> {
    }
}
