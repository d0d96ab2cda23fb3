/*
 * Declares an injector for BarcodeRecognizeActivity; its nested Builder creates one for each
 * activity instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.qr.BarcodeRecognizeActivity;

public interface BarcodeRecognizeActivitySubcomponent extends AndroidInjector<BarcodeRecognizeActivity> {

    interface Builder extends AndroidInjector.Factory<BarcodeRecognizeActivity> {
    }
}
