/*
 * Drives the fines list screen through a Moxy view state: each view attach starts a load that
 * fetches subscriptions and then the fines for them, and hands the result to the view, to the
 * first-run screen or to the error handler. The last delivered data is kept in currentFines, so a
 * failed refresh can still show what was already loaded. Preferences hold the autopayment banner
 * counters and the alert-informer flag, which the navigation handlers clear. Authorization goes
 * through moneyTokenDelegate, whose success path stores the token, resets the SDK session and
 * migrates documents before opening the autopay documents screen.
 */
package ru.quasano.sdk.fines.presentation.fineslist.money

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import fines.di.FinesReviewController
import yoo.fines.di.BasePresenter
import app.ui.NetworkErrorChecker
import fines.finesdata.FinesData
import fines.finesdata.FinesRepository
import fines.presentation.list.FinesCounter
import fines.presentation.list.BrariVex
import migration.MigrationInteractor
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import fines.network.interceptor.NetworkState
import app.checkout.SdkPreferences
import app.common2.StringIds
import rx.subjects.PublishSubject
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.NoInternetException
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData
import ru.quasano.sdk.fines.utils.applyProgressCompletable
import ru.quasano.sdk.fines.utils.applyProgressSingle
import ru.quasano.sdk.fines.utils.ioToMainCompletable
import ru.quasano.sdk.fines.utils.ioToMainSingle
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeSingle

@InjectViewState
class FinesListPresenter(
    private val subscriptionInteractor: SubscriptionInteractor,
    private val finesInteractor: FinesRepository,
    private val appReviewInteractor: FinesReviewController,
    private val router: FinesMessageNotifier,
    private val preference: SdkPreferences,
    private val networkState: NetworkState,
    migrationInteractor: MigrationInteractor,
    defaultAPI: DefaultAPI
) : BasePresenter<BrariVex>() {
    private var saveDocs = false
    /**
     * Action that retryLoad repeats, but only when the network is available; when it is not, the
     * view shows a NoInternetException instead.
     */
    private var lastAction: Runnable = Runnable { loadFines() }
    /**
     * Receives the presenter's uniqueSubscriptions. A failed token fetch does nothing here. A
     * successful one saves the token, resets the SDK session and then starts migrateDocs, so
     * migration runs only after the new token is stored.
     */
    val moneyTokenDelegate = MoneyTokenDelegate(
        preference = preference,
        defaultAPI = defaultAPI,
        uniqueSubscriptions = uniqueSubscriptions,
        migrationInteractor = migrationInteractor,
        getTokenFail = { },
        getTokenSuccess = {
            preference.moneyToken = it
            YooFinesSDK.resetSession()
            migrateDocs()
        },
        showProgress = { viewState.showProgress(true) },
        hideProgress = { viewState.hideProgress() },
        showNoInternetError = { viewState.showResult() }
    )
    /**
     * The retryWhen in getSubscribesAndFines waits on this subject after a failure, and each
     * emission resubscribes the whole subscriptions-and-fines chain.
     */
    private val retrySubject = PublishSubject.create<Void>()
    /**
     * Starts with no groups and done false. processGetFinesListError reads it to choose between a
     * full load error and keeping the old list.
     */
    private var currentFines = FinesData(emptyMap(), emptyMap(), false)

    override fun attachView(view: BrariVex?) {
        super.attachView(view)
        // Runs on every attach, not only the first, so returning to the screen loads the fines
        // again.
        loadFines()
    }

    fun onBackPressed() {
        // Clears the informer flag before leaving, so the flag does not outlive the screen.
        resetAutoPayIfEnabled()
        router.exit()
    }

    private fun disableAutoPay() {
        preference.isNeedShowAlertInformer = false
    }

    private fun resetAutoPayIfEnabled() {
        // The flag read and the flag cleared are the same preference: isNeedShowAlertInformer is
        // checked and set to false.
        if (hasPendingAutoPay()) {
            disableAutoPay()
        }
    }

    private fun updateAutopaymentBanner(finesData: FinesData) {
        val isAuthorized = preference.hasPassportToken()
        if (isAuthorized) {
            // Shown only while fewer than three impressions are counted and no driver or vehicle
            // group has autopayment enabled; for example, a count of 2 with one group already on
            // autopay hides the banner.
            viewState.showAuthorization(!(preference.autoPayInformerCount >= 3 || !hasUnpaidFines(finesData)), isAuthorized)
        } else {
            // Unauthorized users see the banner while they are under three impressions and at
            // least one group exists, whatever that group's autopayment state.
            viewState.showAuthorization(!(preference.unAuthAutoPayInformerCount >= 3 || !hasAnyFines(finesData)), isAuthorized)
        }
    }

    private fun loadConfiguration() {
        YooFinesSDK.tokenListener //todo? нужно ли
    }

    private fun logFinesSearchSuccess(fines: FinesCounter) {
        // Both subscription parameters take countGroups, unpaid fines take countItems and
        // discounted fines take countNonEmptyItems.
        YooFinesSDK.trackEventWithParams(
            "fines.fines_search.success", mapOf(
                "subscriptions_total" to fines.countGroups(),
                "subscriptions_active" to fines.countGroups(),
                "fines_unpaid" to fines.countItems(),
                "fines_discount" to fines.countNonEmptyItems()
            )
        )
    }

    private fun getSubscribesAndFines() {
        // Subscriptions are observed on the main thread so the view can show progress, and the
        // fines request runs on the io scheduler. switchMap drops a fines request that is still
        // running when a newer subscription list arrives.
        finesInteractor.loadSubscriptions()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                loadConfiguration()
                viewState.showProgress(true)
            }
            .observeOn(Schedulers.io())
            .switchMap { subscriptions -> finesInteractor.loadFines(subscriptions) }
            .doOnNext { fines -> logFinesSearchSuccess(FinesCounter(fines)) }
            .ioToMainSingle()
            .applyProgressSingle(viewState)
            .doOnSubscribe { viewState.showSwipeRefresh(true) }
            .doOnEach {
                // Runs for every notification, whether data or error, so progress is turned off
                // whatever the outcome.
                viewState.showProgress(false)
                viewState.showEmptyState()
            }
            .doOnError { throwable -> processGetFinesListError(throwable) }
            // after an error, wait for a retry request before subscribing again
            .retryWhen { errors ->
                errors.flatMap {
                    retrySubject.asObservable()
                }
            }
            // pass the data on only once the view reports it is attached
            .switchMap { data ->
                observeAttached()
                    .filter { it }
                    .map { data }
            }
            .subscribeSingle(
                uniqueSubscriptions,
                ::processGetFinesResult,
                "getSubscribesAndFines",
                ::processGetFinesListError
            )
    }

    private fun migrateDocs() {
        // Cached fines are cleared only after the subscription sync succeeds, and the autopay
        // documents screen opens only after both steps complete.
        subscriptionInteractor.syncSubscriptions()
            .flatMapCompletable { finesInteractor.clearFines() }
            .ioToMainCompletable()
            .applyProgressCompletable(viewState)
            .subscribeCompletable(
                uniqueSubscriptions,
                onComplete = { router.navigateTo("DOCUMENTS_AUTO_PAY", true) },
                tag = "migrateDocs",
                onError = {
                    if (NetworkErrorChecker.isNetworkError(it)) {
                        // Network failures go to the view's result screen; any other failure is
                        // reported through the router with the migration error text.
                        viewState.showResult()
                    } else {
                        router.showFailure(StringIds.migrationError)
                    }
                }
            )
    }

    private fun hasUnpaidFines(finesData: FinesData): Boolean {
        // True when no group in either map has autopayment enabled, however many fines the groups
        // hold; an empty FinesData also gives true.
        return finesData.driverFines.keys.none { group -> group.autoPaymentEnabled }
                && finesData.vehicleFines.keys.none { group -> group.autoPaymentEnabled }
    }

    private fun hasAnyFines(finesData: FinesData): Boolean {
        // Counts groups, not fines: a group key whose fine list is empty still makes this true.
        return finesData.driverFines.keys.isNotEmpty() || finesData.vehicleFines.keys.isNotEmpty()
    }

    private fun processGetFinesListError(throwable: Throwable) {
        viewState.showSwipeRefresh(false)
        viewState.showProgress(false)
        YooFinesSDK.trackEvent("fines.fines_search.error")
        // Stored so retryLoad can repeat the load; before any load error, retryLoad runs a plain
        // load as well.
        lastAction = Runnable { loadFines() }
        // The order of cases matters, and a network error wins even when data is cached.
        // Otherwise, with no groups the view gets a full load error. If the groups exist and, say,
        // driverFines holds one non-empty list, the cached list stays and a refresh-error message
        // appears. If every list is empty, the load-error message appears instead.
        if (isNetworkError(throwable)) {
            viewState.showFailure(throwable)
        } else if (currentFines.driverFines.keys.isEmpty() && currentFines.vehicleFines.keys.isEmpty()) {
            viewState.showLoadError(throwable)
        } else {
            if (currentFines.driverFines.values.any { !it.isNullOrEmpty() }
                || currentFines.vehicleFines.values.any { !it.isNullOrEmpty() }) {
                viewState.showMessage(StringIds.finesRefreshError)
            } else {
                viewState.showMessage(StringIds.finesLoadError)
            }
            // The kept data is marked done before it is shown again, so the view gets it with done
            // set.
            currentFines = currentFines.copy(done = true)
            viewState.showFines(currentFines)
        }
    }

    private fun processGetFinesResult(r: FinesData) {
        // Outside the Navigator and standalone flows, the authorization banner is hidden first and
        // re-evaluated by updateAutopaymentBanner only once a done result arrives.
        if (YooFinesSDK.applicationType !== YooFinesSDK.ApplicationType.Navigator && !YooFinesSDK.useStandaloneFlow) {
            viewState.showAuthorization(false, false)
        }
        if (r.done) {
            // Review scheduling runs only for a done result and is held as a view subscription.
            addViewSubscription(
                appReviewInteractor.scheduleReview(r)
                    .subscribe()
            )
            viewState.showSwipeRefresh(false)
            if (YooFinesSDK.applicationType !== YooFinesSDK.ApplicationType.Navigator && !YooFinesSDK.useStandaloneFlow) {
                updateAutopaymentBanner(r)
            }
        }
        // Saved before routing, so a later failed refresh can fall back to this data.
        currentFines = r
        // When both maps are empty, the first-time screen opens with isFirstRun and showFines is
        // not called.
        if (r.driverFines.isNullOrEmpty() && r.vehicleFines.isNullOrEmpty()) {
            router.navigateTo("FIRST_TIME", preference.isFirstRun)
        } else {
            viewState.showFines(r)
        }
    }

    fun hasPendingAutoPay(): Boolean {
        return preference.isNeedShowAlertInformer
    }

    fun onAutopaymentBannerTapped() {
        YooFinesSDK.trackEvent("fines.TapOnAutopaymentBannerStart")
        // Users who hold a passport token go straight to the autopay documents screen. Others
        // start authorization, whose success path ends in migrateDocs and the same screen.
        if (preference.hasPassportToken()) {
            router.navigateTo("DOCUMENTS_AUTO_PAY", true)
        } else {
            moneyTokenDelegate.requestAuthorization(viewState)
        }
    }

    fun openFinesList() {
        router.navigateTo("FINES_LIST", SubscribeListData(true, false))
    }

    fun retryLoad() {
        if (networkState.isAvailable) {
            viewState.showLoading()
            lastAction.run()
        } else {
            viewState.showFailure(NoInternetException())
        }
    }

    fun loadSdkSettings() {
        YooFinesSDK.tokenListener //todo? нужно ли
    }

    fun onCheckUinClicked() {
        YooFinesSDK.trackEvent("fines.button.check_uin")
        // Navigation happens even offline; the no-internet failure is shown after it, and then the
        // informer flag is cleared.
        router.navigateTo("FINE_NUMBER")
        if (!networkState.isAvailable) {
            router.showFailure(StringIds.noInternetError)
        }
        resetAutoPayIfEnabled()
    }

    fun onFineClicked(fine: Fine) {
        router.navigateTo("SHOW_FINE_DETAIL", fine)
        resetAutoPayIfEnabled()
    }

    fun onSettingsClicked() {
        YooFinesSDK.getCacheStorage()
        // Unlike onCheckUinClicked, settings open only when there is network; offline, the view
        // shows a NoInternetException.
        if (networkState.isAvailable) {
            router.navigateTo("SETTINGS")
        } else {
            viewState.showFailure(NoInternetException())
        }
        resetAutoPayIfEnabled()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.subscribes.list")
        // Runs once per presenter, while attachView runs on every attach and performs the load
        // itself.
        viewState.showSwipeRefresh(true)
    }

    fun incrementAutopaymentBannerCounter() {
        if (preference.hasPassportToken()) {
            var count = preference.autoPayInformerCount
            // Caps the counter at 3, the same limit updateAutopaymentBanner checks. A count
            // already at 3 stays at 3, so the banner stays hidden.
            if (count < 3) {
                count++
                preference.autoPayInformerCount = count
            }
        } else {
            var count = preference.unAuthAutoPayInformerCount
            // Same cap for the unauthorized counter, which is checked against the same limit of 3.
            if (count < 3) {
                count++
                preference.unAuthAutoPayInformerCount = count
            }
        }
    }

    fun setSaveDocs(saveDocs: Boolean) {
        this.saveDocs = saveDocs
    }

    fun loadFines() {
        // attachView and the default lastAction both reach the load through here.
        getSubscribesAndFines()
    }
}
