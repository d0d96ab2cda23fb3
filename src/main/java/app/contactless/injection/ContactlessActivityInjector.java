/*
 * Static helpers write dependencies straight into fields of a ContactlessActivity, one field per
 * method, assigning whatever value is passed without checks, so a null is stored as given. Each
 * setter writes a different field, so they can run in any order. The target field is fixed by each
 * body rather than by the method name: setPresenterFactory fills accountPrefsProvider,
 * setInteractorFactory fills accountProvider, setRouter fills banksManager and
 * setPaymentEnvironment fills prefs.
 */
package app.contactless.injection;

import account.AccountProvider;
import account.prefs.AppPreferences;
import account.prefs.di.AccountPrefsProvider;
import bank.lookup.BankFinder;

import ru.quasano.money.card.contactless.ContactlessActivity;
import ru.quasano.money.card.contactless.impl.ContactlessDetailsViewModelFactory;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class ContactlessActivityInjector {

    public static void setPresenterFactory(
            ContactlessActivity instance,
            AccountPrefsProvider accountPrefsProvider) {
        instance.accountPrefsProvider = accountPrefsProvider;
    }

    public static void setInteractorFactory(ContactlessActivity instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void setRouter(ContactlessActivity instance, BankFinder banksManager) {
        instance.banksManager = banksManager;
    }

    public static void setPaymentEnvironment(ContactlessActivity instance, AppPreferences appPreferences) {
        instance.prefs = appPreferences;
    }

    public static void setDetailsViewModelFactory(
            ContactlessActivity instance,
            ContactlessDetailsViewModelFactory detailsViewModelFactory) {
        instance.viewModelFactory = detailsViewModelFactory;
    }

    public static void setProfiler(ContactlessActivity instance, YooProfiler yooProfiler) {
        instance.yooProfiler = yooProfiler;
    }
}
