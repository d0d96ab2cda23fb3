/*
 * Static setters that assign an AccountProvider and a ViewModel factory directly to a
 * ContactsFragment's fields. Each one sets only its own field.
 */
package app.contacts.di;

import androidx.lifecycle.ViewModelProvider;

import account.AccountProvider;

import ru.quasano.money.contacts.view.ContactsFragment;

public final class ContactsFragmentInjector {
    public static void injectAccountProvider(ContactsFragment fragment, AccountProvider accountProvider) {
        fragment.accountProvider = accountProvider;
    }

    public static void injectViewModelFactory(ContactsFragment fragment, ViewModelProvider.Factory viewModelFactory) {
        fragment.viewModelFactory = viewModelFactory;
    }
}
