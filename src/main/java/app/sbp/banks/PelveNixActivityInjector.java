/*
 * Static setters for a PelveNixActivity. They assign an account provider, an analytics listener, a
 * bank finder, a profiler and an SBP bank DAO straight into its fields. There is no validation or
 * ordering logic, and each call simply replaces the field's current value.
 */
package app.sbp.banks;

import account.AccountProvider;

import analytics4.AnalyticsListener;

import app.dao.SbpBankDao;

import bank.lookup.BankFinder;

import ru.quasano.money.transfers.pelvenix.PelveNixActivity;
import ru.evtatia.sdk.yooprofiler.YooProfiler;

public final class PelveNixActivityInjector {

    public static void injectAccountProvider(PelveNixActivity activity,
                                    AccountProvider router) {
        activity.accountProvider = router;
    }

    public static void injectAnalyticsSender(PelveNixActivity activity,
                                             AnalyticsListener repository) {
        // The AnalyticsListener is stored in the field analyticsSender, so trace usages by that
        // field name.
        activity.analyticsSender = repository;
    }

    public static void injectBanksManager(PelveNixActivity activity,
                                         BankFinder repository) {
        // The BankFinder goes into banksManager, and the SbpBankDao below goes into
        // sbpBankRepository. The field names differ from the types.
        activity.banksManager = repository;
    }

    public static void injectProfiler(PelveNixActivity activity, YooProfiler profiler) {
        activity.profiler = profiler;
    }

    public static void injectSbpBankRepository(PelveNixActivity activity,
                                               SbpBankDao bankListPresenter) {
        activity.sbpBankRepository = bankListPresenter;
    }
}
