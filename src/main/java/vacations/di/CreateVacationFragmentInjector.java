/*
 * Static field-injection helpers for CreateVacationFragment, each writing one dependency directly
 * into a field of the fragment, so those fields must be reachable from this package. The methods
 * are independent of each other, and a repeated call replaces the earlier value.
 */
package vacations.di;

import account.AccountProvider;
import analytics4.AnalyticsListener;
import okhttp3.OkHttpClient;
import showcase.form.ShowcaseRepository;
import showcase.state.ShowcaseFlowRenderer;
import app.vacations.trip.TripCreationService;

import ru.quasano.money.cards.vacations.create.CreateVacationFragment;

public final class CreateVacationFragmentInjector {
    /**
     * The AccountProvider is stored in the field named interactor.
     */
    public static void injectInteractor(CreateVacationFragment injectedObject, AccountProvider accountProvider)  {
        injectedObject.interactor = accountProvider;
    }

    public static void injectAnalyticsSender(CreateVacationFragment injectedObject, AnalyticsListener analyticsListener)  {
        injectedObject.analyticsSender = analyticsListener;
    }

    /**
     * The TripCreationService goes into createVacationInteractor.
     */
    public static void injectCreateVacationInteractor(CreateVacationFragment injectedObject, TripCreationService tripCreationService)  {
        injectedObject.createVacationInteractor = tripCreationService;
    }

    public static void injectInteractorShowcase(CreateVacationFragment injectedObject, ShowcaseRepository showcaseRepository)  {
        injectedObject.interactorShowcase = showcaseRepository;
    }

    public static void injectOkHttpClient(CreateVacationFragment injectedObject, OkHttpClient okHttpClient)  {
        injectedObject.okHttpClient = okHttpClient;
    }

    /**
     * The ShowcaseFlowRenderer goes into the showcaseHelper field.
     */
    public static void injectShowcaseHelper(CreateVacationFragment injectedObject, ShowcaseFlowRenderer showcaseFlowRenderer)  {
        injectedObject.showcaseHelper = showcaseFlowRenderer;
    }

}
