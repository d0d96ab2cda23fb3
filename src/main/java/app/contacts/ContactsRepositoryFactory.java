package app.contacts;

import e5.c_2;

import e5.f_2;

import app.contacts.search.ContactSearch;

import error.mapping.ItemsSource;

import g6.a_2;

import ru.quasano.money.contacts.di.ContactsModule;

/**
 * Provider that builds the contact search from the module and a freshly fetched items source.
 */
public final class ContactsRepositoryFactory implements c_2<ContactSearch> {

    private final ContactsModule module;

    /**
     * Read on every get call, so each result uses the source provider's current value.
     */
    private final a_2<ItemsSource> sourceProvider;

    public ContactsRepositoryFactory(ContactsModule module,
            a_2<ItemsSource> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ContactsRepositoryFactory create(ContactsModule module,
            a_2<ItemsSource> sourceProvider) {
        return new ContactsRepositoryFactory(module, sourceProvider);
    }

    /**
     * Static form for callers that already hold an items source; the result passes through f_2.f.
     */
    public static ContactSearch provideContactsRepository(ContactsModule module,
            ItemsSource itemsSource) {
        return f_2.f(module.createContactsInteractor(itemsSource));
    }

    @Override
    public ContactSearch get() {
        // The source is fetched before the module is called, giving a new instance per call.
        return provideContactsRepository(module, sourceProvider.get());
    }
}
