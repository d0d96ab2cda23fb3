/*
 * Moxy takes the one field description from this binder, creates the fragment's
 * FineHistoryPresenter through createPresenter when it needs one, and then hands the presenter to
 * bind to be stored.
 */
package ru.quasano.sdk.fines.presentation.history.finehistory.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.quasano.sdk.fines.presentation.history.finehistory.FineHistoryPresenter

/**
 * Moxy binder that supplies the single presenter field of FineHistoryFragment.
 */
internal class `FineHistoryFragment$$PresentersBinder` : PresenterBinder<FineHistoryFragment>() {
    override fun getPresenterFields(): List<PresenterField<in FineHistoryFragment>> {
        return listOf(PresenterFieldBinding())
    }

    /**
     * A null tag leaves the storage key to Moxy's default. The class passed here has to be the
     * type that bind casts to.
     */
    inner class PresenterFieldBinding : PresenterField<FineHistoryFragment>(
        "presenter",
        null,
        FineHistoryPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: FineHistoryFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }

        override fun bind(target: FineHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as FineHistoryPresenter
        }
    }
}
