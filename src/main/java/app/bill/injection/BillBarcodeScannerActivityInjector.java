/*
 * Dagger Android injector for BillBarcodeScannerActivity, with the nested factory that Dagger uses
 * to create its subcomponent.
 */
package app.bill.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.bills.presentation.BillBarcodeScannerActivity;

public interface BillBarcodeScannerActivityInjector extends AndroidInjector<BillBarcodeScannerActivity> {
    interface BillBarcodeScannerActivitySubcomponentBuilder extends AndroidInjector.Factory<BillBarcodeScannerActivity> {}


}
