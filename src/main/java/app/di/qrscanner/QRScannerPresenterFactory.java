/*
 * Builds a QRScannerPresenter from a barcode API, SDK preferences and a fines message notifier.
 * The three providers are stored at construction and resolved only inside get. Each call therefore
 * asks every provider once, in that order, and returns a new presenter.
 */
package app.di.qrscanner;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.quasano.sdk.fines.presentation.qrcodescanner.QRScannerPresenter;

import app.barcode2.BarcodeApi;

import app.checkout.SdkPreferences;

import app.fines.di2.FinesMessageNotifier;

public final class QRScannerPresenterFactory implements Factory<QRScannerPresenter> {
    private final Provider<BarcodeApi> firstProvider;
    private final Provider<SdkPreferences> secondProvider;
    private final Provider<FinesMessageNotifier> thirdProvider;

    public QRScannerPresenterFactory(Provider<BarcodeApi> firstProvider, Provider<SdkPreferences> secondProvider, Provider<FinesMessageNotifier> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static QRScannerPresenterFactory create(Provider<BarcodeApi> firstProvider, Provider<SdkPreferences> secondProvider, Provider<FinesMessageNotifier> thirdProvider) {
        return new QRScannerPresenterFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Builds the presenter directly from ready values, without going through the providers.
     */
    public static QRScannerPresenter createPresenter(BarcodeApi barcodeApi, SdkPreferences preference, FinesMessageNotifier messageNotifier) {
        return new QRScannerPresenter(barcodeApi, preference, messageNotifier);
    }

    @Override
    public QRScannerPresenter get() {
        // Arguments are evaluated left to right, so the barcode provider is queried first. Whether
        // repeated calls share dependency instances depends on those providers.
        return createPresenter(firstProvider.get(), secondProvider.get(), thirdProvider.get());
    }
}
