/*
 * Dagger factory that exposes a UinBillShowcaseInteractorImpl as a ReferrerTracker through the
 * module's bindInteractor. create and the constructor only store the module and the impl provider.
 * Each get() pulls an impl from the provider and passes it to the static provide, which throws
 * instead of returning null.
 */
package payment.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import bill.uin.interactor.ReferrerTracker;
import ru.quasano.money.payments.payment.bill.uin.impl.UinBillShowcaseInteractorImpl;
import ru.quasano.money.payments.payment.di.UinBillShowcaseModule;

public final class UinBillShowcaseInteractorFactory implements Factory<ReferrerTracker> {
    public static UinBillShowcaseInteractorFactory create(UinBillShowcaseModule module, Provider<UinBillShowcaseInteractorImpl> implProvider) {
        return new UinBillShowcaseInteractorFactory(module, implProvider);
    }

    /**
     * Usable without a factory instance when an impl is already at hand.
     */
    public static ReferrerTracker provide(UinBillShowcaseModule module, UinBillShowcaseInteractorImpl impl) {
        return Preconditions.checkNotNullFromProvides(module.bindInteractor(impl));
    }

    private final UinBillShowcaseModule module;
    private final Provider<UinBillShowcaseInteractorImpl> implProvider;

    @Override
    public ReferrerTracker get() {
        // The impl provider is read on every call, so whether the same impl returns depends on
        // that provider.
        return provide(this.module, this.implProvider.get());
    }

    public UinBillShowcaseInteractorFactory(UinBillShowcaseModule module, Provider<UinBillShowcaseInteractorImpl> implProvider) {
        this.module = module;
        this.implProvider = implProvider;
    }
}
