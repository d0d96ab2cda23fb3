/*
 * Wraps a ContactlessStatusSource into a ContactlessStatusProvider through the module's
 * provideStatusProvider method. create() is a static shortcut for the constructor, and get() pulls
 * the source from its provider on each call. provide() makes the module call and throws if it
 * yields null.
 */
package app.card.injection;

import app.cards.actions.ContactlessStatusProvider;

import hce.order.ContactlessStatusSource;

public final class ContactlessPaymentsProviderFactory implements dagger.internal.Factory<ContactlessStatusProvider> {

    private final ContactlessModule module;
    /**
     * Supplies the ContactlessStatusSource; ContactlessRepositoryFactory in this package produces
     * this same type.
     */
    private final javax.inject.Provider<ContactlessStatusSource> repositoryProvider;

    public ContactlessPaymentsProviderFactory(ContactlessModule module, javax.inject.Provider<ContactlessStatusSource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContactlessPaymentsProviderFactory create(ContactlessModule module, javax.inject.Provider<ContactlessStatusSource> repositoryProvider) {
        return new ContactlessPaymentsProviderFactory(module, repositoryProvider);
    }

    public static ContactlessStatusProvider provide(ContactlessModule module, ContactlessStatusSource statusRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideStatusProvider(statusRepository));
    }

    @Override
    public ContactlessStatusProvider get() {
        return provide(module, repositoryProvider.get());
    }
}
