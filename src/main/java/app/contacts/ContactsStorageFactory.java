/*
 * Dagger factory that turns the Application into an ItemsSource through
 * AddressBookFactory.createAddressBookRepository. The module is stored once and reused. Each get()
 * fetches the application from its provider and calls the module again, and a null module result
 * is rejected.
 */
package app.contacts;

import android.app.Application;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import error.mapping.ItemsSource;

import javax.inject.Provider;

public final class ContactsStorageFactory implements Factory<ItemsSource> {

    private final AddressBookFactory module;

    private final Provider<Application> applicationProvider;

    public ContactsStorageFactory(AddressBookFactory module,
            Provider<Application> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static ContactsStorageFactory create(AddressBookFactory module,
            Provider<Application> applicationProvider) {
        return new ContactsStorageFactory(module, applicationProvider);
    }

    /**
     * Static form for callers already holding the application; a null result throws.
     */
    public static ItemsSource createAddressBookRepository(AddressBookFactory module, Application application) {
        return Preconditions.checkNotNullFromProvides(module.createAddressBookRepository(application));
    }

    @Override
    public ItemsSource get() {
        // The application is resolved before the module call; this class passes a null application
        // through without checking it.
        return createAddressBookRepository(module, applicationProvider.get());
    }
}
