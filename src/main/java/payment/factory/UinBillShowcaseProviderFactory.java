package payment.factory;

import kotlinx.coroutines.CoroutineDispatcher;

import e5.c_2;
import e5.f_2;
import g6.a_2;

import app.payments.api.DebtCheckerApi;
import bill.uin.interactor.PaymentApi2;
import ru.quasano.money.payments.payment.di.UinBillShowcaseModule;

public final class UinBillShowcaseProviderFactory implements c_2<PaymentApi2> {
    /**
     * Same as the constructor. This gives callers a static entry point.
     */
    public static UinBillShowcaseProviderFactory create(UinBillShowcaseModule module, a_2<DebtCheckerApi> repositoryProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
        return new UinBillShowcaseProviderFactory(module, repositoryProvider, dispatcherProvider);
    }

    /**
     * api comes first and dispatcher second, matching createDebtCheckerRepository's parameters.
     */
    public static PaymentApi2 provide(UinBillShowcaseModule module, DebtCheckerApi api, CoroutineDispatcher dispatcher) {
        return f_2.f(module.createDebtCheckerRepository(api, dispatcher));
    }

    private final UinBillShowcaseModule module;
    /**
     * Despite its name, this field supplies the DebtCheckerApi passed to provide.
     */
    private final a_2<DebtCheckerApi> repositoryProvider;
    private final a_2<CoroutineDispatcher> dispatcherProvider;

    @Override
    public PaymentApi2 get() {
        return provide(this.module, this.repositoryProvider.get(), this.dispatcherProvider.get());
    }

    public UinBillShowcaseProviderFactory(UinBillShowcaseModule module, a_2<DebtCheckerApi> repositoryProvider, a_2<CoroutineDispatcher> dispatcherProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.dispatcherProvider = dispatcherProvider;
    }
}
