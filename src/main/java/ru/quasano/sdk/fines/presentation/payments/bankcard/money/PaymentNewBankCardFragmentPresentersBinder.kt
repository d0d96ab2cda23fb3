/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns one binding
 * for the field named "presenter", which gets an instance through the fragment's providePresenter
 * and assigns it back with a cast.
 */
package ru.quasano.sdk.fines.presentation.payments.bankcard.money

import java.util.ArrayList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentNewBankCardFragment$$PresentersBinder` :
    PresenterBinder<PaymentNewBankCardFragment>() {

    override fun getPresenterFields(): List<PresenterField<in PaymentNewBankCardFragment>> {
        val presenters: MutableList<PresenterField<in PaymentNewBankCardFragment>> =
            ArrayList(1)
        presenters.add((PresenterFieldBinding()))
        return presenters
    }

    inner class PresenterFieldBinding :
        PresenterField<PaymentNewBankCardFragment>("presenter", null, PaymentNewBankCardPresenter::class.java) {
        override fun bind(target: PaymentNewBankCardFragment, presenter: MvpPresenter<*>) {
            // The cast relies on Moxy passing in the instance returned by providePresenter below.
            target.presenter = presenter as PaymentNewBankCardPresenter
        }

        override fun providePresenter(target: PaymentNewBankCardFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
