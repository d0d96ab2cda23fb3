/*
 * Links the fragment's presenter field to Moxy. A single field binding names the field "presenter"
 * with type ConfirmCreateWalletPresenter, gets a new instance from the fragment's
 * providePresenter, and assigns it back in bind.
 */
package ru.quasano.sdk.fines.presentation.confirmcreatewallet

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConfirmCreateWalletFragment$$PresentersBinder` : PresenterBinder<ConfirmCreateWalletFragment>() {

    inner class PresenterFieldBinding : PresenterField<ConfirmCreateWalletFragment>("presenter", null, ConfirmCreateWalletPresenter::class.java) {
        override fun bind(target: ConfirmCreateWalletFragment, presenter: MvpPresenter<*>) {
            // The cast fails if Moxy passes a presenter of any other class.
            target?.presenter = presenter as ConfirmCreateWalletPresenter
        }

        override fun providePresenter(target: ConfirmCreateWalletFragment): MvpPresenter<*>? {
            return target?.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmCreateWalletFragment>> {
        return arrayListOf(PresenterFieldBinding())
    }
}
