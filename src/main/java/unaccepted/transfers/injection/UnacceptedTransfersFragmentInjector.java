/*
 * Static setters that write five dependencies straight into public fields of
 * UnacceptedTransfersFragment, one field per method and with no null checks. They may be called in
 * any order, and a repeated call replaces the earlier value.
 */
package unaccepted.transfers.injection;

import account.prefs.di.AccountPrefsProvider;

import app.dao.LocalCategoriesStorage;
import app.dao.ShowcaseDao;

import app.datetime.format.MoneyFormatter;

import operation.history.OperationHistoryDataSource;

import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersFragment;

/**
 * An injector which injects fragment dependencies.
 */
public final class UnacceptedTransfersFragmentInjector {

    public static void injectAccountPrefsProvider(UnacceptedTransfersFragment fragment,
                                    AccountPrefsProvider router) {
        fragment.accountPrefsProvider = router;
    }

    public static void injectMoneyFormatter(UnacceptedTransfersFragment fragment,
                                              MoneyFormatter viewModelFactory) {
        // The MoneyFormatter, passed as viewModelFactory, is stored as moneyFormatter.
        fragment.moneyFormatter = viewModelFactory;
    }

    public static void injectOperationHistoryDataSource(UnacceptedTransfersFragment fragment,
                                       OperationHistoryDataSource formatter) {
        // The OperationHistoryDataSource, passed as formatter, goes to operationHistoryDataSource.
        fragment.operationHistoryDataSource = formatter;
    }

    public static void injectShowcaseDao(UnacceptedTransfersFragment fragment,
                                       ShowcaseDao presenter) {
        // The ShowcaseDao, passed as presenter, is stored as showcaseDao.
        fragment.showcaseDao = presenter;
    }

    public static void injectLocalCategoriesStorage(UnacceptedTransfersFragment fragment,
                                        LocalCategoriesStorage interactor) {
        // The LocalCategoriesStorage, passed as interactor, is stored as localCategoriesStorage.
        fragment.localCategoriesStorage = interactor;
    }
}
