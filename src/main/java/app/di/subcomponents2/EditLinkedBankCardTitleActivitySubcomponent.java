/*
 * Dagger Android injector for EditLinkedBankCardTitleActivity; its nested Builder is the
 * AndroidInjector.Factory that Dagger uses to create the injector.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.editbankcardtitle.EditLinkedBankCardTitleActivity;

public interface EditLinkedBankCardTitleActivitySubcomponent extends AndroidInjector<EditLinkedBankCardTitleActivity> {

    interface Builder extends AndroidInjector.Factory<EditLinkedBankCardTitleActivity> {
    }
}
