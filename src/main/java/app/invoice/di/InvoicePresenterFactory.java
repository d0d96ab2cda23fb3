/*
 * Dependency-free factory where create() returns one shared instance, while get() builds a new
 * InvoicePresenter on every call.
 */
package app.invoice.di;

import dagger.internal.Factory;

import ru.quasano.sdk.fines.presentation.history.invoice.InvoicePresenter;

public final class InvoicePresenterFactory implements Factory<InvoicePresenter> {
    public static InvoicePresenterFactory create() {
        return InvoicePresenterFactory.SingletonHolder.getInstance();
    }

    public static InvoicePresenter newInvoicePresenter() {
        return new InvoicePresenter();
    }

    @Override
    public InvoicePresenter get() {
        return newInvoicePresenter();
    }

    /**
     * The holder defers building the shared factory until create() first touches it, and the JVM
     * runs that initialization only once.
     */
    private static final class SingletonHolder {
        private static final InvoicePresenterFactory instance = new InvoicePresenterFactory();

        static InvoicePresenterFactory getInstance() {
            return instance;
        }
    }
}
