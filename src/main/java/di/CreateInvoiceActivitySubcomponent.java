/*
 * Dagger Android injector for CreateInvoiceActivity; its Factory takes the activity and returns
 * one.
 */
package di;

import dagger.android.AndroidInjector;
import ru.quasano.money.invoice.create.CreateInvoiceActivity;

public interface CreateInvoiceActivitySubcomponent extends AndroidInjector<CreateInvoiceActivity> {

    interface Factory extends AndroidInjector.Factory<CreateInvoiceActivity> {
    }
}
