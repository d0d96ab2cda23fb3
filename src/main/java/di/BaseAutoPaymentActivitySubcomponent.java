/*
 * Dagger Android injector for BaseAutoPaymentActivity; Factory creates one bound to each activity
 * instance.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.velviren.view.BaseAutoPaymentActivity;

public interface BaseAutoPaymentActivitySubcomponent  extends AndroidInjector<BaseAutoPaymentActivity> {

    interface Factory extends AndroidInjector.Factory<BaseAutoPaymentActivity> {
    }
}
