/*
 * Dagger factory for a PaymentIntentProvider: each get() calls the module's createPaymentFlow
 * again, so no instance is kept here.
 */
package payment.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.payment.instrument.PaymentIntentProvider;

public final class ModuleFirstFactory implements Factory<PaymentIntentProvider> {
    public static PaymentIntentProvider provide(PaymentModule paymentModule) {
        // A null result from the module becomes an exception rather than being returned.
        return Preconditions.checkNotNullFromProvides(paymentModule.createPaymentFlow());
    }

    @Override
    public PaymentIntentProvider get() {
        return provide(this.module);
    }

    private final PaymentModule module;

    public ModuleFirstFactory(PaymentModule module) {
        this.module = module;
    }
}
