/*
 * Drives the screen where a fine is looked up by its bill number: the input is trimmed and
 * checked, then sent in two chained API calls whose result opens a detail screen or shows a
 * message. The constructor queues a progress command. onFirstViewAttach loads subscriptions in the
 * background to set hasFines, and onContinue later reads hasFines together with listOpened, set by
 * markListOpened, to pick the next screen. search stores the validated number in lastUin for
 * retrySearch and keeps at most one live request in searchSubscription, cancelling any earlier
 * one. showSearchError turns each failure into a view message according to its exception type.
 */
package ru.quasano.sdk.fines.presentation.finebynumber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import app.charges.ChargeFormatter;

import android.text.TextUtils;

import fines.finebynumber.factory.FineNumberView;

import app.checkout.UinValidator;
import app.checkout.SdkPreferences;

import fines.network.interceptor.NetworkState;

import app.checkout.NetworkStatus;

import app.common2.StringIds;

import app.fines.di2.FinesMessageNotifier;

import app.fines.factory.FinesCountCalculator;

import rx.Subscription;



import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import moxy.InjectViewState;

import retrofit2.HttpException;

import ru.quasano.sdk.fines.YooFinesSDK;
import ru.quasano.sdk.fines.data.network.methods.apiv2.GisGmpTimeoutException;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequest;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequestResponse;
import ru.quasano.sdk.fines.di.FinesMethodsV2Holder;
import ru.quasano.sdk.fines.domain.IllegalTimeException;
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor;
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine;

import rx.Single;

import yoo.fines.di.BasePresenter;

@InjectViewState
public class FineNumberPresenter extends BasePresenter<FineNumberView> {

    private final NetworkState authChecker;
    private final FinesMessageNotifier router;
    private final FinesCountCalculator finesContext;
    private final SubscriptionInteractor subscriptionRepository;
    private final SdkPreferences storage;

    /**
     * The trimmed input from the last search that passed validation. retrySearch reuses it, and
     * it stays null until such a search runs.
     */
    private String lastUin;
    /**
     * The running search chain, if any. Each online search replaces it after unsubscribing the
     * previous one.
     */
    private Subscription searchSubscription;
    /**
     * Set from the subscription load. It stays false if that load fails or has not finished, and
     * onContinue then picks the first-time screen.
     */
    private boolean hasFines;
    /**
     * Set only by markListOpened and never cleared. It decides whether onContinue navigates to a
     * fines screen or exits.
     */
    private boolean listOpened;

    /**
     * Copied from openDetails on each online search. showFineDetails reads it to replace the
     * current screen instead of pushing a new one.
     */
    boolean showDetail;

    public FineNumberPresenter(NetworkState authChecker,
                               FinesMessageNotifier router,
                               FinesCountCalculator finesContext,
                               SubscriptionInteractor subscriptionRepository,
                               SdkPreferences storage) {
        this.authChecker = authChecker;
        this.router = router;
        this.finesContext = finesContext;
        this.subscriptionRepository = subscriptionRepository;
        this.storage = storage;
        // No view is attached yet, so the view state only records this command and delivers it
        // when the first view attaches.
        getViewState().showProgress();
    }

    private void updateHasFines(List<?> subscriptions) {
        hasFines = !subscriptions.isEmpty();
    }

    @Override
    protected void onFirstViewAttach() {
        super.onFirstViewAttach();
        YooFinesSDK.trackEvent("fines.screen.uin_search");
        // Runs on the io scheduler and is delivered on the main thread. A failure is only printed,
        // which leaves hasFines unchanged.
        subscriptionRepository.loadSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        subscriptions -> updateHasFines(subscriptions),
                        Throwable::printStackTrace
                );
    }

    @Override
    public void attachView(FineNumberView view) {
        super.attachView(view);
        // Runs on every attach, so fields disabled by onFineNumberSelected are enabled again when
        // the view returns.
        getViewState().setFieldsEnabled(true);
    }

    public void search(String uin, boolean openDetails) {
        // Done before any check, so even a rejected call leaves continue disabled. In this
        // presenter only the GIS timeout branch of showSearchError enables it again.
        getViewState().setContinueEnabled(false);
        // Length is measured after trimming: "  1234  " trims to 4 characters and gets the empty
        // state, while 20 or more characters go on to the validator. uin must not be null, since
        // trim is called on it.
        if (TextUtils.isEmpty(uin.trim()) || uin.trim().length() < 20) {
            getViewState().showEmptyState();
            return;
        }

        if(!UinValidator.isValid(uin.trim())) {
            getViewState().showFineNotFound();
            return;
        }

        // The trimmed uin that was validated is stored and sent.
        uin = uin.trim();
        lastUin = uin;
        // Cancelling the earlier chain keeps a slower earlier response from reaching the view
        // after a newer search.
        if (searchSubscription != null && !searchSubscription.isUnsubscribed()) {
            searchSubscription.unsubscribe();
        }

        if (NetworkStatus.getInstance().isOnline()) {
            showDetail = openDetails;
            // requestStateCharges sends the bill id as a one-item list, and flatMap passes its
            // response to stateChargesGet. retry resubscribes from the first call while
            // isServiceUnavailable returns true. resetLoadingState runs as the chain is
            // subscribed, and showLoadingState runs when the chain ends.
            searchSubscription = FinesMethodsV2Holder.INSTANCE.provideApi(finesContext)
                    .requestStateCharges(StateChargesRequest.builder()
                            .setSupplierBillIds(Collections.singletonList(uin))
                            .build()
                    )
                    .flatMap(this::requestStateCharges)
                    .retry(FineNumberPresenter::isServiceUnavailable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(this::resetLoadingState)
                    .doAfterTerminate(this::showLoadingState)
                    .subscribe(this::onFinesLoaded, this::onFinesError);
            addViewSubscription(searchSubscription);
        } else {
            // Offline, no request is made and showDetail keeps its previous value.
            getViewState().showSuccess();
        }
    }

    public void retrySearch(boolean openDetails) {
        // Does nothing until a search has passed validation. The stored value is already trimmed,
        // so it goes through the same checks again unchanged.
        if (!TextUtils.isEmpty(lastUin)) {
            search(lastUin, openDetails);
        }
    }

    // The request is repeated while the service answers with HTTP 503
    private static Boolean isServiceUnavailable(Integer retryCount, Throwable throwable) {
        // retryCount is not read, so a request repeats for every consecutive 503. Other HTTP codes
        // and non-HTTP errors end the retries and reach onFinesError.
        if (throwable instanceof HttpException) {
            return ((HttpException) throwable).code() == HttpURLConnection.HTTP_UNAVAILABLE;
        }

        return false;
    }

    /**
     * Reached through doOnSubscribe, so it runs as the chain is subscribed, before the first
     * request goes out.
     */
    private void resetLoadingState() {
        getViewState().setLoadingVisible(false);
        getViewState().setSubmitEnabled(false);
        getViewState().hideProgress();
    }

    /**
     * Reached through doAfterTerminate on both success and failure, so submit is re-enabled
     * whichever handler ran.
     */
    private void showLoadingState() {
        getViewState().setSubmitEnabled(true);
        getViewState().showProgress();
        getViewState().setLoadingVisible(true);
    }

    private void onFinesLoaded(StateChargesGetResponse response) {
        // The capacity of 3 matches the three keys put below.
        final Map<String, Object> params = new HashMap<>(3);
        final List<StateChargesGetResponse.Item> items = response.getItems();

        // A null or empty item list means no charge was found for this number: showSuccess2 is
        // shown and no success event is tracked.
        if (items == null || items.isEmpty()) {
            getViewState().showSuccess2();
        } else {
            // Example: two items, the first with an active discount, give bills_total=1,
            // fines_unpaid="2" and fines_discount="1". Only the first item is checked for a
            // discount.
            params.put("bills_total", 1);
            params.put("fines_unpaid", String.valueOf(items.size()));
            final StateChargesGetResponse.Item first = items.get(0);
            params.put("fines_discount", String.valueOf(ChargeFormatter.findActiveDiscount(first) == null? 0 : 1));
            YooFinesSDK.trackEventWithParams("fines_search_uin.success", params);
            // This branch always has at least one item, which showFineDetails depends on.
            showFineDetails(response);
        }
    }

    /**
     * Tracks the failure first, then hands it to showSearchError to choose the message.
     */
    private void onFinesError(Throwable throwable) {
        YooFinesSDK.trackEvent("fines_search_uin.error");
        showSearchError(throwable);
    }

    public void onContinue() {
        // Availability is checked only when the SDK is enabled. The failure message does not stop
        // the navigation below.
        if (YooFinesSDK.isEnabled()) {
            if (!authChecker.isAvailable()) {
                router.showFailure(StringIds.UNAVAILABLE_MESSAGE);
            }
        }

        // If listOpened is true, FINES_LIST becomes the new root when subscriptions exist;
        // otherwise FIRST_TIME replaces this screen with the first-run flag. If listOpened is
        // false, this screen is exited.
        if (listOpened) {
            if (hasFines) {
                router.newRootScreen("FINES_LIST");
            } else {
                router.replaceScreen("FIRST_TIME", storage.isFirstRun());
            }
        } else {
            router.exit();
        }
    }

    public void onUinTextChanged(String uin) {
        // Uses the raw, untrimmed length, unlike search. Exactly 20 or 25 characters show the
        // loading indicator; 21 characters, or 20 digits plus a space, hide it.
        if (uin.length() == 20 || uin.length() == 25) {
            getViewState().setLoadingVisible(true);
        } else {
            getViewState().setLoadingVisible(false);
        }
    }

    /**
     * Expects a non-empty item list and opens only the first item. When showDetail is true the
     * detail screen replaces this one; otherwise it is pushed on top.
     */
    void showFineDetails(StateChargesGetResponse response) {
        getViewState().showProgress();
        final StateChargesGetResponse.Item result = response.getItems().get(0);
        // With the SDK enabled the screen gets a Fine wrapping the item and a flag telling whether
        // it has an auto-payment operation; otherwise it gets the raw item.
        if (YooFinesSDK.isEnabled()) {
            if (showDetail) {
                router.replaceScreen("SHOW_FINE_DETAIL", new Fine(result, result.getAutoPaymentOperation() != null));
            } else {
                router.navigateTo("SHOW_FINE_DETAIL", new Fine(result, result.getAutoPaymentOperation() != null));
            }
        } else {
            if (showDetail) {
                router.replaceScreen("SHOW_FINE_DETAIL", result);
            } else {
                router.navigateTo("SHOW_FINE_DETAIL", result);
            }
        }
    }

    public void onFineNumberSelected() {
        // Fields stay disabled until attachView runs again for the returning view.
        getViewState().setFieldsEnabled(false);
        router.navigateTo("FINE_NUMBER", Boolean.TRUE);
    }

    /**
     * Second step of search, called through flatMap: it turns the first call's response into the
     * charges response.
     */
    Single<StateChargesGetResponse> requestStateCharges(StateChargesRequestResponse response) {
        return FinesMethodsV2Holder.INSTANCE.provideApi(finesContext).stateChargesGet(response);
    }

    void showSearchError(Throwable throwable) {
        // Runs for every failure that was not retried, before the type-specific message.
        getViewState().showProgress();

        // Dispatch is by exception type: wrong device time, timeout or connection failure, and GIS
        // timeout each get their own view call. Anything else, including HTTP errors other than
        // 503, falls through to showSuccess2.
        if (throwable instanceof IllegalTimeException) {
            getViewState().showIncorrectTime();
        } else if (throwable instanceof TimeoutException || throwable instanceof ConnectException) {
            getViewState().showSuccess();
        } else if (throwable instanceof GisGmpTimeoutException) {
            // With the SDK enabled the continue control is enabled; otherwise the view navigates
            // back.
            if (YooFinesSDK.isEnabled()) {
                getViewState().setContinueEnabled(true);
            } else {
                getViewState().navigateBack();
            }
        } else {
            getViewState().showSuccess2();
        }
    }

    public void markListOpened() {
        // Never reset in this presenter, so after this every onContinue navigates to a fines
        // screen instead of exiting.
        listOpened = true;
    }
}
