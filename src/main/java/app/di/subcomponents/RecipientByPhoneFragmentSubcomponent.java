package app.di.subcomponents;

import dagger.android.AndroidInjector;

import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneFragment;

/**
 * Dagger Android injector for this fragment; the nested Builder is its factory.
 */
public interface RecipientByPhoneFragmentSubcomponent extends AndroidInjector<RecipientByPhoneFragment> {

    interface Builder extends AndroidInjector.Factory<RecipientByPhoneFragment> {
    }
}
