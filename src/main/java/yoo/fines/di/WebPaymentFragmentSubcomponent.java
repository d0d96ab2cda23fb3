/*
 * Member-injection subcomponent for WebPaymentFragment. Dagger generates it and creates it through
 * the Factory, which receives only the fragment.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.payments.webpayment.WebPaymentFragment;

@Subcomponent
public interface WebPaymentFragmentSubcomponent extends AndroidInjector<WebPaymentFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<WebPaymentFragment> {

    }
}
