/*
 * Registers the single presenter field of PaymentMethodListFragment with Moxy. Moxy obtains the
 * presenter through the fragment's own providePresenter method, then casts it and stores it in the
 * fragment's presenter property.
 */
package ru.quasano.sdk.fines.presentation.payments.paymentmethod.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.quasano.sdk.fines.presentation.payments.paymentmethod.PaymentMethodListPresenter

class `PaymentMethodListFragment$$PresentersBinder` : PresenterBinder<PaymentMethodListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in PaymentMethodListFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<PaymentMethodListFragment>(
        "presenter",
        null,
        PaymentMethodListPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: PaymentMethodListFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

        override fun bind(target: PaymentMethodListFragment, presenter: MvpPresenter<*>) {
            // Fills the fragment's lateinit field; the cast throws if Moxy passes a presenter of
            // any other type.
            target.presenter = presenter as PaymentMethodListPresenter
        }
    }
}
