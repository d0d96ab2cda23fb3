package bankcard;

import payment.cards2.CardRepository;

import app.checkout.SdkPreferences;

import e5.c_2;

import app.fines.di2.FinesMessageNotifier;

import g6.a_2;

import app.user.login.InfoApi;

import ru.quasano.sdk.fines.data.network.api.DefaultAPI;
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardPresenter;

/**
 * Provider-based factory: each get() pulls fresh dependencies from the five providers and builds a
 * new presenter.
 */
public final class UnAuthNewBankCardPresenterFactory implements c_2<UnAuthNewBankCardPresenter> {
    /**
     * Field names do not match their types; the constructor and newInstance order (CardRepository,
     * FinesMessageNotifier, SdkPreferences, InfoApi, DefaultAPI) is what counts.
     */
    private final a_2<CardRepository> contextProvider;
    private final a_2<FinesMessageNotifier> optionsProvider;
    private final a_2<SdkPreferences> converterProvider;
    private final a_2<InfoApi> interactorProvider;
    private final a_2<DefaultAPI> apiProvider;

    public UnAuthNewBankCardPresenterFactory(a_2<CardRepository> contextProvider, a_2<FinesMessageNotifier> optionsProvider, a_2<SdkPreferences> converterProvider, a_2<InfoApi> interactorProvider, a_2<DefaultAPI> apiProvider) {
        this.contextProvider = contextProvider;
        this.optionsProvider = optionsProvider;
        this.converterProvider = converterProvider;
        this.interactorProvider = interactorProvider;
        this.apiProvider = apiProvider;
    }

    public static UnAuthNewBankCardPresenterFactory create(a_2<CardRepository> contextProvider, a_2<FinesMessageNotifier> optionsProvider, a_2<SdkPreferences> converterProvider, a_2<InfoApi> interactorProvider, a_2<DefaultAPI> apiProvider) {
        return new UnAuthNewBankCardPresenterFactory(contextProvider, optionsProvider, converterProvider, interactorProvider, apiProvider);
    }

    /**
     * Argument order must match the UnAuthNewBankCardPresenter constructor; every type is
     * distinct, so a swap fails to compile.
     */
    public static UnAuthNewBankCardPresenter newInstance(CardRepository cardRepository, FinesMessageNotifier finesMessageNotifier, SdkPreferences fineConverter, InfoApi fineInteractor, DefaultAPI dataApi) {
        return new UnAuthNewBankCardPresenter(cardRepository, finesMessageNotifier, fineConverter, fineInteractor, dataApi);
    }

    @Override
    public UnAuthNewBankCardPresenter get() {
        // Providers are queried on every call, so scoping (singleton or new instance) is decided
        // by each provider, not here.
        return newInstance(this.contextProvider.get(), this.optionsProvider.get(), this.converterProvider.get(), this.interactorProvider.get(), this.apiProvider.get());
    }
}
