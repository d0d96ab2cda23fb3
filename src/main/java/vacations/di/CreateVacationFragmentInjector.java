package vacations.di;

import account.AccountProvider;
import analytics4.AnalyticsListener;
import okhttp3.OkHttpClient;
import showcase.form.ShowcaseRepository;
import showcase.state.ShowcaseFlowRenderer;
import app.vacations.trip.TripCreationService;

import ru.quasano.money.cards.vacations.create.CreateVacationFragment;

/**
 * Writes dependencies into fields of the given fragment. Field names differ from the parameter
 * types, so match by type when rewiring.
 */
public final class CreateVacationFragmentInjector {
    /**
     * The account provider goes into the field named interactor.
     */
    public static void injectAnalytics(CreateVacationFragment injectedObject, AccountProvider accountProvider)  {
        injectedObject.interactor = accountProvider;
    }

    public static void injectRepository(CreateVacationFragment injectedObject, AnalyticsListener analyticsListener)  {
        injectedObject.analyticsSender = analyticsListener;
    }

    /**
     * The trip creation service goes into createVacationInteractor, despite the method name.
     */
    public static void injectRouter(CreateVacationFragment injectedObject, TripCreationService tripCreationService)  {
        injectedObject.createVacationInteractor = tripCreationService;
    }

    /**
     * The showcase repository goes into interactorShowcase.
     */
    public static void injectEventBus(CreateVacationFragment injectedObject, ShowcaseRepository showcaseRepository)  {
        injectedObject.interactorShowcase = showcaseRepository;
    }

    public static void injectHttpClient(CreateVacationFragment injectedObject, OkHttpClient okHttpClient)  {
        injectedObject.okHttpClient = okHttpClient;
    }

    /**
     * The showcase flow renderer goes into showcaseHelper.
     */
    public static void injectPresenterFactory(CreateVacationFragment injectedObject, ShowcaseFlowRenderer showcaseFlowRenderer)  {
        injectedObject.showcaseHelper = showcaseFlowRenderer;
    }

}
