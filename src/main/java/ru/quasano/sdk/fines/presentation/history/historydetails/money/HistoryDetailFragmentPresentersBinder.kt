/*
 * Tells Moxy how to create and inject the one presenter of HistoryDetailFragment.
 * getPresenterFields returns a single PresenterBinding for the field named presenter, with a null
 * tag. The binding builds the presenter through the fragment's providePresenter, then writes it
 * into the fragment's presenter field.
 */
package ru.quasano.sdk.fines.presentation.history.historydetails.money

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.quasano.sdk.fines.presentation.history.historydetails.HistoryDetailPresenter

class `HistoryDetailFragment$$PresentersBinder` : PresenterBinder<HistoryDetailFragment>() {
    override fun getPresenterFields(): List<PresenterField<in HistoryDetailFragment>> {
        val presenterFields: MutableList<PresenterField<in HistoryDetailFragment>> =
            ArrayList<PresenterField<in HistoryDetailFragment>>(1)
        presenterFields.add(PresenterBinding())
        return presenterFields
    }

    inner class PresenterBinding : PresenterField<HistoryDetailFragment>(
        "presenter",
        null,
        HistoryDetailPresenter::class.java
    ) {
        override fun bind(target: HistoryDetailFragment, presenter: MvpPresenter<*>) {
            // The cast throws if a presenter of any other type is passed in.
            target.presenter = presenter as HistoryDetailPresenter
        }

        override fun providePresenter(target: HistoryDetailFragment): MvpPresenter<*> {
            return target.providePresenter()
        }
    }
}
