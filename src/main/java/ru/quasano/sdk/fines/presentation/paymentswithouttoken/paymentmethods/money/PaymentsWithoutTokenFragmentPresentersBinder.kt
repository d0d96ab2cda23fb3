/*
 * Tells Moxy how to fill PaymentsWithoutTokenFragment's single presenter field. getPresenterFields
 * returns a one-item list holding one PresenterBinding. Moxy uses that binding to create the
 * presenter through the fragment's createPresenter and to write it into the fragment's presenter
 * property.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.paymentmethods.PaymentsWithoutTokenPresenter

class `PaymentsWithoutTokenFragment$$PresentersBinder` :
    PresenterBinder<PaymentsWithoutTokenFragment>() {
    /**
     * The list is sized for exactly one entry because the fragment has one injected presenter.
     */
    override fun getPresenterFields(): MutableList<PresenterField<in PaymentsWithoutTokenFragment>> =
        java.util.ArrayList<PresenterField<in PaymentsWithoutTokenFragment>>(1).apply {
            this.add(PresenterBinding())
        }

    /**
     * Registered under the tag "presenter", with null as the second argument and
     * PaymentsWithoutTokenPresenter as the presenter class.
     */
    inner class PresenterBinding :
        PresenterField<PaymentsWithoutTokenFragment>(
            "presenter",
            null,
            PaymentsWithoutTokenPresenter::class.java
        ) {
        override fun bind(target: PaymentsWithoutTokenFragment, presenter: MvpPresenter<*>) {
            // The cast throws if Moxy hands over a presenter of any other class.
            target.presenter = presenter as PaymentsWithoutTokenPresenter
        }

        override fun providePresenter(target: PaymentsWithoutTokenFragment): MvpPresenter<*> =
            target.createPresenter()
    }
}
