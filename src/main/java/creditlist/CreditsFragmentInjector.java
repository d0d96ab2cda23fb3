/*
 * Fills four fields of a CreditsFragment through static methods, each a single direct assignment.
 * The pairing of parameter types to fields is set only here: a MoneyFormatter goes into
 * currencyFormatter, and a UrlOpener goes into dispatcher. No call order is required, and null
 * arguments are not rejected.
 */
package creditlist;

import account.AccountProvider;
import app.datetime.format.MoneyFormatter;
import app.remoteconfig.RemoteConfigProvider;
import app.resources.third.UrlOpener;
import ru.quasano.money.allAccounts.credit.CreditsFragment;

public final class CreditsFragmentInjector {
    public static void injectAccountProvider(CreditsFragment creditsFragment, AccountProvider creditsSource) {
        creditsFragment.accountProvider = creditsSource;
    }

    public static void injectAnalytics(CreditsFragment creditsFragment, RemoteConfigProvider creditsPresenter) {
        creditsFragment.analytics = creditsPresenter;
    }

    public static void injectCurrencyFormatter(CreditsFragment creditsFragment, MoneyFormatter creditsRouter) {
        creditsFragment.currencyFormatter = creditsRouter;
    }

    public static void injectDispatcher(CreditsFragment creditsFragment, UrlOpener creditsStore) {
        creditsFragment.dispatcher = creditsStore;
    }
}
