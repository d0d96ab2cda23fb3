/*
 * Declares the Dagger Android injector for RecipientByPhoneActivity, which is created through its
 * nested Builder factory.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneActivity;

public interface RecipientByPhoneActivitySubcomponent extends AndroidInjector<RecipientByPhoneActivity> {

    interface Builder extends AndroidInjector.Factory<RecipientByPhoneActivity> {
    }
}
