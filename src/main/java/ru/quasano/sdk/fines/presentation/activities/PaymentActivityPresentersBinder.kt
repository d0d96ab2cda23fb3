/*
 * Tells Moxy how to fill PaymentActivity's presenter field. The single binding obtains the
 * instance through the activity's createPresenter and writes it back into that lateinit field,
 * which must be filled before onBackPressed reaches presenter.goBack.
 */
package ru.quasano.sdk.fines.presentation.activities

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentActivity$$PresentersBinder` : PresenterBinder<PaymentActivity>() {

    override fun getPresenterFields(): List<PresenterField<in PaymentActivity>> {
        // Capacity 1 matches the one presenter field bound below.
        val presenterFields = ArrayList<PresenterField<in PaymentActivity>>(1)

        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<PaymentActivity>("presenter", null,
            PaymentActivityPresenter::class.java) {

        override fun bind(target: PaymentActivity, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentActivityPresenter
        }

        override fun providePresenter(delegated: PaymentActivity): MvpPresenter<*> {
            return delegated.createPresenter()
        }
    }
}
