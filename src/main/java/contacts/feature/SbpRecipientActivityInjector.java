/*
 * Static setters that assign an ItemsSource to addressBookRepository and a SbpBankDao to
 * sbpBankRepository on a given SbpRecipientActivity; each call overwrites that field without null
 * checks.
 */
package contacts.feature;

import app.dao.SbpBankDao;

import error.mapping.ItemsSource;

import ru.quasano.money.transfers.sbprecipient.SbpRecipientActivity;

public final class SbpRecipientActivityInjector {

    public static void setNavigator(SbpRecipientActivity target, ItemsSource navigator) {
        target.addressBookRepository = navigator;
    }

    public static void setPresenter(SbpRecipientActivity target, SbpBankDao presenter) {
        target.sbpBankRepository = presenter;
    }
}
