/*
 * Drives a screen that shows one fine, collects the payer's full name, and loads extra fine data,
 * photos and auto-payment status, sending results to the view state and screens to the router. On
 * first attach it either shows the fine it was given or fetches it by supplier bill id, then
 * updateFineView picks a name, requests additional info and decides whether to refresh the
 * auto-payment. Photo loading shares state across calls: photoProviders and photoProviderIndex
 * pick the current provider, userInput holds the values for that provider's template rules, and
 * galleryPhotos caches loaded URLs. requestFinePhotoProviders must succeed before onLoadPhotoClick
 * can build a request; until then onLoadPhotoClick only starts that fetch.
 */
package ru.quasano.sdk.fines.presentation.finedetailmoney

import rx.schedulers.Schedulers
import fines.detailmoney2.Params
import autopayment.AutoPaymentApi
import yoo.fines.di.BasePresenter
import com.yandex.money.api.model.LinkedPhoneState
import app.checkout.SdkPreferences
import fines.detailmoney.FineDetailMoneyHolder
import fines.detailmoney.FineDetailMoneyView
import app.fines.factory.FinesCountCalculator
import org.greenrobot.eventbus.EventBus
import migration.MigrationInteractor
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import fines.network.interceptor.NetworkState
import fines.di2.AdditionalInfo
import fines.di2.AdditionalInfoMapper
import fines.di2.ExternalApiRequest
import fines.di2.PhotoApi
import fines.di2.PhotoApiResponse
import fines.di2.RequestTemplateRule
import fines.di2.TemplateResolver
import resources.FinesSdkStringIds
import fines.di.FinesReviewController
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequest
import ru.quasano.sdk.fines.data.photo.ErrorProcessorException
import ru.quasano.sdk.fines.data.photo.ErrorProcessorResponse
import ru.quasano.sdk.fines.data.photo.IncorrectLicensePlateException
import ru.quasano.sdk.fines.data.photo.PhotoResponseException
import ru.quasano.sdk.fines.data.photo.RequestNextProviderException
import ru.quasano.sdk.fines.data.photo.RetryRequestProvidersException
import ru.quasano.sdk.fines.data.photo.TemplateParam
import ru.quasano.sdk.fines.di.FinesMethodsV2Holder
import ru.quasano.sdk.fines.domain.autopayment.AutoPaymentException
import ru.quasano.sdk.fines.domain.photo.EmptyResponseException
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.presentation.finedetailmoney.additionaldata.AdditionalDataRequest
import ru.quasano.sdk.fines.presentation.fineslist.money.Fine
import ru.quasano.sdk.fines.presentation.rules_webview.LocationParams
import ru.quasano.sdk.fines.utils.applyProgressObservable
import ru.quasano.sdk.fines.utils.attachToComposite
import ru.quasano.sdk.fines.utils.ioToMainObservable
import ru.quasano.sdk.fines.utils.subscribeCompletable
import ru.quasano.sdk.fines.utils.subscribeObservable
import ru.quasano.sdk.fines.utils.subscribeSingle
import ru.evtatia.sdk.gui.widget.informer.InformerActionView
import rx.Observable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import app.ui.NetworkErrorChecker
import app.ui.WalletLinkController
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.EnumMap
import java.util.Locale
import java.util.concurrent.TimeoutException

/**
 * Moxy presenter whose view commands go through viewState; as an informer action listener, its
 * onActionClick runs when the informer's button is pressed and cancels the auto-payment.
 */
@InjectViewState
class FineDetailMoneyPresenter(
    private val networkState: NetworkState,
    private val router: FinesMessageNotifier,
    private var fine: Fine,
    private val appReviewInteractor: FinesReviewController,
    private val photoRepository: TemplateResolver,
    private val additionalInfoRepository: AdditionalInfoMapper,
    private val finesCountInteractor: FinesCountCalculator,
    private val autoPaymentRepository: AutoPaymentApi,
    private val preference: SdkPreferences,
    private val photoApi: PhotoApi,
    defaultAPI: DefaultAPI,
    migrationInteractor: MigrationInteractor
) : BasePresenter<FineDetailMoneyView>(), InformerActionView.ActionListener {

    /**
     * Built on first use, which happens only when onActionClick runs without a money token. Its
     * callbacks map a linked-phone state to a screen (ACTIVE to SHORT_RULES, NONE to
     * PHONE_CONFIRM, any other state throws), show a failure only for a non-null bill id, and
     * forward progress and result display to the view. The authorization callback reaches
     * moneyTokenDelegate only when invoked, after both fields exist.
     */
    private val walletCreator by lazy {
        WalletLinkController(
            defaultAPI,
            preference,
            uniqueSubscriptions,
            { moneyTokenDelegate.requestAuthorization(viewState) },
            { state ->
                when (state) {
                    LinkedPhoneState.ACTIVE -> router.newRootScreen("SHORT_RULES", null)
                    LinkedPhoneState.NONE -> router.newRootScreen("PHONE_CONFIRM", null)
                    else -> throw IllegalStateException("Unknown LinkedPhoneState")
                }
            },
            { billId ->
                if (billId != null) {
                    router.showFailure(billId)
                }
            },
            { viewState.showProgress() },
            { viewState.hideProgress() },
            { viewState.showResult() }
        )
    }

    /**
     * Its retry callback calls onActionClick, so once a token has been obtained the cancel flow
     * runs again, now down the token branch.
     */
    private val moneyTokenDelegate = MoneyTokenDelegate(
        preference,
        defaultAPI,
        uniqueSubscriptions,
        migrationInteractor,
        { viewState.showSuccess() },
        { onActionClick() },
        { viewState.showProgress() },
        { viewState.hideProgress() },
        { viewState.showResult() }
    )

    /**
     * Null until requestFinePhotoProviders succeeds; while null, onLoadPhotoClick fetches
     * providers instead of loading photos.
     */
    private var photoProviders: PhotoApiResponse? = null
    /**
     * Index into photoProviders.externalApiRequests. Retries and next-provider errors advance it;
     * a new provider list, running out of providers, or a non-network error in handleError sets it
     * back to 0.
     */
    private var photoProviderIndex = 0
    /**
     * Index into the additional-data provider list inside requestAdditionalInfo; it is reset to 0
     * for each list and reread on every retry.
     */
    private var photoRetryCount = 0
    private var payerName: String = ""

    private var additionalDataRequests: List<AdditionalDataRequest> = emptyList()
    /**
     * Values in the same order as the current provider's template rules; buildTemplateParams
     * matches them by position.
     */
    private var userInput: MutableList<String> = mutableListOf()
    /**
     * Photo URLs from the last successful load; once non-empty, onLoadPhotoClick reopens the
     * gallery without a new request.
     */
    private var galleryPhotos: List<String> = emptyList()

    /**
     * Passes the redirect URL to the delegate and reruns the cancel action once the token is
     * handled.
     */
    fun onMoneyTokenSuccess(url: String) {
        moneyTokenDelegate.handleRedirect(url) { onActionClick() }
    }

    fun onPayClick() {
        YooFinesSDK.trackEvent("fines.button.pay_fine")
        // The trimmed name is stored before the network check, so it is kept even when the device
        // is offline.
        preference.setUserName(payerName.trim())
        if (!networkState.isAvailable) {
            router.showFailure(FinesSdkStringIds.no_internet)
        } else {
            viewState.showPayerName(payerName)
        }
    }

    fun onPayerNameChanged(payerName: String) {
        this.payerName = payerName
        // Submit stays disabled until isFullName accepts the text.
        viewState.setSubmitEnabled(isFullName(payerName))
    }

    /**
     * Accepts a name only when splitting on single spaces yields at least two parts of two or more
     * characters. "Ivan Petrov" gives two valid parts and passes; "Ivan P" has one valid part and
     * "Ivan" has one part, so both fail. Double spaces create empty parts that do not count: "Al
     * Bo" splits into "Al", "" and "Bo", which is still two valid parts.
     */
    private fun isFullName(payerName: String): Boolean {
        val name = payerName.trim()
        if (name.isEmpty()) {
            return false
        }
        val splitNames = name.split(' ')
        return if (splitNames.size > 1) {
            val validNamesCount = splitNames.count { it.trim().length >= 2 }
            validNamesCount >= 2
        } else {
            false
        }
    }

    fun saveUserName(userName: String) {
        preference.setUserName(userName)
    }

    /**
     * Passes a copy of the additional-data requests together with the current userInput list
     * itself.
     */
    fun openAdditionalData(fineDetailMoneyFragment: FineDetailMoneyFragment) {
        router.navigateTo(
            "ADDITIONAL_DATA",
            Params(
                fineDetailMoneyFragment,
                ArrayList(additionalDataRequests),
                userInput,
                true
            )
        )
    }

    fun onUserNameInput(userName: String) {
        viewState.setLoadingVisible(!isFullName(userName))
    }

    /**
     * Обработчик нажатия на кнопку - завершение работы с автоплатежом.
     */
    override fun onActionClick() {
        // The auto-payment id is asserted non-null, so this branch relies on the fine carrying an
        // operation.
        if (preference.hasMoneyToken()) {
            val token = preference.moneyToken!!
            val autoPaymentId = fine.fine.autoPaymentOperation!!.id
            // On success the user is told, and the operation is reloaded so the informer shows the
            // new status. Network errors show network_unavailable,
            // AutoPaymentException.IllegalHeaders shows nothing, and any other error shows
            // billing_network_error.
            autoPaymentRepository.cancelAutoPayment(token, autoPaymentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeCompletable(
                    uniqueSubscriptions,
                    {
                        router.showInfo(FinesSdkStringIds.autopayment_recursive_message)
                        loadAutoPaymentOperation(fine)
                    },
                    "cancelAutoPaymentOperation",
                    { throwable ->
                        if (NetworkErrorChecker.isNetworkError(throwable)) {
                            router.showFailure(FinesSdkStringIds.network_unavailable)
                        } else if (throwable !is AutoPaymentException.IllegalHeaders) {
                            router.showFailure(FinesSdkStringIds.billing_network_error)
                        }
                    }
                )
        } else {
            walletCreator.notifyAlreadyHasWallet()
        }
    }

    /**
     * Does nothing until providers have been loaded. For the current provider: with no template
     * rules it loads photos with no input; with saved input it reloads with that input; otherwise
     * it shows the rule cards to fill in. An index past the end of a non-empty list is set to 0
     * and the method runs once more, which then lands in range; an empty list leaves the screen as
     * it is.
     */
    fun restorePhotoProviders() {
        photoProviders?.let { photoProvidersResponse ->
            if (photoProviderIndex < photoProvidersResponse.externalApiRequests.size) {
                val additionalRequests = photoProvidersResponse.externalApiRequests[photoProviderIndex].requestRules.templateRules
                when {
                    additionalRequests.isEmpty() -> onLoadPhotoClick(emptyList(), false)
                    userInput.isNotEmpty() -> onLoadPhotoClick(userInput, false)
                    else -> viewState.showCards(additionalRequests)
                }
            } else {
                if (photoProvidersResponse.externalApiRequests.isNotEmpty()) {
                    photoProviderIndex = 0
                    restorePhotoProviders()
                }
            }
        }
    }

    fun onCancelPhotoLoad() {
        // The offline message is only a notice; the review check is completed and the screen
        // closed either way.
        if (!networkState.isAvailable) {
            router.showFailure(FinesSdkStringIds.network_unavailable)
        }
        appReviewInteractor.completeReviewCheck()
        router.exit()
    }

    /**
     * Обработчик нажатия на кнопку загрузки фото.
     */
    fun onLoadPhotoClick(userInput: List<String>, replace: Boolean) {
        // The input is copied, so later clear() calls on this field do not touch the caller's
        // list.
        this.userInput = userInput.toMutableList()
        if (photoProviders == null) {
            requestFinePhotoProviders()
        } else {
            if (galleryPhotos.isNotEmpty()) {
                if (replace) {
                    router.replaceScreen("GALLERY", galleryPhotos)
                } else {
                    router.navigateTo("GALLERY", galleryPhotos)
                }
                appReviewInteractor.markPendingReview()
            } else {
                viewState.showAlertMessage(false, FinesSdkStringIds.error)
                // fromCallable runs on the io scheduler, so buildTemplateParams and its plate
                // check run there, and a rejected plate reaches the error handler as
                // IncorrectLicensePlateException. A timeout, or a PhotoResponseException not
                // caused by ErrorProcessorException, advances the provider and resubscribes; the
                // callable then builds parameters for the new index. With 3 providers, a timeout
                // at index 0 retries index 1; a failure at index 2 moves to 3, which is not below
                // 3, so the error is passed on.
                Single.fromCallable { buildTemplateParams(userInput) }
                    .flatMap { (templateParams, request) -> photoRepository.resolveTemplateValues(templateParams, request) }
                    .retryWhen { attempts ->
                        attempts.flatMap { error ->
                            if (error is TimeoutException ||
                                error is PhotoResponseException && error.cause !is ErrorProcessorException
                            ) {
                                photoProviderIndex++
                                if (photoProviderIndex < photoProviders!!.externalApiRequests.size) {
                                    return@flatMap Observable.just(true)
                                }
                            }
                            // Errors of any other kind are passed on at once without changing the
                            // provider.
                            Observable.error<Boolean>(error)
                        }
                    }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.setButtonVisible(true) }
                    .doOnUnsubscribe { viewState.setButtonVisible(false) }
                    .doOnSuccess { this.galleryPhotos = it }
                    .subscribe(
                        { urls ->
                            if (urls.isEmpty()) {
                                // An empty result leaves galleryPhotos empty, so the next click
                                // asks the provider again rather than opening an empty gallery.
                                if (replace) {
                                    router.exit()
                                }
                                viewState.hideDialog()
                            } else {
                                if (replace) {
                                    router.replaceScreen("GALLERY", urls)
                                } else {
                                    router.navigateTo("GALLERY", urls)
                                }
                                viewState.setContentVisible(true)
                            }
                        },
                        { throwable ->
                            handleSubmitError(throwable, userInput, replace)
                        }
                    )
                    .attachToComposite(subscriptions)
            }
        }
    }

    /**
     * Отображаем разную ошибку в зависимости от полученной ошибки.
     */
    private fun handleSubmitError(throwable: Throwable, userInput: List<String>, replace: Boolean) {
        viewState.setButtonVisible(false)
        viewState.setPaymentVisible(false)
        when {
            throwable is IncorrectLicensePlateException -> {
                if (replace) {
                    EventBus.getDefault().post(FineDetailMoneyHolder)
                } else {
                    viewState.showError()
                }
                this.userInput.clear()
            }
            throwable.cause is RetryRequestProvidersException -> {
                when (((throwable.cause) as RetryRequestProvidersException).errorCode) {
                    ErrorProcessorResponse.ErrorCode.WRONG_LICENSE_PLATE -> {
                        if (replace) {
                            EventBus.getDefault().post(FineDetailMoneyHolder)
                        } else {
                            viewState.showError()
                        }
                        this.userInput.clear()
                    }
                    ErrorProcessorResponse.ErrorCode.RESULT_NOT_FOUND -> {
                        router.exit()
                        requestFinePhotoProviders()
                    }
                    ErrorProcessorResponse.ErrorCode.UNKNOWN_ERROR -> {
                        router.exit()
                        requestFinePhotoProviders()
                    }
                    else -> {
                    }
                }
            }
            throwable.cause is RequestNextProviderException -> {
                // With 2 providers, a failure at index 1 moves the index to 2, which is out of
                // range, so the input is cleared, the index reset and the empty screen shown; a
                // failure at index 0 retries index 1 with the same input.
                photoProviderIndex++
                if (photoProviderIndex >= photoProviders!!.externalApiRequests.size) {
                    this.userInput.clear()
                    photoProviderIndex = 0
                    if (replace) {
                        router.exit()
                    }
                    viewState.closeScreen()
                    viewState.showEmptyScreen()
                } else {
                    onLoadPhotoClick(userInput, false)
                }
            }
            else -> {
                viewState.setContentVisible(false)
                handleError(throwable)
            }
        }
    }

    /**
     * Загрузка списка источников фото.
     */
    fun requestFinePhotoProviders() {
        viewState.showAlertMessage(false, FinesSdkStringIds.error)
        // Both values are asserted non-null, so a missing token or instance id throws here, on the
        // calling thread, before any request is made.
        val token = FinesMethodsV2Holder.token!!
        val requestId = preference.instanceId!!

        viewState.setButtonVisible(true)
        // Both doOnSuccess steps run before the subscriber, so handlePhotoProvidersResponse sees
        // the new list with the index already at 0.
        photoApi.fetchPhotoProviders(requestId, token, fine.fine.supplierBillId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { photoProviders = it }
            .doOnSuccess { photoProviderIndex = 0 }
            .subscribe(
                { response -> handlePhotoProvidersResponse(response) },
                { throwable -> handleError(throwable) }
            )
            .attachToComposite(subscriptions)
    }

    /**
     * An empty provider list shows the empty screen. Otherwise it shows the current provider's
     * rule cards; with no rules it shows an empty card set and makes the content visible so
     * loading can go ahead without input.
     */
    private fun handlePhotoProvidersResponse(response: PhotoApiResponse) {
        viewState.setButtonVisible(false)
        if (response.externalApiRequests.isEmpty()) {
            viewState.setPaymentVisible(false)
            viewState.hideDialog()
            viewState.showEmptyScreen()
        } else {
            if (photoProviderIndex < response.externalApiRequests.size) {
                val additionalRequests = response.externalApiRequests[photoProviderIndex].requestRules.templateRules
                if (!additionalRequests.isEmpty()) {
                    viewState.showErrorScreen()
                    viewState.showCards(additionalRequests)
                } else {
                    viewState.showErrorScreen()
                    viewState.showCards(emptySet())
                    viewState.setContentVisible(true)
                }
            } else {
                viewState.setPaymentVisible(false)
                viewState.hideDialog()
            }
        }
    }

    /**
     * Сделать запрос для получения получения данных для заполенния вью штрафа.
     * Если пришел пустой ответ, то вторым ответом будет дефолтное значение дополнительной информации.
     * Когда не удалось получить данные по фото, пробуем получить запросить данные по следующей фото-базе.
     */
    private fun requestAdditionalInfo() {
        // The token and instance id are asserted non-null, so a missing value throws before the
        // request starts.
        val tempToken = FinesMethodsV2Holder.token!!
        val requestId = preference.instanceId!!
        val supplierBillId = fine.fine.supplierBillId
        // An empty provider list becomes EmptyResponseException. Otherwise each provider is mapped
        // in turn: defer rereads photoRetryCount on every resubscription, a PhotoResponseException
        // moves to the next one, and any other error stops the chain. With providers A and B, a
        // failure on A retries B; a failure on B brings the count to 2, not below 2, so the error
        // is passed on. onErrorReturn then turns any error from the chain into a default-built
        // AdditionalInfo.
        photoApi.fetchAdditionalDataProviders(requestId, tempToken, supplierBillId)
            .flatMap { response ->
                if (response.externalApiRequests.isEmpty()) {
                    Single.error<List<ExternalApiRequest>>(EmptyResponseException())
                } else {
                    Single.just(response.externalApiRequests)
                }
            }
            .flatMap { dataProviders ->
                photoRetryCount = 0
                Single.defer { additionalInfoRepository.map(dataProviders[photoRetryCount]) }
                    .retryWhen { attempts ->
                        attempts.flatMap { error ->
                            if (error is PhotoResponseException) {
                                photoRetryCount++
                                if (photoRetryCount < dataProviders.size) {
                                    Observable.just(true)
                                } else {
                                    Observable.error<Boolean>(error)
                                }
                            } else {
                                Observable.error<Boolean>(error)
                            }
                        }
                    }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { AdditionalInfo.Builder().build() }
            .subscribe(
                { info -> viewState.showInfo(info) },
                { throwable -> handleError(throwable) }
            )
            .attachToComposite(subscriptions)
    }

    /**
     * Подготавливает параметры шаблона из введённых пользователем данных.
     */
    private fun buildTemplateParams(userInput: List<String>): Pair<Map<TemplateParam, String>, ExternalApiRequest> {
        // Maps each of the current provider's template rules to the user value at the same
        // position, so userInput must be at least as long as the rule list or the lookup throws.
        // Plate values lose their spaces before validation, so "AB 123 C" becomes "AB123C". If two
        // rules share a param, the later value replaces the earlier one in the EnumMap.
        val templateParams = EnumMap<TemplateParam, String>(TemplateParam::class.java)
        val photoApiRequest = photoProviders!!.externalApiRequests[photoProviderIndex]
        val rules = photoApiRequest.requestRules.templateRules.toList()
        for (index in rules.indices) {
            if (rules[index].templateParam == TemplateParam.LICENSE_PLATE) {
                val plateInput = userInput[index].replace(" ", "")
                validateLicensePlate(plateInput)
                templateParams[rules[index].templateParam] = plateInput
            } else {
                templateParams[rules[index].templateParam] = userInput[index]
            }
        }
        return Pair(templateParams, photoApiRequest)
    }

    /**
     * Убирает повторяющиеся пробелы и делает заглавной первую букву каждого слова.
     */
    private fun normalizeName(payerName: String?): String? {
        if (payerName == null) {
            return null
        }
        val builder = StringBuilder()
        var previousIsSpace = false
        var capitalizeNext = true
        for (char in payerName.trim()) {
            var current = char
            if (current.isWhitespace()) {
                if (previousIsSpace) {
                    continue
                }
                capitalizeNext = true
                previousIsSpace = true
            } else {
                if (capitalizeNext) {
                    current = current.uppercaseChar()
                    capitalizeNext = false
                } else {
                    current = current.lowercaseChar()
                }
                previousIsSpace = false
            }
            builder.append(current)
        }
        return builder.toString()
    }

    /**
     * Проверка госномера, введённого пользователем.
     */
    private fun validateLicensePlate(licensePlate: String) {
        // A plate needs more than 3 characters plus at least one digit and one letter. "AB1" is
        // too short, "1234" has no letter, and "A123BC" passes.
        if (licensePlate.length <= 3) {
            throw IncorrectLicensePlateException()
        }
        val digitLpSize = licensePlate.count(Char::isDigit)
        val symbolLpSize = licensePlate.count(Char::isLetter)
        if (digitLpSize == 0 || symbolLpSize == 0) {
            throw IncorrectLicensePlateException()
        }
    }

    /**
     * Hides the progress button and payment before sorting the error. A PhotoResponseException
     * shows the empty screen and an EmptyResponseException shows an empty AdditionalInfo; both
     * return early. Other errors show no_internet when isNetworkError matches them, and otherwise
     * a generic error plus a reset of the provider index, so the next photo attempt starts from
     * the first provider.
     */
    fun handleError(throwable: Throwable) {
        viewState.setButtonVisible(false)
        throwable.printStackTrace()
        viewState.setPaymentVisible(false)
        when {
            throwable is PhotoResponseException -> {
                viewState.hideDialog()
                viewState.showEmptyScreen()
                return
            }
            throwable is EmptyResponseException -> {
                viewState.showInfo(AdditionalInfo())
                return
            }
        }
        if (isNetworkError(throwable)) {
            router.showFailure(FinesSdkStringIds.no_internet)
        } else {
            router.showFailure(FinesSdkStringIds.error)
            photoProviderIndex = 0
        }
    }

    /**
     * Открывает экран дополнительных данных, если они нужны для загрузки фото.
     */
    fun onAdditionalDataRequired(fineDetailMoneyFragment: FineDetailMoneyFragment, emptySet: Set<RequestTemplateRule>) {
        // Each rule becomes a request carrying its param, title and placeholder. With no rules,
        // photos are loaded at once with no input instead of opening an empty form.
        additionalDataRequests = emptySet.map { rule ->
            AdditionalDataRequest(rule.templateParam, rule.view.userTitle, rule.view.placeholder)
        }.toList()
        if (additionalDataRequests.isEmpty()) {
            onLoadPhotoClick(emptyList(), false)
        } else {
            router.navigateTo(
                "ADDITIONAL_DATA",
                Params(
                    fineDetailMoneyFragment,
                    ArrayList(additionalDataRequests),
                    wrongLicensePlate = false
                )
            )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A visible fine is shown as given. Otherwise the charge is fetched by its supplier bill
        // id, and only the first emission of the state-charges stream is used. No items show null
        // details; otherwise the first item replaces fine, with auto-payment enabled when it has
        // an operation. updateFineView runs after either success case but not after an error: a
        // network error shows the result view and any other error is shown to the user.
        if (fine.fine.visible) {
            viewState.showFineDetails(fine)
            updateFineView()
        } else {
            val provideApi = FinesMethodsV2Holder.provideApi(finesCountInteractor)
            provideApi
                .requestStateCharges(
                    StateChargesRequest.builder().setSupplierBillIds(Collections.singletonList(fine.fine.supplierBillId)).build()
                )
                .flatMapObservable(provideApi::observeStateChargesGet)
                .first()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeSingle(uniqueSubscriptions, { info ->
                    if (info.items.isNullOrEmpty()) {
                        viewState.showFineDetails(null)
                    } else {
                        val item = info.items!![0]
                        val isAutoPayment = item.autoPaymentOperation != null
                        fine = Fine(item, isAutoPayment)
                        viewState.showFineDetails(fine)
                    }
                    updateFineView()
                }, "fineInfo", { throwable ->
                    if (NetworkErrorChecker.isNetworkError(throwable)) {
                        viewState.showResult()
                    } else {
                        viewState.showError(throwable)
                    }
                })
        }
        // Tracked at once, without waiting for the async fetch above.
        YooFinesSDK.trackEvent("fines.screen.fine_details")
    }

    fun openLocation(create: LocationParams) {
        router.navigateTo("MAP", create)
        // The review prompt is deferred when leaving for the map.
        appReviewInteractor.markReviewDeferred()
    }

    /**
     * The notice under the fine opens the help screen about fines.
     */
    fun onHelpClick() {
        router.navigateTo("SHOW_FINE_HELP")
    }

    fun showUnavailableMessage() {
        router.showFailure(FinesSdkStringIds.error_spotlight_unavailable)
    }

    /**
     * Picks the displayed payer name, preferring the stored user name over the fine's normalized
     * payer name. When both are null or empty, submit is disabled and the view asks for a payer.
     * Fines with details load additional info, while others show a default one and warn when
     * offline. The auto-payment is refreshed only when it is enabled, has an id and is neither
     * FAILED nor CANCELED; otherwise the status is shown from the fine's own data.
     */
    private fun updateFineView() {
        val payerName = normalizeName(fine.fine.payerName)
        if (preference.userName.isNullOrEmpty() && payerName.isNullOrEmpty()) {
            viewState.setSubmitEnabled(false)
            viewState.requestPayer()
        } else {
            val lastUserName = preference.userName
            if (lastUserName != null) {
                viewState.showUserName(lastUserName)
            } else if (payerName != null) {
                viewState.showUserName(payerName)
            } else {
                viewState.setSubmitEnabled(false)
                viewState.requestPayer()
            }
        }
        viewState.setPaymentVisible(false)
        if (fine.fine.hasDetails()) {
            requestAdditionalInfo()
        } else {
            viewState.showInfo(AdditionalInfo.Builder().build())
            if (!networkState.isAvailable) {
                router.showFailure(FinesSdkStringIds.no_internet)
            }
        }
        val operation = fine.fine.autoPaymentOperation
        if (fine.autoPaymentEnabled && operation?.id != null && (operation.status != StateChargesGetResponse.Item.AutoPaymentOperation.Status.FAILED && operation.status != StateChargesGetResponse.Item.AutoPaymentOperation.Status.CANCELED)) {
            loadAutoPaymentOperation(fine)
        } else {
            showAutoPaymentStatus(fine, operation)
        }
    }

    /**
     * Получение данных по автоплатежу.
     */
    private fun loadAutoPaymentOperation(fine: Fine) {
        if (fine.autoPaymentEnabled) {
            val id = fine.fine.autoPaymentOperation?.id
            val token = preference.moneyToken
            if (id == null || token == null) {
                showAutoPaymentStatus(fine, fine.fine.autoPaymentOperation)
            } else {
                autoPaymentRepository.getAutoPayment(token, id)
                    .ioToMainObservable()
                    .applyProgressObservable(viewState)
                    .subscribeObservable(
                        uniqueSubscriptions,
                        { response ->
                            showAutoPaymentStatus(fine, response.autoPaymentOperation)
                        },
                        { throwable ->
                            throwable.printStackTrace()
                            showAutoPaymentStatus(fine, fine.fine.autoPaymentOperation)
                        },
                        "getAutoPaymentOperationInfo"
                    )
            }
        }
    }

    /**
     * Покажем в информере данные по автоплатежу.
     */
    private fun showAutoPaymentStatus(
        fine: Fine,
        operation: StateChargesGetResponse.Item.AutoPaymentOperation?
    ) {
        // A missing id or a CANCELED or FAILED status counts as an error and is checked first, so
        // a null operation shows autopayment_create_fail. An operation with an id and a PROCESSING
        // or CREATED status shows success, with a date only when processDate is set. An operation
        // with an id and any other status shows neither informer. When auto-payment is disabled,
        // both informers are hidden.
        if (fine.autoPaymentEnabled) {
            val success = operation?.id != null &&
                (operation.status == StateChargesGetResponse.Item.AutoPaymentOperation.Status.PROCESSING ||
                    operation.status == StateChargesGetResponse.Item.AutoPaymentOperation.Status.CREATED)
            val error = operation?.id == null ||
                (operation.status == StateChargesGetResponse.Item.AutoPaymentOperation.Status.CANCELED ||
                    operation.status == StateChargesGetResponse.Item.AutoPaymentOperation.Status.FAILED)
            if (error) {
                viewState.showAlertInformer(
                    error, when (operation?.status) {
                        StateChargesGetResponse.Item.AutoPaymentOperation.Status.CANCELED -> FinesSdkStringIds.autopayment_pending
                        StateChargesGetResponse.Item.AutoPaymentOperation.Status.FAILED -> FinesSdkStringIds.autopayment_canceled
                        else -> FinesSdkStringIds.autopayment_create_fail
                    }
                )
            } else if (success) {
                val processDate = operation?.processDate
                if (processDate != null) {
                    viewState.showInformer(
                        success,
                        FinesSdkStringIds.autopayment_success,
                        formatPaymentDate(processDate))
                } else {
                    viewState.showInformer(success, FinesSdkStringIds.autopayment_success_without_date)
                }
            }
        } else {
            viewState.showInformer(false)
            viewState.showAlertInformer(false)
        }
    }

    private fun formatPaymentDate(date: Date): String {
        // Gives the day number and full month name in the default locale, for example "5 March"
        // under an English locale.
        return SimpleDateFormat("d MMMM", Locale.getDefault()).format(date) ?: ""
    }
}
