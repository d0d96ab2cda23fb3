/*
 * Drives the phone-entry step. validatePhone strips and length-checks the number, requests a
 * wallet enrollment to get a request id, then checks the phone against that id on an IO thread and
 * handles the result on the main thread. A successful check navigates to SMS confirmation with the
 * id, fine and number. requestId is the shared state that saveState and restoreState carry across
 * recreation.
 */
package ru.quasano.sdk.fines.presentation.phonevalidation.money.phone

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.os.Bundle
import yoo.fines.di.BasePresenter
import app.checkout.SdkPreferences
import com.yandex.money.api.methods.registration.PhoneValidateRequest
import app.ui.NetworkErrorChecker
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import fines.ui.FinePhoneValidationView
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.phonevalidation.money.sms.ConfirmData
import ru.quasano.sdk.fines.utils.subscribeObservable

@InjectViewState
class PhoneValidationPresenter(
    private val fine: StateChargesGetResponse.Item?,
    private val router: FinesMessageNotifier,
    private val preference: SdkPreferences,
    private val defaultApi: DefaultAPI
) : BasePresenter<FinePhoneValidationView>() {

    /**
     * Set from the enrollment response before checkPhone runs and read again when ConfirmData is
     * built; it stays empty until an enrollment succeeds or state is restored.
     */
    private var requestId = ""

    fun showRules() {
        this.router.navigateTo("RULES", 0)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        YooFinesSDK.trackEvent("fines.screen.phone_registration")
    }

    fun restoreState(savedInstanceState: Bundle) {
        this.requestId = savedInstanceState.getString("REQUEST_ID", "")
    }

    fun saveState(outState: Bundle) {
        outState.putString("REQUEST_ID", requestId)
    }

    fun validatePhone(phone: String) {
        // Drops the first two characters, so "+79161234567" gives "9161234567"; input shorter than
        // two characters makes substring throw.
        val number = phone.substring(2)

        // Fewer than ten characters after trimming stops here with no network call; "9161234567"
        // has exactly ten and passes.
        if (number.trim().length < 10) {
            this.viewState.showContent()
            return
        }

        val observable = defaultApi
                .requestWalletEnrollment(preference.passportToken!!)
                .flatMap { request ->
                    requestId = request.requestId
                    // Both calls need passportToken set, since !! throws otherwise; the leading 7
                    // is put back in front of the stripped number.
                    defaultApi.checkPhone(preference.passportToken!!, "7$number", requestId)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showProgress() }
                .doOnUnsubscribe { viewState.hideProgress() }

        // The success branch reads the requestId captured in flatMap, so the id handed to the SMS
        // step is the one checkPhone used.
        observable.subscribeObservable(uniqueSubscriptions, { request: PhoneValidateRequest ->

            if (request.isSuccessful) {
                router.navigateTo(
                        "CONFIRM_BY_SMS",
                        ConfirmData(requestId, fine, number)
                )
            } else {
                viewState.showLoading()
            }

        }, this::processError, "phoneValidateRequest")
    }

    /**
     * Network errors are handled apart from other failures; for any other failure a message is
     * shown only when the throwable's message is non-null.
     */
    private fun processError(throwable: Throwable) {
        if (NetworkErrorChecker.isNetworkError(throwable)) {
            this.viewState.showSuccess()
        } else {
            throwable.message?.let { this.router.showFailure(it) }
        }
    }
}
