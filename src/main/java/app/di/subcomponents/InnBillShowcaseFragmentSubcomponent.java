/*
 * Declares the Dagger Android injector for InnBillShowcaseFragment, with a nested Builder that
 * acts as its factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.bill.inn.InnBillShowcaseFragment;

public interface InnBillShowcaseFragmentSubcomponent extends AndroidInjector<InnBillShowcaseFragment> {

    interface Builder extends AndroidInjector.Factory<InnBillShowcaseFragment> {

    }

}
