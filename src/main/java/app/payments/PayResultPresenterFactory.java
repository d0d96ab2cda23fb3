/*
 * Dagger factory for PayResultPresenter. create and the constructor only store the four providers,
 * so no dependency is resolved until get runs. Each get asks every provider for one value and
 * passes the four values to newInstance, which builds a new presenter with them. Whether repeated
 * get calls share the same dependencies depends on the providers passed in.
 */
package app.payments;

import javax.inject.Provider;

import app.checkout.SdkPreferences;
import app.fines.di2.FinesMessageNotifier;

import dagger.internal.Factory;

import fines.di.FinesReviewController;

import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultPresenter;

public final class PayResultPresenterFactory implements Factory<PayResultPresenter> {

    private final Provider<SubscriptionInteractor> subscriptionProvider;

    private final Provider<SdkPreferences> resultProvider;

    private final Provider<FinesReviewController> resourceProvider;

    private final Provider<FinesMessageNotifier> routerProvider;

    public PayResultPresenterFactory(
            Provider<SubscriptionInteractor> subscriptionProvider,
            Provider<SdkPreferences> resultProvider,
            Provider<FinesReviewController> resourceProvider,
            Provider<FinesMessageNotifier> routerProvider
    ) {
        this.subscriptionProvider = subscriptionProvider;
        this.resultProvider = resultProvider;
        this.resourceProvider = resourceProvider;
        this.routerProvider = routerProvider;
    }

    public static PayResultPresenterFactory create(
            Provider<SubscriptionInteractor> subscriptionProvider,
            Provider<SdkPreferences> resultProvider,
            Provider<FinesReviewController> resourceProvider,
            Provider<FinesMessageNotifier> routerProvider
    ) {
        return new PayResultPresenterFactory(subscriptionProvider, resultProvider, resourceProvider, routerProvider);
    }

    /**
     * Builds a presenter from ready values without any provider. The arguments must follow the
     * presenter constructor's order.
     */
    public static PayResultPresenter newInstance(
            SubscriptionInteractor subscriptionInteractor,
            SdkPreferences sdkPreferences,
            FinesReviewController finesReviewController,
            FinesMessageNotifier finesMessageNotifier
    ) {
        return new PayResultPresenter(subscriptionInteractor, sdkPreferences, finesReviewController, finesMessageNotifier);
    }

    @Override
    public PayResultPresenter get() {
        // Providers are queried in argument order: subscription, result, resource, then router.
        return newInstance(
                subscriptionProvider.get(),
                resultProvider.get(),
                resourceProvider.get(),
                routerProvider.get()
        );
    }
}
