/*
 * Drives the rules screen's continue flow. resumeClick requests a wallet enrollment, then
 * registers money using the enrollment's requestId, on an IO thread with results delivered on the
 * main thread. A successful registration either opens the payments screen for the given fine or
 * asks moneyTokenDelegate to authorize. On a successful token, the delegate stores it and
 * navigates. The delegate shares this presenter's uniqueSubscriptions and drives the same view's
 * loading state.
 */
package ru.quasano.sdk.fines.presentation.rules

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import app.checkout.SdkPreferences
import app.ui.NetworkErrorChecker
import org.greenrobot.eventbus.EventBus
import app.config.UiDefaults
import migration.MigrationInteractor
import moxy.InjectViewState
import app.fines.di2.FinesMessageNotifier
import yoo.fines.di.BasePresenter
import ru.quasano.sdk.fines.R
import ru.quasano.sdk.fines.YooFinesSDK
import ru.quasano.sdk.fines.data.network.api.DefaultAPI
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse
import ru.quasano.sdk.fines.presentation.common.MoneyTokenDelegate
import ru.quasano.sdk.fines.utils.subscribeObservable
import rx.Single
import views.RulesView

@InjectViewState
class RulesPresenter(
    private val router: FinesMessageNotifier,
    private val defaultApi: DefaultAPI,
    private val preference: SdkPreferences,
    private val fine: StateChargesGetResponse.Item?,
    migrationInteractor: MigrationInteractor
) : BasePresenter<RulesView>() {

    /**
     * Built once per presenter. Its success callback hides loading, saves the token to
     * preference.moneyToken before navigating, and a failed token fetch only posts a UiDefaults
     * event to the default EventBus. The fragment also calls this delegate directly, to start
     * authorization and to handle activity results.
     */
    val moneyTokenDelegate = MoneyTokenDelegate(
        preference = preference,
        defaultAPI = defaultApi,
        uniqueSubscriptions = uniqueSubscriptions,
        migrationInteractor = migrationInteractor,
        getTokenFail = { EventBus.getDefault().post(UiDefaults()) },
        getTokenSuccess = { token ->
            viewState.hideLoading()
            preference.moneyToken = token
            router.navigateTo("LUCKY_YOU")
        },
        showProgress = { viewState.showLoading() },
        hideProgress = { viewState.hideLoading() },
        showNoInternetError = { viewState.showResult() }
    )

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Clears any loading state so the screen starts idle before the user taps the pay button.
        viewState.hideLoading()
        YooFinesSDK.trackEvent("fines.screen.offer")
    }

    /**
     * Error callback for resumeClick's chain. Network failures are sent to the view, and every
     * other throwable is logged with its stack trace and shown as the generic unknown-error
     * failure.
     */
    fun processError(throwable: Throwable) {
        if (NetworkErrorChecker.isNetworkError(throwable)) {
            viewState.showSuccess()
        } else {
            throwable.printStackTrace()
            router.showFailure(R.string.fines_error_unknown)
        }
    }

    /**
     * Requires preference.passportToken to be non-null. This first !! runs while the chain is
     * built, so a null token throws out of resumeClick itself rather than reaching processError.
     */
    fun resumeClick() {
        defaultApi.requestWalletEnrollment(preference.passportToken!!)
                .flatMap {
                    // An unsuccessful enrollment becomes an error Single carrying the error's
                    // text, so it ends in processError instead of the success branch and
                    // registerMoney is never called.
                    if (it.isSuccessful) {
                        defaultApi.registerMoney(
                            preference.passportToken!!,
                            it.requestId,
                            YooFinesSDK.getInstanceId(),
                            YooFinesSDK.getAuthConfig().clientId
                        )
                    } else {
                        Single.error(RuntimeException(it.error.toString()))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.showLoading() }
                .doOnUnsubscribe { viewState.hideLoading() }.subscribeObservable(
            uniqueSubscriptions,
            {
                // A null error on the registration response counts as success. Any non-null error
                // shows the generic failure without navigating.
                if (it.error == null) {
                    // Opens the payments screen directly only when preferences are not dirty and a
                    // fine was supplied. A dirty preference or a null fine routes through token
                    // authorization instead.
                    if (!preference.isDirty && fine != null) {
                        router.navigateTo("PAYMENTS_SCREEN", fine)
                    } else {
                        // This cast requires the attached view to implement MoneyTokenView; if
                        // it does not, the cast throws.
                        moneyTokenDelegate.requestAuthorization(viewState as MoneyTokenDelegate.MoneyTokenView)
                    }
                } else {
                    router.showFailure(R.string.fines_error_unknown)
                }
            },
            ::processError,
            "resumeClick"
        )
    }

}
