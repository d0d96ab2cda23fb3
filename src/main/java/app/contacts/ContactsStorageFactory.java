package app.contacts;

import android.app.Application;

import e5.c_2;

import e5.f_2;

import error.mapping.ItemsSource;

import g6.a_2;

/**
 * Provider that builds the contacts items source from the address book factory and application.
 */
public final class ContactsStorageFactory implements c_2<ItemsSource> {

    private final AddressBookFactory module;

    /**
     * Read on every get call; the application is not stored.
     */
    private final a_2<Application> applicationProvider;

    public ContactsStorageFactory(AddressBookFactory module,
            a_2<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContactsStorageFactory create(AddressBookFactory module,
            a_2<Application> applicationProvider) {
        return new ContactsStorageFactory(module, applicationProvider);
    }

    /**
     * Static form for callers already holding the application; result passes through f_2.f.
     */
    public static ItemsSource provideStorage(AddressBookFactory module, Application application) {
        return f_2.f(module.createAddressBookRepository(application));
    }

    @Override
    public ItemsSource get() {
        // Calls the module again on each invocation, so nothing is cached here.
        return provideStorage(module, applicationProvider.get());
    }
}
