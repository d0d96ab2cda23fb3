/*
 * Static setters that write an AccountPrefsProvider and an OperationDao into public fields of
 * UnacceptedTransfersActivity, with no null checks; each call replaces the field's earlier value.
 */
package unaccepted.transfers.injection;

import account.prefs.di.AccountPrefsProvider;

import app.dao.OperationDao;

import ru.quasano.money.unacceptedTransfers.presentation.UnacceptedTransfersActivity;

/**
 * An injector which injects activity dependencies.
 */
public final class UnacceptedTransfersActivityInjector {

    public static void injectAccountPrefsProvider(UnacceptedTransfersActivity activity,
                                    AccountPrefsProvider router) {
        // The AccountPrefsProvider arrives under the parameter name router.
        activity.accountPrefsProvider = router;
    }

    public static void injectOperationsDatabaseRepository(UnacceptedTransfersActivity activity,
                                       OperationDao presenter) {
        // The OperationDao is stored as operationsDatabaseRepository.
        activity.operationsDatabaseRepository = presenter;
    }
}
