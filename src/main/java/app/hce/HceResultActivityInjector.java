/*
 * Fills the two dependencies of an HceResultActivity by writing them directly into its fields.
 * There is one static method per field, and they can be called in any order.
 */
package app.hce;

import account.prefs.di.AccountPrefsProvider;
import bank.lookup.BankFinder;
import ru.quasano.money.result.HceResultActivity;

public final class HceResultActivityInjector {

    public static void injectBanksManager(HceResultActivity activity,
                                       BankFinder banksManager) {
        // Overwrites any earlier value, and a null argument is stored as given.
        activity.banksManager = banksManager;
    }

    public static void injectAccountPrefsProvider(HceResultActivity activity,
                                       AccountPrefsProvider accountPrefsProvider) {
        activity.accountPrefsProvider = accountPrefsProvider;
    }
}
