package payment.factory;

import e5.c_2;
import e5.f_2;

import app.payment.instrument.PaymentIntentProvider;

public final class ModuleFirstFactory implements c_2<PaymentIntentProvider> {
    public static PaymentIntentProvider provide(PaymentModule paymentModule) {
        return f_2.f(paymentModule.createPaymentFlow());
    }

    /**
     * Calls createPaymentFlow again on every get(). Nothing is cached here.
     */
    @Override
    public PaymentIntentProvider get() {
        return provide(this.module);
    }

    private final PaymentModule module;

    public ModuleFirstFactory(PaymentModule module) {
        this.module = module;
    }
}
