/*
 * Dagger Android injector for InvoiceListActivity, created by the nested Builder, an
 * AndroidInjector.Factory for it.
 */
package app.di.subcomponents2;

import dagger.android.AndroidInjector;

import ru.quasano.money.invoice.list.view.InvoiceListActivity;

public interface InvoiceListActivitySubcomponent extends AndroidInjector<InvoiceListActivity> {

    interface Builder extends AndroidInjector.Factory<InvoiceListActivity> {
    }
}
