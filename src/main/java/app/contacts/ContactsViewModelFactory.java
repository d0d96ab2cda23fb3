package app.contacts;

import androidx.lifecycle.ViewModel;

import e5.c_2;

import e5.f_2;

import app.contacts.search.ContactSearch;

import g6.a_2;

import ru.quasano.money.contacts.di.ContactsModule;

/**
 * Provider that builds the contacts view model from the module and the contact search provider.
 */
public final class ContactsViewModelFactory implements c_2<ViewModel> {

    private final ContactsModule module;

    /**
     * Queried on every get call, so each view model receives the provider's current search.
     */
    private final a_2<ContactSearch> repositoryProvider;

    public ContactsViewModelFactory(ContactsModule module,
            a_2<ContactSearch> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContactsViewModelFactory create(ContactsModule module,
            a_2<ContactSearch> repositoryProvider) {
        return new ContactsViewModelFactory(module, repositoryProvider);
    }

    /**
     * Static form for callers that already hold a contact search; result passes through f_2.f.
     */
    public static ViewModel provideViewModel(ContactsModule module,
            ContactSearch contactSearch) {
        return f_2.f(module.provideViewModel(contactSearch));
    }

    @Override
    public ViewModel get() {
        // A new view model is requested from the module on each call; nothing is cached here.
        return provideViewModel(module, repositoryProvider.get());
    }
}
