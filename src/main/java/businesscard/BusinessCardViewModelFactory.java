/*
 * Produces the business card ViewModel for the dependency graph. Each call to get resolves the
 * account provider, analytics listener and both dispatchers from their providers at that moment,
 * then hands them to the module's provideViewModel. Whether any of these values is shared between
 * calls is decided by the providers passed in, not by this class. The static create and
 * provideViewModel expose the same path for callers that hold no instance.
 */
package businesscard;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

import account.AccountProvider;
import analytics4.AnalyticsListener;

import ru.quasano.money.business_card.di.BusinessCardModule;

/**
 * Provides the "businessCard" view model through BusinessCardModule.provideViewModel; every get
 * builds a new view model from the current values of the four providers.
 */
public final class BusinessCardViewModelFactory implements Factory<ViewModel> {
    private final BusinessCardModule module;

    private final Provider<AccountProvider> accountProvider;

    private final Provider<AnalyticsListener> analyticsSenderProvider;

    private final Provider<CoroutineDispatcher> defaultDispatcherProvider;

    /**
     * Both dispatcher providers have the type CoroutineDispatcher, so only their position in the
     * constructor tells them apart. Swapping the two arguments would still compile, but the
     * ViewModel would run its IO and default work on each other's dispatcher.
     */
    private final Provider<CoroutineDispatcher> ioDispatcherProvider;

    public BusinessCardViewModelFactory(BusinessCardModule module, Provider<AccountProvider> accountProvider,
            Provider<AnalyticsListener> analyticsSenderProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        this.module = module;
        this.accountProvider = accountProvider;
        this.analyticsSenderProvider = analyticsSenderProvider;
        this.defaultDispatcherProvider = defaultDispatcherProvider;
        this.ioDispatcherProvider = ioDispatcherProvider;
    }

    @Override
    public ViewModel get() {
        // Java evaluates the arguments left to right, so the providers are resolved in this order.
        // Any side effect of one provider's get happens before the next provider is asked.
        return provideViewModel(module, accountProvider.get(), analyticsSenderProvider.get(),
                defaultDispatcherProvider.get(), ioDispatcherProvider.get());
    }

    public static BusinessCardViewModelFactory create(BusinessCardModule module, Provider<AccountProvider> accountProvider,
            Provider<AnalyticsListener> analyticsSenderProvider,
            Provider<CoroutineDispatcher> defaultDispatcherProvider,
            Provider<CoroutineDispatcher> ioDispatcherProvider) {
        return new BusinessCardViewModelFactory(module, accountProvider, analyticsSenderProvider, defaultDispatcherProvider,
                ioDispatcherProvider);
    }

    public static ViewModel provideViewModel(BusinessCardModule instance, AccountProvider accountProvider,
            AnalyticsListener analyticsSender, CoroutineDispatcher defaultDispatcher,
            CoroutineDispatcher ioDispatcher) {
        // A null from the module throws NullPointerException here, so get never returns null.
        return Preconditions.checkNotNullFromProvides(
                instance.provideViewModel(accountProvider, analyticsSender, defaultDispatcher, ioDispatcher));
    }
}
