/*
 * Dagger Android injector for RecipientByPhoneControllerFragment; the nested Builder extends
 * AndroidInjector.Factory to create it for each fragment.
 */
package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.recipientByPhoneController.RecipientByPhoneControllerFragment;

public interface RecipientByPhoneControllerFragmentSubcomponent extends AndroidInjector<RecipientByPhoneControllerFragment> {

    interface Builder extends AndroidInjector.Factory<RecipientByPhoneControllerFragment> {
    }
}
