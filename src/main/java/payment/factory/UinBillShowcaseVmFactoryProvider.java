/*
 * Builds a UinBillShowcaseVmFactory from a ReferrerTracker drawn from a provider and a
 * ReferrerInfo supplied by the caller. Only the tracker provider is stored; the ReferrerInfo is
 * passed in on each get call.
 */
package payment.factory;

import javax.inject.Provider;

import bill.uin.interactor.ReferrerTracker;
import ru.quasano.money.analytics.events.parameters.ReferrerInfo;
import ru.quasano.money.payments.payment.di.UinBillShowcaseVmFactory;

public final class UinBillShowcaseVmFactoryProvider {

    private final Provider<ReferrerTracker> interactorProvider;

    public UinBillShowcaseVmFactoryProvider(Provider<ReferrerTracker> interactorProvider) {
        this.interactorProvider = interactorProvider;
    }

    public static UinBillShowcaseVmFactoryProvider create(Provider<ReferrerTracker> implProvider) {
        return new UinBillShowcaseVmFactoryProvider(implProvider);
    }

    /**
     * Static builder for when both values are already resolved.
     */
    public static UinBillShowcaseVmFactory newInstance(ReferrerTracker interactor, ReferrerInfo paymentParameters) {
        return new UinBillShowcaseVmFactory(interactor, paymentParameters);
    }

    /**
     * Unlike a plain Provider, get takes the ReferrerInfo as an argument because it is not
     * injected here; the tracker is resolved again on each call.
     */
    public UinBillShowcaseVmFactory get(ReferrerInfo paymentParameters) {
        return newInstance(interactorProvider.get(), paymentParameters);
    }
}
