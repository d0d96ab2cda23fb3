/*
 * Builds an UnAuthNewBankCardPresenter for Dagger from five providers. The providers are kept in
 * constructor order: CardRepository, FinesMessageNotifier, SdkPreferences, InfoApi, then
 * DefaultAPI. Each get call asks every provider for a value and passes the values positionally to
 * newInstance. create is the static way to build the factory, and newInstance builds a presenter
 * directly from values the caller already holds.
 */
package bankcard;

import payment.cards2.CardRepository;

import app.checkout.SdkPreferences;

import dagger.internal.Factory;

import app.fines.di2.FinesMessageNotifier;

import javax.inject.Provider;

import app.user.login.InfoApi;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardPresenter;

public final class UnAuthNewBankCardPresenterFactory implements Factory<UnAuthNewBankCardPresenter> {
    /**
     * Field names do not describe the held types: this holds the CardRepository provider, and the
     * four after it hold FinesMessageNotifier, SdkPreferences, InfoApi and DefaultAPI in that
     * order.
     */
    private final Provider<CardRepository> contextProvider;
    private final Provider<FinesMessageNotifier> optionsProvider;
    private final Provider<SdkPreferences> converterProvider;
    private final Provider<InfoApi> interactorProvider;
    private final Provider<DefaultAPI> apiProvider;

    public UnAuthNewBankCardPresenterFactory(Provider<CardRepository> contextProvider, Provider<FinesMessageNotifier> optionsProvider, Provider<SdkPreferences> converterProvider, Provider<InfoApi> interactorProvider, Provider<DefaultAPI> apiProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
        this.converterProvider = converterProvider;
        this.interactorProvider = interactorProvider;
        this.apiProvider = apiProvider;
    }

    public static UnAuthNewBankCardPresenterFactory create(Provider<CardRepository> contextProvider, Provider<FinesMessageNotifier> optionsProvider, Provider<SdkPreferences> converterProvider, Provider<InfoApi> interactorProvider, Provider<DefaultAPI> apiProvider) {
        return new UnAuthNewBankCardPresenterFactory(contextProvider, optionsProvider, converterProvider, interactorProvider, apiProvider);
    }

    public static UnAuthNewBankCardPresenter newInstance(CardRepository cardRepository, FinesMessageNotifier finesMessageNotifier, SdkPreferences fineConverter, InfoApi fineInteractor, DefaultAPI dataApi) {
        return new UnAuthNewBankCardPresenter(cardRepository, finesMessageNotifier, fineConverter, fineInteractor, dataApi);
    }

    @Override
    public UnAuthNewBankCardPresenter get() {
        // Every call fetches all five values again; whether they are new objects or shared ones
        // depends on each provider's scope, and each call builds a new presenter.
        return newInstance(this.contextProvider.get(), this.optionsProvider.get(), this.converterProvider.get(), this.interactorProvider.get(), this.apiProvider.get());
    }
}
