/*
 * Connects AddDocumentsFragment's presenter field to Moxy. getPresenterFields reports a single
 * binding; its providePresenter gets an instance from the fragment's createPresenter, and its bind
 * writes that instance into the fragment's lateinit field.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsdialog

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Moxy binder for the fragment's injected presenter; located by its class name
class `AddDocumentsFragment$$PresentersBinder` : PresenterBinder<AddDocumentsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in AddDocumentsFragment>> {
        val presenterFields = ArrayList<PresenterField<in AddDocumentsFragment>>(1)
        presenterFields.add(PresenterBinding())
        return presenterFields
    }

    inner class PresenterBinding : PresenterField<AddDocumentsFragment>("presenter", null, AddDocumentsPresenter::class.java) {

        override fun bind(fragment: AddDocumentsFragment, presenter: MvpPresenter<*>) {
            // The cast holds because this binding declares AddDocumentsPresenter as its presenter
            // class.
            fragment.presenter = presenter as AddDocumentsPresenter
        }

        override fun providePresenter(fragment: AddDocumentsFragment): MvpPresenter<*> {
            return fragment.createPresenter()
        }

    }

}
