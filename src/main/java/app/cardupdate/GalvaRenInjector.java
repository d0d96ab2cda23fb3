package app.cardupdate;

import account.AccountProvider;
import account.prefs.di.AccountPrefsProvider;
import analytics4.AnalyticsListener;
import bank.lookup.BankFinder;
import app.common.messages.ResourceFailureMessageProvider;
import app.remoteconfig.RemoteConfigProvider;
import wallet.api.services.PendingConfirmationRepository;
import wallet.api.services.ProfileRepository;

import ru.quasano.money.galvaRen.GalvaRenActivity;

/**
 * Static setters assign each dependency straight to a GalvaRenActivity field, with no null
 * check. These fields are written from another package, so they must stay public. Each setter
 * covers one field, so adding a dependency to the activity needs a matching setter here.
 */
public final class GalvaRenInjector {
    public static void injectAccountPrefsProvider(GalvaRenActivity instance, AccountPrefsProvider accountPrefsProvider) {
        instance.accountPrefsProvider = accountPrefsProvider;
    }

    public static void injectAccountProvider(GalvaRenActivity instance, AccountProvider accountProvider) {
        instance.accountProvider = accountProvider;
    }

    public static void injectAnalyticsListener(GalvaRenActivity instance, AnalyticsListener analyticsListener) {
        instance.analyticsListener = analyticsListener;
    }

    public static void injectRemoteConfigProvider(GalvaRenActivity instance, RemoteConfigProvider remoteConfigProvider) {
        instance.remoteConfigProvider = remoteConfigProvider;
    }

    public static void injectBankFinder(GalvaRenActivity instance, BankFinder bankFinder) {
        instance.bankFinder = bankFinder;
    }

    public static void injectResourceFailureMessageProvider(GalvaRenActivity instance, ResourceFailureMessageProvider resourceFailureMessageProvider) {
        instance.resourceFailureMessageProvider = resourceFailureMessageProvider;
    }

    public static void injectProfileRepository(GalvaRenActivity instance, ProfileRepository profileRepository) {
        instance.profileRepository = profileRepository;
    }

    public static void injectPendingConfirmationRepository(GalvaRenActivity instance, PendingConfirmationRepository pendingConfirmationRepository) {
        instance.pendingConfirmationRepository = pendingConfirmationRepository;
    }
}
