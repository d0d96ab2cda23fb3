/*
 * Supplies six dependencies to an AddFundsListFragment, each through a static method that writes
 * one field directly. The methods share no state and may run in any order. A dependency left
 * uninjected keeps the field's prior value, and a null argument is stored without complaint.
 */
package transfers;

import account.AccountProvider;
import analytics4.AnalyticsListener;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import ru.quasano.money.transfers.addFunds.AddFundsListFragment;
import ru.evtatia.sdk.yooprofiler.YooProfiler;
import weblink.WebLinkOpener;

public final class AddFundsListInjector {
    public static void injectAccountProvider(AddFundsListFragment addFundsListFragment, AccountProvider fundsSource) {
        addFundsListFragment.accountProvider = fundsSource;
    }

    public static void injectAnalyticsSender(AddFundsListFragment addFundsListFragment, AnalyticsListener fundsRouter) {
        addFundsListFragment.analyticsSender = fundsRouter;
    }

    public static void injectApplicationConfig(AddFundsListFragment addFundsListFragment, RemoteConfigProvider fundsPresenter) {
        addFundsListFragment.applicationConfig = fundsPresenter;
    }

    public static void injectProfiler(AddFundsListFragment addFundsListFragment, YooProfiler profiler) {
        addFundsListFragment.profiler = profiler;
    }

    /**
     * topupPlacesNavigator takes a WebLinkOpener, while webManager below takes a UrlOpener; the
     * two types cannot be swapped between these methods.
     */
    public static void injectTopupPlacesNavigator(AddFundsListFragment addFundsListFragment, WebLinkOpener fundsStore) {
        addFundsListFragment.topupPlacesNavigator = fundsStore;
    }

    public static void injectWebManager(AddFundsListFragment addFundsListFragment, UrlOpener fundsMapper) {
        addFundsListFragment.webManager = fundsMapper;
    }
}
