/*
 * Dagger Android injector for ContactsFragment, whose nested Builder acts as the factory creating
 * it.
 */
package app.contacts;

import dagger.android.AndroidInjector;

import ru.quasano.money.contacts.view.ContactsFragment;

public interface ContactsFragmentSubcomponent extends AndroidInjector<ContactsFragment> {

    interface Builder extends AndroidInjector.Factory<ContactsFragment> {

    }

}
