/*
 * Dagger Android injector for QrCodeNotActiveBottomSheetDialog, with the nested factory that
 * Dagger uses to create its subcomponent.
 */
package app.bill.injection;

import dagger.android.AndroidInjector;

import ru.quasano.money.bills.presentation.QrCodeNotActiveBottomSheetDialog;

public interface QrCodeNotActiveBottomSheetDialogInjector extends AndroidInjector<QrCodeNotActiveBottomSheetDialog> {
    interface QrCodeNotActiveBottomSheetDialogSubcomponentBuilder extends AndroidInjector.Factory<QrCodeNotActiveBottomSheetDialog> {}


}
