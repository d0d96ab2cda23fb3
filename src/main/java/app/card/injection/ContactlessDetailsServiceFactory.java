/*
 * Builds a ContactlessDetailsInteractor by pulling four dependencies from their providers and
 * handing them, with the module, to the module's createDetailsInteractor method. get() resolves
 * each provider on every call and delegates to the static provide(), which callers can also use
 * directly when they already hold the instances. The result is checked for null, so a module
 * returning null fails here instead of later.
 */
package app.card.injection;

import javax.inject.Provider;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import app.contactless.card.ContactlessCardRepository;
import app.dao.McbpCardDao;

import contactless.payment.ContactlessDetailsInteractor;

public final class ContactlessDetailsServiceFactory implements dagger.internal.Factory<ContactlessDetailsInteractor> {
    private final ContactlessModule module;
    private final Provider<AccountPrefsProvider> accountPrefsProvider;
    private final Provider<McbpCardDao> cardDaoProvider;
    private final Provider<ContactlessCardRepository> cardRepositoryProvider;
    private final Provider<AccountProvider> activeAccountProvider;

    public ContactlessDetailsServiceFactory(
            ContactlessModule module,
            Provider<AccountPrefsProvider> accountPrefsProvider,
            Provider<McbpCardDao> cardDaoProvider,
            Provider<ContactlessCardRepository> cardRepositoryProvider,
            Provider<AccountProvider> activeAccountProvider) {
        this.module = module;
        this.accountPrefsProvider = accountPrefsProvider;
        this.cardDaoProvider = cardDaoProvider;
        this.cardRepositoryProvider = cardRepositoryProvider;
        this.activeAccountProvider = activeAccountProvider;
    }

    /**
     * Arguments go to createDetailsInteractor in this order: account prefs, card DAO, card
     * repository, active account. A null module throws NullPointerException on the call.
     */
    public static ContactlessDetailsInteractor provide(ContactlessModule module, AccountPrefsProvider accountPrefs, McbpCardDao cardDao, ContactlessCardRepository cardRepository, AccountProvider activeAccount) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDetailsInteractor(accountPrefs, cardDao, cardRepository, activeAccount));
    }

    @Override
    public ContactlessDetailsInteractor get() {
        return provide(module,
                accountPrefsProvider.get(),
                cardDaoProvider.get(),
                cardRepositoryProvider.get(),
                activeAccountProvider.get());
    }
}
