/*
 * Builds LandaZaViewModelFactory instances from two injected Providers plus a CardInfo supplied
 * per call. The static of and newFactory helpers create the holder or a factory without needing an
 * instance, and createFactory joins them by reading both providers and passing the results to
 * newFactory.
 */
package landaza.cards;

import analytics4.AnalyticsListener;

import javax.inject.Provider;

import ru.quasano.money.cards.landaZa.domain.CardInfo;
import ru.quasano.money.cards.landaZa.impl.LandaZaViewModelFactory;

public final class LandaZaViewModelFactoryProvider {

    private final Provider<AnalyticsListener> modelProvider;
    private final Provider<LandaZaActions> paymentProvider;

    public LandaZaViewModelFactoryProvider(Provider<AnalyticsListener> modelProvider, Provider<LandaZaActions> paymentProvider) {
        this.modelProvider = modelProvider;
        this.paymentProvider = paymentProvider;
    }

    public static LandaZaViewModelFactoryProvider of(Provider<AnalyticsListener> modelProvider, Provider<LandaZaActions> paymentProvider) {
        return new LandaZaViewModelFactoryProvider(modelProvider, paymentProvider);
    }

    public static LandaZaViewModelFactory newFactory(AnalyticsListener model, LandaZaActions payment, CardInfo cardInfo) {
        return new LandaZaViewModelFactory(model, payment, cardInfo);
    }

    /**
     * Both providers' get runs on every call, so whether factories share one listener and one
     * LandaZaActions depends on how those providers are scoped; cardInfo is passed through
     * unchanged.
     */
    public LandaZaViewModelFactory createFactory(CardInfo cardInfo) {
        return newFactory(modelProvider.get(), paymentProvider.get(), cardInfo);
    }
}
