/*
 * Dagger factory for a ViewModel built by ContactsModule.provideViewModel from a ContactSearch.
 * get() pulls the search from its provider and passes it to the module. That provider can be a
 * ContactsRepositoryFactory, since that type yields ContactSearch. The module's result is checked
 * for null before it is returned.
 */
package app.contacts;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.contacts.search.ContactSearch;

import javax.inject.Provider;

import ru.quasano.money.contacts.di.ContactsModule;

public final class ContactsViewModelFactory implements Factory<ViewModel> {

    private final ContactsModule module;

    private final Provider<ContactSearch> repositoryProvider;

    public ContactsViewModelFactory(ContactsModule module,
            Provider<ContactSearch> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContactsViewModelFactory create(ContactsModule module,
            Provider<ContactSearch> repositoryProvider) {
        return new ContactsViewModelFactory(module, repositoryProvider);
    }

    /**
     * Static form for callers that already hold a contact search; a null result throws.
     */
    public static ViewModel provideViewModel(ContactsModule module,
            ContactSearch contactSearch) {
        return Preconditions.checkNotNullFromProvides(module.provideViewModel(contactSearch));
    }

    @Override
    public ViewModel get() {
        // Nothing is cached here: two get() calls mean two provider lookups and two module calls.
        return provideViewModel(module, repositoryProvider.get());
    }
}
