/*
 * Moxy uses this binder when the fragment attaches: getPresenterFields names the one field,
 * providePresenter obtains the presenter from the fragment's own providePresenter method, and bind
 * assigns the result to the fragment's presenter property.
 */
package ru.quasano.sdk.fines.presentation.finebynumber

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that supplies the single presenter field of FineNumberFragment.
 */
class `FineNumberFragment$$PresentersBinder` : PresenterBinder<FineNumberFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FineNumberFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<FineNumberFragment>(
        "presenter",
        null,
        FineNumberPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: FineNumberFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

        override fun bind(target: FineNumberFragment, presenter: MvpPresenter<*>) {
            // A presenter of any other class fails this cast with ClassCastException.
            target.presenter = presenter as FineNumberPresenter
        }
    }
}
