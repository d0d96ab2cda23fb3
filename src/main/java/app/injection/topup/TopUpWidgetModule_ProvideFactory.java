package app.injection.topup;

import countries.state.StateFetcher;

import e5.c_2;
import e5.f_2;

import g6.a_2;

import talrodex.LandaZaStatusSource;

import ru.quasano.money.topUpWidget.di.TopUpWidgetModule;

/**
 * Supplies the StateFetcher for the options widget, built from a LandaZaStatusSource.
 */
public final class TopUpWidgetModule_ProvideFactory implements c_2<StateFetcher> {
    private final TopUpWidgetModule module;
    private final a_2<LandaZaStatusSource> landaZaStatusSourceProvider;

    public TopUpWidgetModule_ProvideFactory(TopUpWidgetModule topUpWidgetModule, a_2<LandaZaStatusSource> provider) {
        this.module = topUpWidgetModule;
        this.landaZaStatusSourceProvider = provider;
    }

    public static TopUpWidgetModule_ProvideFactory create(TopUpWidgetModule topUpWidgetModule, a_2<LandaZaStatusSource> provider) {
        return new TopUpWidgetModule_ProvideFactory(topUpWidgetModule, provider);
    }

    @Override
    public StateFetcher get() {
        // The status source is read from its provider each time get is called.
        return provide(this.module, this.landaZaStatusSourceProvider.get());
    }

    /**
     * Calls optionsWidgetInteractor on the module; this is also usable without a factory instance.
     */
    public static StateFetcher provide(TopUpWidgetModule topUpWidgetModule, LandaZaStatusSource landaZaStatusSource) {
        return f_2.f(topUpWidgetModule.optionsWidgetInteractor(landaZaStatusSource));
    }
}
