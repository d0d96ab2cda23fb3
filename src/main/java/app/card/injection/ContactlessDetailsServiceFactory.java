package app.card.injection;

import account.AccountProvider;

import account.prefs.di.AccountPrefsProvider;

import app.contactless.card.ContactlessCardRepository;
import app.dao.McbpCardDao;

import contactless.payment.ContactlessApi;

public final class ContactlessDetailsServiceFactory implements e5.c_2<ContactlessApi> {

    /**
     * Builds the details API; the argument order must match createDetailsInteractor.
     */
    public static ContactlessApi provide(ContactlessModule module, AccountPrefsProvider accountPrefs, McbpCardDao cardDao, ContactlessCardRepository cardRepository, AccountProvider activeAccount) {
        return e5.f_2.f(module.createDetailsInteractor(accountPrefs, cardDao, cardRepository, activeAccount));
    }
}
