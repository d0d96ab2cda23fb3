/*
 * Dagger factory that supplies a StateFetcher by passing a LandaZaStatusSource to the module's
 * optionsWidgetInteractor. Its input type is the one TopUpWidgetInteractorFactory yields, and its
 * output type is the one TopUpWidgetViewModelProvider takes.
 */
package app.injection.topup;

import countries.state.StateFetcher;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import talrodex.LandaZaStatusSource;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies the StateFetcher for the options widget, built from a LandaZaStatusSource.
 */
public final class TopUpWidgetModule_ProvideFactory implements Factory<StateFetcher> {
    private final TopUpWidgetModule module;
    private final Provider<LandaZaStatusSource> landaZaStatusSourceProvider;

    public TopUpWidgetModule_ProvideFactory(TopUpWidgetModule topUpWidgetModule, Provider<LandaZaStatusSource> provider) {
        this.module = topUpWidgetModule;
        this.landaZaStatusSourceProvider = provider;
    }

    public static TopUpWidgetModule_ProvideFactory create(TopUpWidgetModule topUpWidgetModule, Provider<LandaZaStatusSource> provider) {
        return new TopUpWidgetModule_ProvideFactory(topUpWidgetModule, provider);
    }

    @Override
    public StateFetcher get() {
        // Reads the LandaZaStatusSource provider on every call, so the module receives whatever
        // instance that provider returns each time.
        return provide(this.module, this.landaZaStatusSourceProvider.get());
    }

    public static StateFetcher provide(TopUpWidgetModule topUpWidgetModule, LandaZaStatusSource landaZaStatusSource) {
        // A null from optionsWidgetInteractor throws NullPointerException instead of being
        // returned.
        return Preconditions.checkNotNullFromProvides(topUpWidgetModule.optionsWidgetInteractor(landaZaStatusSource));
    }
}
