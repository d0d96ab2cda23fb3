/*
 * Builds QrCodeNotActiveViewModelFactory objects from a barcode type string; factoryFor delegates
 * to the static provideFactory, which makes a new factory on every call.
 */
package bills.factory;

import ru.quasano.money.bills.impl.QrCodeNotActiveViewModelFactory;

public final class QrCodeNotActiveViewModelFactoryProvider {
    public static QrCodeNotActiveViewModelFactoryProvider create() {
        return new QrCodeNotActiveViewModelFactoryProvider();
    }

    public static QrCodeNotActiveViewModelFactory provideFactory(String barcodeType) {
        return new QrCodeNotActiveViewModelFactory(barcodeType);
    }


    public QrCodeNotActiveViewModelFactory factoryFor(String barcodeType) {
        return provideFactory(barcodeType);
    }
}
