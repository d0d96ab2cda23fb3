/*
 * Dagger factory that builds a ContactSearch. get() takes an ItemsSource from its provider and
 * hands it to ContactsModule.createContactsInteractor. Every get() repeats the provider lookup and
 * the module call, so any reuse of instances depends on how the provider and module behave.
 */
package app.contacts;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import app.contacts.search.ContactSearch;

import error.mapping.ItemsSource;

import javax.inject.Provider;

import ru.quasano.money.contacts.di.ContactsModule;

public final class ContactsRepositoryFactory implements Factory<ContactSearch> {

    private final ContactsModule module;

    private final Provider<ItemsSource> sourceProvider;

    public ContactsRepositoryFactory(ContactsModule module,
            Provider<ItemsSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ContactsRepositoryFactory create(ContactsModule module,
            Provider<ItemsSource> sourceProvider) {
        return new ContactsRepositoryFactory(module, sourceProvider);
    }

    /**
     * Static form for callers that already hold an items source; a null result throws.
     */
    public static ContactSearch createContactsInteractor(ContactsModule module,
            ItemsSource itemsSource) {
        return Preconditions.checkNotNullFromProvides(module.createContactsInteractor(itemsSource));
    }

    @Override
    public ContactSearch get() {
        // The source is resolved first, so a failure in the source provider surfaces before the
        // module is reached.
        return createContactsInteractor(module, sourceProvider.get());
    }
}
