/*
 * Member-injection subcomponent for PaymentActivity. Dagger creates one through its Factory for
 * each injected activity.
 */
package yoo.fines.di;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

import ru.quasano.sdk.fines.presentation.activities.PaymentActivity;

@Subcomponent
public interface PaymentActivitySubcomponent extends AndroidInjector<PaymentActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PaymentActivity> {

    }
}
