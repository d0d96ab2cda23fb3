package app.card.injection;

import app.cards.actions.ContactlessStatusProvider;

import hce.order.ContactlessStatusSource;

/**
 * Wraps the status source from its provider into the contactless status provider.
 */
public final class ContactlessPaymentsProviderFactory implements e5.c_2<ContactlessStatusProvider> {

    private final ContactlessModule module;
    private final g6.a_2<ContactlessStatusSource> repositoryProvider;

    public ContactlessPaymentsProviderFactory(ContactlessModule module, g6.a_2<ContactlessStatusSource> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static ContactlessPaymentsProviderFactory create(ContactlessModule module, g6.a_2<ContactlessStatusSource> repositoryProvider) {
        return new ContactlessPaymentsProviderFactory(module, repositoryProvider);
    }

    public static ContactlessStatusProvider provide(ContactlessModule module, ContactlessStatusSource statusRepository) {
        return e5.f_2.f(module.provideStatusProvider(statusRepository));
    }

    @Override
    public ContactlessStatusProvider get() {
        // The source is fetched again on each call, so lifetime follows the source provider.
        return provide(module, repositoryProvider.get());
    }
}
