/*
 * Moxy creates the fragment's AutoPayDialogsPresenter through the fragment's providePresenter
 * method, not createPresenter, and stores it with bind.
 */
package ru.quasano.sdk.fines.presentation.settings.money.autopaydialogs

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that supplies the single presenter field of AutoPayDialogsFragment.
 */
class `AutoPayDialogsFragment$$PresentersBinder` : PresenterBinder<AutoPayDialogsFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AutoPayDialogsFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<AutoPayDialogsFragment>(
        "presenter",
        null,
        AutoPayDialogsPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: AutoPayDialogsFragment): MvpPresenter<*> {
            // This calls AutoPayDialogsFragment.providePresenter by name, so renaming that method
            // means changing this call as well.
            return delegateTarget.providePresenter()
        }

        override fun bind(target: AutoPayDialogsFragment, presenter: MvpPresenter<*>) {
            // The cast fails with ClassCastException for any presenter class other than
            // AutoPayDialogsPresenter.
            target.presenter = presenter as AutoPayDialogsPresenter
        }
    }
}
