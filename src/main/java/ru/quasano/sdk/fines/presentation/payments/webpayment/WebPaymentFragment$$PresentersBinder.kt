/*
 * Moxy asks this binder for the fragment's presenter field and gets a WebPaymentPresenter from the
 * fragment's createPresenter when it has none stored. It then assigns that presenter through bind.
 */
package ru.quasano.sdk.fines.presentation.payments.webpayment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that supplies the single presenter field of WebPaymentFragment.
 */
class `WebPaymentFragment$$PresentersBinder` : PresenterBinder<WebPaymentFragment>() {
    override fun getPresenterFields(): List<PresenterField<in WebPaymentFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<WebPaymentFragment>(
        "presenter",
        null,
        WebPaymentPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: WebPaymentFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }

        override fun bind(target: WebPaymentFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy passes a presenter of any class other
            // than WebPaymentPresenter.
            target.presenter = presenter as WebPaymentPresenter
        }
    }
}
