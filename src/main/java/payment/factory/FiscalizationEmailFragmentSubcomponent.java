/*
 * Declares an injector for FiscalizationEmailFragment; its nested Builder is the factory that
 * creates one for each fragment instance.
 */
package payment.factory;

import dagger.android.AndroidInjector;

import ru.quasano.money.payments.payment.receipts.fiscalization.email.presentation.FiscalizationEmailFragment;

public interface FiscalizationEmailFragmentSubcomponent extends AndroidInjector<FiscalizationEmailFragment> {

    interface Builder extends AndroidInjector.Factory<FiscalizationEmailFragment> {
    }
}
