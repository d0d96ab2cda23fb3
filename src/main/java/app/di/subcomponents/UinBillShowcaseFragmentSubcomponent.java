/*
 * Declares the Dagger Android injector for UinBillShowcaseFragment; the nested Builder, an
 * AndroidInjector.Factory, creates it per fragment.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.bill.uin.view.UinBillShowcaseFragment;

public interface UinBillShowcaseFragmentSubcomponent extends AndroidInjector<UinBillShowcaseFragment> {

    interface Builder extends AndroidInjector.Factory<UinBillShowcaseFragment> {

    }

}
