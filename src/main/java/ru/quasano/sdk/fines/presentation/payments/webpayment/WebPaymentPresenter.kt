/*
 * Runs the web payment flow for the view. On first attach it asks the view to post the form. It
 * then maps page progress and redirect outcomes onto view and router calls. A success redirect
 * loads the payment info on an IO thread, then clears or resets the stored cards, and reports the
 * status on the main thread. authInProgress lets this check run once, and onDestroy cancels it if
 * it is still pending.
 */
package ru.quasano.sdk.fines.presentation.payments.webpayment

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import payment.cards2.CardRepository
import com.yandex.money.api.methods.payment.BaseProcessPayment
import moxy.InjectViewState
import yoo.fines.di.BasePresenter
import app.fines.di2.FinesMessageNotifier
import ru.quasano.sdk.fines.YooFinesSDK
import rx.Single
import rx.Subscription

@InjectViewState
class WebPaymentPresenter(private val router: FinesMessageNotifier,
                          private val interactor: CardRepository) : BasePresenter<WebPaymentView>() {
    private var params: Map<String, String>? = null
    /**
     * Once this is set it stays set for the presenter's life, so later success redirects are
     * ignored.
     */
    private var authInProgress = false
    private var paymentSubscription: Subscription? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // This starts the form post in the fragment.
        viewState.finish()
    }

    fun updateProgress(done: Boolean) {
        viewState.setLoading(!done)
    }

    fun setParams(params: Map<String, String>) {
        this.params = params
    }

    fun hideLoading() {
        viewState.setLoading(false)
    }

    fun showPaymentError(insufficientFunds: Boolean) {
        // Insufficient funds is reported to both the router and the view, while other failures go
        // only to the view.
        if (insufficientFunds) {
            router.showFailure("Недостаточно средств")
            viewState.showError("Недостаточно средств")
        } else {
            viewState.showError("Ошибка 3Ds")
        }
    }

    fun onExtAuthSuccess(elsaRo: Boolean, bindCard: Boolean) {
        if (authInProgress) return
        authInProgress = true
        paymentSubscription = interactor.getPaymentInfo()
                .flatMap {
                    // Cards are removed only when the status is SUCCESS, bindCard is true and
                    // elsaRo is false. For example, SUCCESS with both flags true goes to reset().
                    // Either branch then passes on the same payment info.
                    if (it.status == BaseProcessPayment.Status.SUCCESS && bindCard && !elsaRo) {
                        interactor.removeAllCards().andThen(Single.just(it))
                    } else {
                        interactor.reset().andThen(Single.just(it))
                    }
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe { viewState.setLoading(true) }
                .doOnUnsubscribe{ viewState.setLoading(false)}
                .subscribe({
                    // SUCCESS tracks an event chosen by elsaRo. REFUSED tracks the elsaRo_fail
                    // event whatever elsaRo is, and other statuses only show their code.
                    when (it.status) {
                        BaseProcessPayment.Status.SUCCESS -> {
                            if (elsaRo) {
                                YooFinesSDK.trackEvent("fines.payment.elsaRo_success")
                            } else {
                                YooFinesSDK.trackEvent("fines.payment.newCard_success")
                            }
                            viewState.onPaymentSuccess()
                        }
                        BaseProcessPayment.Status.REFUSED -> {
                            YooFinesSDK.trackEvent("fines.payment.elsaRo_fail")
                            viewState.showError(it.status.code)
                        }
                        else -> {
                            viewState.showError(it.status.code)
                        }
                    }
                }, {
                    viewState.showError(it.toString())
                })
    }

    override fun onDestroy() {
        // Cancelling the pending check stops callbacks from reaching the view after destroy.
        paymentSubscription?.unsubscribe()
        super.onDestroy()
    }

    fun handleFailure(description: String) {
        // The spinner hides before the router exits and shows the description.
        viewState.setLoading(false)
        router.exit()
        router.showFailure(description)
    }

}
