/*
 * Decides which screen the fines flow opens first, after an instance string is fetched and a
 * vehicle-info migration runs in the background. initSdk chains those two steps on the io
 * scheduler and, on success, calls routeFromStart. routeFromStart chooses one of four paths: a
 * requested screen, a migration path (document migration through checkSubscribed/subscribe, or
 * subscription sync), saving the documents passed in as subscriptions, or the main screen. The
 * setters store caller input in mutable fields that the routing reads later, so they take effect
 * only if called before onFirstViewAttach starts initSdk. Failures go through handleError, which
 * stores a Runnable that retry replays.
 */
package ru.quasano.sdk.fines.presentation.mainscreen

import common.formatDocumentNumber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.text.TextUtils
import app.checkout.ResourceProvider
import app.checkout.SdkPreferences
import app.common2.StringIds
import app.fines.di2.FinesMessageNotifier
import app.fines.push.FinesLoader
import app.ui.NetworkErrorChecker
import app.config.RefreshEvent
import app.config.UiDefaults
import async.strings.AsyncStringSupplier
import documents.Document
import fines.di.FinesReviewController
import fines.di3.ZaltaFenView
import fines.finesdata.FinesRepository
import fines.migration.di.ObservableProvider
import fines.push.PushChannelManager
import fines.subscriptions.SubscriptionRepository
import java.util.HashMap
import moxy.InjectViewState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.instance.GetInstanceError
import ru.quasano.sdk.fines.domain.IllegalTimeException
import ru.quasano.sdk.fines.domain.push.channel.PushChannel
import ru.quasano.sdk.fines.domain.subscription.SubscriptionInteractor
import ru.quasano.sdk.fines.domain.subscription.model.Subscription
import ru.quasano.sdk.fines.presentation.finebynumber.FineNumberData
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData
import ru.quasano.sdk.fines.presentation.migrationfromyamoney.MigrationParams
import ru.quasano.sdk.fines.utils.attachToComposite
import rx.Single
import yoo.fines.di.BasePresenter

/**
 * Presenter of the fines main screen: initializes the SDK and routes to the start screen.
 */
@InjectViewState
class YandexFinesPresenter(
    private val instanceRepository: AsyncStringSupplier,
    private val subscriptionInteractor: SubscriptionInteractor,
    private val resourceProvider: ResourceProvider,
    private val pushInteractor: FinesLoader,
    private val migrationInteractor: SubscriptionRepository,
    private val vehicleInfoMigrationInteractor: ObservableProvider,
    private val appReviewInteractor: FinesReviewController,
    private val finesInteractor: FinesRepository,
    private val router: FinesMessageNotifier,
    private val pushChannelRepository: PushChannelManager,
    private val preference: SdkPreferences
) : BasePresenter<ZaltaFenView>() {

    /**
     * When non-empty, every route that reaches openMainScreen or proceedWithPendingInput opens
     * FINE_NUMBER instead of the list, and onFirstViewAttach tracks a push start.
     */
    private var fineNumber: String? = null
    private var driverLicense: String? = null
    private var registrationCert: String? = null
    /**
     * Requested target screen; it is reset to null after navigating to it, so a later route does
     * not reuse it. The value DOCUMENTS_AUTO_PAY is kept for migrateSubs instead of being
     * navigated to directly.
     */
    private var screen: String? = null
    private var saveDocs = false
    /**
     * Set by showRetry and run by retry; it is not cleared after running, so pressing retry again
     * reruns the same step.
     */
    private var retryAction: Runnable? = null
    /**
     * Keyed by document number, with the display name as value; an empty name falls back to a
     * formatted title in buildSubscriptionItems.
     */
    private var stsSubscriptions = emptyMap<String, String>()
    private var driverSubscriptions = emptyMap<String, String>()

    /**
     * Used only when no passport token exists: a non-empty fine number wins; otherwise the stored
     * documents, possibly both null, go to saveSubs.
     */
    private fun proceedWithPendingInput() {
        if (TextUtils.isEmpty(fineNumber)) {
            saveSubs(registrationCert, driverLicense)
        } else {
            router.navigateTo("FINE_NUMBER", FineNumberData(fineNumber!!, true))
        }
    }

    private fun saveSubs(registrationCert: String?, driverLicense: String?) {

        // skip subscriptions creation
        if (!registrationCert.isNullOrEmpty() && !driverLicense.isNullOrEmpty()) {
            router.navigateTo("FINES_LIST")
            return
        }

        // Reached when at most one document is non-empty; with only a license, one DRIVER_LICENSE
        // item is built, and with neither, an empty list is sent to addSubscriptions.
        val subscriptions = ArrayList<Subscription>()

        driverLicense?.let {
            val title = resourceProvider.getFormattedString(StringIds.driver_license_title, it.formatDocumentNumber())
            subscriptions.add(Subscription(Subscription.Type.DRIVER_LICENSE, title, it))
        }

        registrationCert?.let {
            val title = resourceProvider.getFormattedString(StringIds.registration_cert_title, it.formatDocumentNumber())
            subscriptions.add(Subscription(Subscription.Type.REGISTRATION_CERT, title, it))
        }

        val subscribeSingle = subscriptionInteractor.addSubscriptions(subscriptions)
        // Takes only the first emission of stored subscriptions and maps it to whether none exist;
        // a load error maps to false, so the flow opens FINES_LIST instead of failing.
        val subscriptionsCheckSingle = finesInteractor.loadSubscriptions().take(1).toSingle()
            .map { it.isEmpty() }.onErrorReturn { false }

        // The check runs after addSubscriptions completes, so it sees the subscriptions just
        // added; FIRST_TIME becomes root only if the store is still empty. The retry Runnable
        // reruns saveSubs with the same arguments.
        subscribeSingle.andThen(subscriptionsCheckSingle)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.hideProgress() }
            .doAfterTerminate { viewState.showProgress() }
            .subscribe({
                if (it) {
                    router.newRootScreen("FIRST_TIME", preference.isFirstRun())
                } else {
                    router.navigateTo("FINES_LIST")
                }
            }) { e ->
                handleError(e, Runnable { saveSubs(registrationCert, driverLicense) })
            }
            .attachToComposite(this.subscriptions)
    }

    private fun showRetry(retryAction: Runnable) {
        this.retryAction = retryAction
        viewState.showRetryButton()
    }

    /**
     * size is only the initial capacity; registration certificates are added first, then driver
     * licenses, each wrapped as a Document flagged true. For example, an sts entry "A" to "" gets
     * its name from migration_sts_title and the formatted "A".
     */
    private fun buildSubscriptionItems(size: Int): ArrayList<Document> {
        val documents = ArrayList<Document>(size)

        for (sts in stsSubscriptions.keys) {
            var name: String? = stsSubscriptions.get(sts)

            if (TextUtils.isEmpty(name)) {
                name = resourceProvider.getFormattedString(StringIds.migration_sts_title, sts.formatDocumentNumber())
            }

            val subscription = Subscription(Subscription.Type.REGISTRATION_CERT, name!!, sts)
            documents.add(Document(subscription, true))
        }

        for (drv in driverSubscriptions.keys) {
            var name: String? = driverSubscriptions.get(drv)

            if (TextUtils.isEmpty(name)) {
                name = resourceProvider.getFormattedString(StringIds.migration_driver_license_title, drv.formatDocumentNumber())
            }

            val subscription = Subscription(Subscription.Type.DRIVER_LICENSE, name!!, drv)
            documents.add(Document(subscription, true))
        }

        return documents
    }

    /**
     * Runs the push interactor in the background without waiting for its result
     */
    private fun syncInstanceState() {
        // Errors are swallowed and the disposable is not stored in the composite, so the presenter
        // cannot cancel this work.
        pushInteractor.loadFines().toCompletable().subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    private fun enablePushForYaMoney() {
        pushChannelRepository.subscribe(PushChannel.EVTATIA_WALLET)
        // Only with a passport token is the channel subscription run on io and kept in the
        // composite; its errors are just printed.
        if (preference.getPassportToken() != null) {

            pushChannelRepository.subscribe(PushChannel.EVTATIA_WALLET)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { it.printStackTrace() })
                .attachToComposite(subscriptions)
        }
    }

    private fun migrateSubs() {
        // Sync is skipped when there is no token or the money migration is already marked done.
        if (preference.getPassportToken() == null || preference.isMoneyMigrationDone()) {
            openMainScreen()
        } else {
            subscriptionInteractor.syncSubscriptions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.hideProgress() }
                .doAfterTerminate { viewState.showProgress() }
                .subscribe({
                    viewState.showProgress()

                    // Only a result of -1 leads to the migration screen; null or any other value
                    // continues, with DOCUMENTS_AUTO_PAY made root with false when it was
                    // requested.
                    if (it == null || it != -1) {

                        if ("DOCUMENTS_AUTO_PAY" == screen) {
                            router.newRootScreen("DOCUMENTS_AUTO_PAY", false)
                        } else {
                            openMainScreen()
                        }
                    } else {

                        // These static SDK maps replace any values given through
                        // setMigrationSubscriptions.
                        stsSubscriptions = YooFinesSDK.stsMigrationParams
                        driverSubscriptions = YooFinesSDK.drvMigrationParams

                        router.newRootScreen("MIGRATION_FROM_MONEY", MigrationParams(stsSubscriptions, driverSubscriptions))
                    }
                }) { e ->
                    handleError(e, Runnable { migrateSubs() })

                    // Network errors only get the retry button from handleError; other errors are
                    // also tracked, with a null message sent as an empty string.
                    if (!isNetworkError(e)) {
                        val params = HashMap<String, Any>(3)
                        params["method"] = "createDatabase"
                        params["description"] = e.message ?: ""
                        YooFinesSDK.trackEventWithParams("request.data_sync.fail", params)
                    }
                }
                .attachToComposite(subscriptions)
        }
    }

    private fun migrationFromYaMoney() {
        val size = stsSubscriptions.size + driverSubscriptions.size

        // With both maps empty there is nothing to migrate, so the main screen opens directly.
        if (size <= 0) {
            openMainScreen()
            return
        }

        val documents = buildSubscriptionItems(size)

        // A true check result is passed on as needUserInput, which shows the migration screen. A
        // false result subscribes the documents first and then continues with false.
        migrationInteractor.checkSubscribed(documents)
            .flatMap { aBoolean ->
                if (!aBoolean) {
                    migrationInteractor.subscribe(documents).andThen(Single.just(false))
                } else {
                    Single.just(true)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.hideProgress() }
            .doAfterTerminate { viewState.showProgress() }
            .subscribe({ needUserInput: Boolean ->
                if (needUserInput) {
                    router.newRootScreen("MIGRATION_FROM_MONEY", MigrationParams(stsSubscriptions, driverSubscriptions, screen))
                } else if (screen != null) {
                    router.navigateTo(screen!!)
                    // Cleared so a later routing step does not navigate to the same screen again.
                    screen = null
                } else {
                    openMainScreen()
                }
            }) { e ->
                handleError(e, Runnable { migrationFromYaMoney() })
            }
            .attachToComposite(subscriptions)
    }

    private fun openMainScreen() {
        if (TextUtils.isEmpty(fineNumber)) {
            // The list becomes root with the saveDocs flag from setSaveDocs.
            router.newRootScreen("FINES_LIST", SubscribeListData(false, saveDocs))
        } else {
            router.newRootScreen("FINE_NUMBER", FineNumberData(fineNumber!!, true))
        }
    }

    private fun routeFromStart() {
        // The dirty flag is cleared before any branch runs. Then a requested screen is opened
        // first, unless it is DOCUMENTS_AUTO_PAY. Next comes a token-based migration choice, and
        // last the pending input.
        preference.setDirty(false)

        if (screen != null && screen != "DOCUMENTS_AUTO_PAY") {
            router.navigateTo(screen!!)
            screen = null
        } else if (preference.hasPassportToken()) {
            // The EvtaTia app migrates stored documents; other apps migrate subscriptions only on
            // the first run.
            if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.EvtaTia && !preference.isMoneyMigrationDone()) {
                migrationFromYaMoney()
            } else if (preference.isFirstRun() && YooFinesSDK.applicationType != YooFinesSDK.ApplicationType.EvtaTia) {
                migrateSubs()
            } else {
                openMainScreen()
            }
        } else {
            proceedWithPendingInput()
        }

        // Checked after routing has started; the background sync runs only for users without a
        // passport token.
        if (!preference.hasPassportToken()) {
            syncInstanceState()
        }
    }

    fun closeScreen() {
        router.exit()
    }

    fun retry() {
        // Does nothing if no failure has stored an action yet.
        retryAction?.run()
    }

    fun handleError(throwable: Throwable, retryAction: Runnable) {
        // Progress is shown before branching, so each of the three outcomes starts from the same
        // view state. Network errors offer retry, time errors show a message, and all others show
        // an error.
        viewState.showProgress()


        if (isNetworkError(throwable)) {
            showRetry(retryAction)
        } else if (throwable is IllegalTimeException) {
            viewState.showMessage()
        } else {
            throwable.printStackTrace()
            viewState.showError()
        }
    }

    fun setDriverLicense(driverLicense: String?) {
        this.driverLicense = driverLicense
    }

    /**
     * Method for save new generated instance id in prefernces
     */
    fun saveInstanceId(instanceId: String) {
        preference.setInstanceId(instanceId)
    }

    /**
     * Method for save migration subscriptions, if we have them
     */
    fun setMigrationSubscriptions(sts: Map<String, String>, drv: Map<String, String>) {
        stsSubscriptions = sts
        driverSubscriptions = drv
    }

    fun setRegistrationCert(registrationCert: String?) {
        this.registrationCert = registrationCert
    }

    fun setSaveDocs(saveDocs: Boolean) {
        this.saveDocs = saveDocs
    }

    fun setScreenName(screen: String?) {
        this.screen = screen
    }

    /**
     * Method for save passport token
     */
    fun saveToken(token: String) {
        preference.setPassportToken(token)
    }

    fun setFineNumber(uuid: String?) {
        fineNumber = uuid
    }

    fun showMessage(message: String) {
        router.showSystemMessage(message)
    }

    /**
     * Requests the instance id and migrates vehicle info, then routes to the start screen
     */
    fun initSdk() {
        // The fetched string is discarded by toCompletable. Vehicle-info migration errors are
        // ignored, so only fetch or scheduling failures reach the error branch, and routeFromStart
        // is skipped there.
        instanceRepository.fetchString()
            .toCompletable()
            .andThen(vehicleInfoMigrationInteractor.getObservable().onErrorComplete())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.hideProgress() }
            .doAfterTerminate { viewState.showProgress() }
            .subscribe({
                routeFromStart()
            }, { e ->
                e.printStackTrace()
                if (e is IllegalTimeException) {
                    viewState.showMessage()
                } else if (e is GetInstanceError) {
                    viewState.showError()
                } else {
                    if (NetworkErrorChecker.isNetworkError(e)) {
                        // A network error here shows the success view rather than a retry button;
                        // no retry action is stored for initSdk.
                        viewState.showSuccess()
                    } else {
                        viewState.showError()
                    }
                }
            })
            .attachToComposite(subscriptions)
    }

    override fun onDestroy() {
        // Pairs with the register call in onFirstViewAttach, so the presenter stops receiving
        // events once destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(priority = 0)
    fun onEvent(event: UiDefaults) {
        router.newRootScreen("FINES_LIST", SubscribeListData(false, false))
        // This handler uses the default posting thread mode, which EventBus requires for
        // cancelEventDelivery; subscribers with lower priority do not receive the event.
        EventBus.getDefault().cancelEventDelivery(event)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExitEvent(event: RefreshEvent) {
        // Delivered on the main thread, as the router call here expects.
        router.finishChain()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        YooFinesSDK.trackEvent("fines.screen.start")

        // A non-empty fine number counts as a push start, so setFineNumber must be called before
        // the first attach for this to be tracked.
        if (!TextUtils.isEmpty(fineNumber)) {
            YooFinesSDK.trackEvent("fines.start.from_push")
        } else {
            YooFinesSDK.trackEvent("fines.start.normal_start")
        }

        // Push for the wallet is enabled in the EvtaTia app or when the SDK was opened from it.
        if (YooFinesSDK.applicationType == YooFinesSDK.ApplicationType.EvtaTia || YooFinesSDK.fromEvtaTia) {
            enablePushForYaMoney()
        }

        // subscribe events
        EventBus.getDefault().register(this)

        // This subscription is not added to the composite, so it is not disposed with the
        // presenter.
        appReviewInteractor.reviewRequests()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                viewState.showContent()
            }
        // Runs last, after event registration, so routing sees the values already set through the
        // setters.
        initSdk()
    }
}
