package app.card.injection;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import app.contactless.card.ContactlessCardRepository;
import app.dao.McbpCardDao;

import contactless.payment.ContactlessApi;

public final class ContactlessDetailsServiceFactory implements dagger.internal.Factory<ContactlessApi> {

    /**
     * Builds the details API; the argument order must match createDetailsInteractor.
     */
    public static ContactlessApi provide(ContactlessModule module, AccountPrefsProvider accountPrefs, McbpCardDao cardDao, ContactlessCardRepository cardRepository, AccountProvider activeAccount) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.createDetailsInteractor(accountPrefs, cardDao, cardRepository, activeAccount));
    }
}
