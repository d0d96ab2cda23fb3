/*
 * Lets Moxy fill the fragment's one presenter field. It reports a single binder, which builds the
 * presenter through the fragment's providePresenter and stores it in the fragment's presenter
 * property.
 */
package ru.quasano.sdk.fines.presentation.payments.payresult.money

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.quasano.sdk.fines.presentation.payments.payresult.PayResultPresenter

open class `PayResultFragment$$PresentersBinder` : PresenterBinder<PayResultFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PayResultFragment>> {
        val presenters = ArrayList<PresenterField<in PayResultFragment>>(1)

        presenters.add(PresenterFieldBinder())

        return presenters
    }

    inner class PresenterFieldBinder : PresenterField<PayResultFragment>(
        "presenter",
        null,
        PayResultPresenter::class.java
    ) {
        /**
         * The cast throws ClassCastException if Moxy hands over any other presenter type.
         */
        override fun bind(delegated: PayResultFragment, presenter: MvpPresenter<*>?) {
            delegated.presenter = presenter as PayResultPresenter
        }

        override fun providePresenter(delegated: PayResultFragment): MvpPresenter<*> {
            return delegated.providePresenter()
        }
    }
}
