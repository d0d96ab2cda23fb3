/*
 * Drives the SMS phone-binding screen: requestPhoneValidation asks the API for a wallet enrollment
 * and sends the phone number, and validatePhoneBySMS confirms the entered code and registers the
 * wallet. Both chains run on the IO scheduler, deliver on the main thread, and toggle the view's
 * loading state. The shared requestId ties them together, so the code confirmation uses the id
 * from the latest enrollment. After a successful registration, MoneyTokenDelegate takes over, and
 * its callbacks store the token and switch screens.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.sms

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.os.Bundle
import app.ui.NetworkErrorChecker
import migration.MigrationInteractor
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import app.fines.di2.FinesMessageNotifier
import app.checkout.SdkPreferences
import app.common2.StringIds
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.presentation.fineslist.SubscribeListData
import ru.quasano.sdk.fines.utils.subscribeObservable
import sms.view.SmsValidationView

@InjectViewState
class SMSValidationPresenter internal constructor(private val confirmData: ConfirmData,
                                                  private val router: FinesMessageNotifier,
                                                  private val preference: SdkPreferences,
                                                  private val defaultApi: DefaultAPI,
                                                  migrationInteractor: MigrationInteractor) : BasePresenter<SmsValidationView>() {

    /**
     * Starts from confirmData, is replaced by each enrollment response and by restoreState, and is
     * sent with checkPhone, confirmPhone and registerMoney.
     */
    private var requestId = confirmData.requestId
    /**
     * The lambdas go by position: the first returns to the root and opens FINES_LIST; the second
     * hides loading, stores the token and replaces the screen with LUCKY_YOU; the rest show
     * loading, hide loading and show the result.
     */
    val moneyTokenDelegate = MoneyTokenDelegate(preference, defaultApi, uniqueSubscriptions, migrationInteractor,
            { router.backTo(null)
                router.navigateTo("FINES_LIST", SubscribeListData(false, false)) },
            { token ->
            viewState.hideLoading()
            preference.setMoneyToken(token)
            router.replaceScreen("LUCKY_YOU")},
            { viewState.showLoading() },
            {viewState.hideLoading()},
            {viewState.showResult()})

    /**
     * Keeps requestId across recreation, so a code typed after a restore still matches the
     * enrollment.
     */
    fun saveState(outState: Bundle) {
        outState.putString("REQUEST_ID", requestId)
    }

    fun requestPhoneValidation() {
        // Both calls throw if no passport token is stored. flatMap runs checkPhone only after the
        // enrollment returns, because it needs that requestId.
        val observable = defaultApi.requestWalletEnrollment(preference.getPassportToken()!!)
                .flatMap { walletEnrollmentRequest ->
                    requestId = walletEnrollmentRequest.requestId
                    // the stored phone number is sent with the country code 7 in front
                    defaultApi.checkPhone(preference.getPassportToken()!!, "7" + confirmData.phoneNumber, requestId)
                }
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnEach { viewState.hideLoading() }
        observable.subscribeObservable(uniqueSubscriptions,
                { phoneValidateRequest -> if (phoneValidateRequest.isSuccessful) {
                    viewState.showLoading()
                } else {
                    router.exit()
                    router.showFailure(StringIds.phoneRequestFailed)
                } },
                ::processError, "phoneValidateRequest" )

    }

    fun validatePhoneBySMS(activationCode: String) {
        // A code of only whitespace, such as "  ", is rejected with no network call.
        if (activationCode.trim().isEmpty()) {
            router.showFailure(StringIds.emptyActivationCode)
        } else {
            // registerMoney runs only after confirmPhone succeeds, and it reuses the same
            // requestId.
            val observable = defaultApi.confirmPhone(preference.getPassportToken()!!, requestId, activationCode)
                    .flatMap { defaultApi.registerMoney(preference.getPassportToken()!!, requestId,
                            YooFinesSDK.getInstanceId(), YooFinesSDK.getAuthConfig().clientId)}
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { viewState.showLoading() }
                    .doOnEach { viewState.hideLoading() }
            observable.subscribeObservable(uniqueSubscriptions, { walletEnrollmentProcess ->
                if (walletEnrollmentProcess.error == null) {
                    YooFinesSDK.trackEvent("fines.request.bind_phone.success")
                    moneyTokenDelegate.requestAuthorization(viewState)
                } else {
                    YooFinesSDK.trackEvent("fines.request.bind_phone.fail")
                    router.showFailure(StringIds.phoneBindFailed)
                    viewState.hideLoading()
                }},
                    ::processError , "validatePhoneBySMS" )
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.phone_registration")
    }

    fun restoreState(savedInstanceState: Bundle) {
        // Falls back to "" when the bundle has no saved id.
        requestId = savedInstanceState.getString("REQUEST_ID", "")
    }

    private fun processError(throwable: Throwable){
        // Network failures go to showSuccess on the view; other errors show their message, or
        // nothing if the message is null.
        if(NetworkErrorChecker.isNetworkError(throwable)) {
            viewState.showSuccess()
        } else {
            throwable.message?.let { router.showFailure(it) }
        }
    }

}
