/*
 * Lets Moxy inject UnAuthNewBankCardPresenter into UnAuthNewBankCardMoneyFragment.
 * getPresenterFields returns a single binding, for the field named presenter. Through that binding
 * the presenter is created by the fragment's own providePresenter. bind then casts it and assigns
 * it to the fragment's presenter property.
 */
package ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.quasano.sdk.fines.presentation.paymentswithouttoken.bankcard.UnAuthNewBankCardPresenter

class `UnAuthNewBankCardMoneyFragment$$PresentersBinder` : PresenterBinder<UnAuthNewBankCardMoneyFragment>() {

    override fun getPresenterFields(): List<PresenterField<in UnAuthNewBankCardMoneyFragment>> {
        val presenters = ArrayList<PresenterField<in UnAuthNewBankCardMoneyFragment>>(1)
        presenters.add(PresenterFieldBinding())
        return presenters
    }

    inner class PresenterFieldBinding : PresenterField<UnAuthNewBankCardMoneyFragment>("presenter", null,
                                                                                     UnAuthNewBankCardPresenter::class.java) {

        override fun bind(target: UnAuthNewBankCardMoneyFragment, presenter: MvpPresenter<*>) {
            // The cast throws if the presenter handed in is of another type.
            target.presenter = presenter as UnAuthNewBankCardPresenter
        }

        override fun providePresenter(target: UnAuthNewBankCardMoneyFragment): MvpPresenter<*> {
            return target.providePresenter()
        }

    }

}
