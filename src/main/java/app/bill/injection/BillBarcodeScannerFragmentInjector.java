/*
 * Dagger Android injector for BillBarcodeScannerFragment, with the nested factory that Dagger uses
 * to create its subcomponent.
 */
package app.bill.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.bills.presentation.BillBarcodeScannerFragment;

public interface BillBarcodeScannerFragmentInjector extends AndroidInjector<BillBarcodeScannerFragment> {
    interface BillBarcodeScannerFragmentSubcomponentBuilder extends AndroidInjector.Factory<BillBarcodeScannerFragment> {}


}
