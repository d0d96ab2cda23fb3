/*
 * Supplies a ViewModel built by the module's createViewModel from an AdsNotificationStatusSource
 * and an AnalyticsListener, both fetched from providers at call time. The result is typed only as
 * ViewModel, so a caller that needs the concrete class must cast it. The module is held directly;
 * each get call asks both providers again and calls the module once.
 */
package vallanex.injection;

import androidx.lifecycle.ViewModel;

import app.vallanex.feature.AdsNotificationStatusSource;

import analytics4.AnalyticsListener;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.quasano.money.vallaNex.di.VallaNexSubscribeModule;

/**
 * Declared as Factory<ViewModel>, so whatever concrete class createViewModel returns is visible to
 * callers only as ViewModel.
 */
public final class VallaNexSubscribeViewModelFactory implements Factory<ViewModel> {
    private final VallaNexSubscribeModule module;

    /**
     * Holds the AdsNotificationStatusSource provider, whose value is passed as the first
     * createViewModel argument.
     */
    private final Provider<AdsNotificationStatusSource> storeProvider;

    /**
     * Holds the AnalyticsListener provider, passed as the second argument.
     */
    private final Provider<AnalyticsListener> interactorProvider;

    public VallaNexSubscribeViewModelFactory(VallaNexSubscribeModule module,
            Provider<AdsNotificationStatusSource> storeProvider,
            Provider<AnalyticsListener> interactorProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
        this.interactorProvider = interactorProvider;
    }

    public static VallaNexSubscribeViewModelFactory create(VallaNexSubscribeModule module,
            Provider<AdsNotificationStatusSource> storeProvider,
            Provider<AnalyticsListener> interactorProvider) {
        return new VallaNexSubscribeViewModelFactory(module, storeProvider, interactorProvider);
    }

    public static ViewModel provideViewModel(VallaNexSubscribeModule instance, AdsNotificationStatusSource store,
            AnalyticsListener router) {
        // A null from createViewModel fails here with Dagger's checkNotNullFromProvides instead of
        // being handed on.
        return Preconditions.checkNotNullFromProvides(instance.createViewModel(store, router));
    }

    @Override
    public ViewModel get() {
        // The status source is resolved before the analytics listener, following argument order.
        return provideViewModel(module, storeProvider.get(), interactorProvider.get());
    }
}
