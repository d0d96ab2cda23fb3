/*
 * Static field-injection helpers for TransferToCardActivity. Each method assigns one dependency
 * straight to a field of the activity, so those fields must be visible from this package, and the
 * methods can run in any order because none reads another's field. Calling a method again
 * overwrites the field, and a null argument is stored as given.
 */
package transfer2card.di;

import account.AccountProvider;
import analytics4.AnalyticsListener;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import bank.lookup.BankFinder;
import kotlinx.coroutines.CoroutineDispatcher;
import wallet.api.services.ProfileRepository;

import ru.quasano.money.transfers.transfer2card.TransferToCardActivity;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

/**
 * Writes dependencies into fields of the given activity.
 */
public final class TransferToCardActivityInjector {
    public static void injectAccountProvider(TransferToCardActivity injectedObject, AccountProvider accountProvider)  {
        injectedObject.accountProvider = accountProvider;
    }

    /**
     * The AnalyticsListener goes into the analyticsSender field.
     */
    public static void injectAnalyticsSender(TransferToCardActivity injectedObject, AnalyticsListener analyticsListener)  {
        injectedObject.analyticsSender = analyticsListener;
    }

    /**
     * The RemoteConfigProvider goes into the applicationConfig field.
     */
    public static void injectApplicationConfig(TransferToCardActivity injectedObject, RemoteConfigProvider remoteConfigProvider)  {
        injectedObject.applicationConfig = remoteConfigProvider;
    }

    /**
     * The BankFinder goes into the banksManager field.
     */
    public static void injectBanksManager(TransferToCardActivity injectedObject, BankFinder bankFinder)  {
        injectedObject.banksManager = bankFinder;
    }

    public static void injectIoDispatcher(TransferToCardActivity injectedObject, CoroutineDispatcher ioDispatcher)  {
        injectedObject.ioDispatcher = ioDispatcher;
    }

    /**
     * The ProfileRepository goes into profileApiRepository.
     */
    public static void injectProfileApiRepository(TransferToCardActivity injectedObject, ProfileRepository profileRepository)  {
        injectedObject.profileApiRepository = profileRepository;
    }

    public static void injectProfiler(TransferToCardActivity injectedObject, YooProfiler profiler)  {
        injectedObject.profiler = profiler;
    }

    /**
     * The UrlOpener goes into the webManager field.
     */
    public static void injectWebManager(TransferToCardActivity injectedObject, UrlOpener urlOpener)  {
        injectedObject.webManager = urlOpener;
    }
}
