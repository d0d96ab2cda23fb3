/*
 * Static helpers write collaborators straight into fields of a CashbackLauncherFragment: an
 * AccountProvider, a CashbackNavigation and a view-model factory. Each helper sets exactly one
 * field and reads nothing, so they can run in any order, but the fragment sees a field only after
 * its helper has run.
 */
package app.categories;

import account.AccountProvider;
import app.cashback.web.CashbackNavigation;
import ru.quasano.money.cashback.launcher.categories.LoyaltyCategoriesLauncherViewModelFactory;
import ru.quasano.money.cashback.launcher.categories.presentation.CashbackLauncherFragment;

public final class CashbackLauncherInjector {

    public static void injectCashbackRouter(
        CashbackLauncherFragment fragment,
        AccountProvider router
    ) {
        fragment.cashbackRouter = router;
    }

    public static void injectCashbackIntegration(
        CashbackLauncherFragment fragment,
        CashbackNavigation navigator
    ) {
        fragment.cashbackIntegration = navigator;
    }

    public static void injectFactory(
        CashbackLauncherFragment fragment,
        LoyaltyCategoriesLauncherViewModelFactory viewModelFactory
    ) {
        fragment.factory = viewModelFactory;
    }
}
