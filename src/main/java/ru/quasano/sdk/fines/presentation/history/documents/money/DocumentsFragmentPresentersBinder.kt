/*
 * Tells Moxy how to fill the single presenter field of DocumentsFragment. The inner binding names
 * the field "presenter", builds the presenter through the fragment's providePresenter, and writes
 * the result back into the fragment by casting it to DocumentsPresenter.
 */
package ru.quasano.sdk.fines.presentation.history.documents.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

import ru.quasano.sdk.fines.presentation.history.documents.DocumentsPresenter

open class `DocumentsFragment$$PresentersBinder` : PresenterBinder<DocumentsFragment>() {

    inner class PresenterFieldBinding : PresenterField<DocumentsFragment>(
        "presenter",
        null,
        DocumentsPresenter::class.java
    ) {
        override fun bind(instance: DocumentsFragment, presenter: MvpPresenter<*>) {
            instance.presenter = presenter as DocumentsPresenter
        }

        override fun providePresenter(instance: DocumentsFragment): MvpPresenter<*> {
            return instance.providePresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in DocumentsFragment>> {
        // Capacity 1 matches the one presenter field being bound.
        val list = ArrayList<PresenterField<in DocumentsFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }
}
