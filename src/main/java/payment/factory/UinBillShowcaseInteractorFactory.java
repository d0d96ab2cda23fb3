package payment.factory;

import e5.c_2;
import e5.f_2;
import g6.a_2;

import bill.uin.interactor.ReferrerTracker;
import ru.quasano.money.payments.payment.bill.uin.impl.UinBillShowcaseInteractorImpl;
import ru.quasano.money.payments.payment.di.UinBillShowcaseModule;

public final class UinBillShowcaseInteractorFactory implements c_2<ReferrerTracker> {
    public static UinBillShowcaseInteractorFactory create(UinBillShowcaseModule module, a_2<UinBillShowcaseInteractorImpl> implProvider) {
        return new UinBillShowcaseInteractorFactory(module, implProvider);
    }

    /**
     * The concrete UinBillShowcaseInteractorImpl is exposed as ReferrerTracker through
     * module.bindInteractor.
     */
    public static ReferrerTracker provide(UinBillShowcaseModule module, UinBillShowcaseInteractorImpl impl) {
        return f_2.f(module.bindInteractor(impl));
    }

    private final UinBillShowcaseModule module;
    private final a_2<UinBillShowcaseInteractorImpl> implProvider;

    @Override
    public ReferrerTracker get() {
        return provide(this.module, this.implProvider.get());
    }

    public UinBillShowcaseInteractorFactory(UinBillShowcaseModule module, a_2<UinBillShowcaseInteractorImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }
}
