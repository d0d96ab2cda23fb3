/*
 * Sets three dependencies on a BillBarcodeScannerFragment by plain field assignment, one static
 * method per field. The methods share no state and can run in any order, and calling one again
 * simply overwrites the value it set before.
 */
package app.bills.injection;

import account.prefs.AppPreferences;

import analytics4.AnalyticsListener;

import app.barcode.BarcodeRecognitionRepository;

import ru.quasano.money.bills.presentation.BillBarcodeScannerFragment;

public final class BillBarcodeScannerFragmentInjector {

    public static void injectPrefs(BillBarcodeScannerFragment instance, AppPreferences prefs) {
        instance.prefs = prefs;
    }

    public static void injectAnalyticsSender(BillBarcodeScannerFragment instance, AnalyticsListener analyticsSender) {
        instance.analyticsSender = analyticsSender;
    }

    public static void injectWalletApiContentRepository(BillBarcodeScannerFragment instance, BarcodeRecognitionRepository walletApiContentRepository) {
        instance.walletApiContentRepository = walletApiContentRepository;
    }
}
