/*
 * Moxy takes the one field description from this binder and creates a DocumentAddPresenter through
 * the fragment's createPresenter when it holds none. It then passes the presenter to bind.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsadd

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that supplies the single presenter field of DocumentAddFragment.
 */
class `DocumentAddFragment$$PresentersBinder` : PresenterBinder<DocumentAddFragment>() {
    override fun getPresenterFields(): List<PresenterField<in DocumentAddFragment>> {
        return listOf(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<DocumentAddFragment>(
        "presenter",
        null,
        DocumentAddPresenter::class.java
    ) {
        override fun providePresenter(delegateTarget: DocumentAddFragment): MvpPresenter<*> {
            return delegateTarget.createPresenter()
        }

        override fun bind(target: DocumentAddFragment, presenter: MvpPresenter<*>) {
            // A presenter of another class throws ClassCastException here, before the property is
            // set.
            target.presenter = presenter as DocumentAddPresenter
        }
    }
}
