/*
 * Binds the fragment to Moxy through one presenter field named presenter: bind writes the
 * presenter into the fragment's lateinit field, and providePresenter delegates to the fragment's
 * own providePresenter.
 */
package ru.quasano.sdk.fines.presentation.settings.money.documentsedit

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DocumentEditFragment$$PresentersBinder` : PresenterBinder<DocumentEditFragment>() {
    inner class PresenterFieldBinder : PresenterField<DocumentEditFragment>("presenter", null, DocumentEditPresenter::class.java) {
        override fun bind(targetView: DocumentEditFragment, presenter: MvpPresenter<*>) {
            targetView.presenter = presenter as DocumentEditPresenter
        }

        override fun providePresenter(targetView: DocumentEditFragment): MvpPresenter<*> {
            return targetView.providePresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DocumentEditFragment>> {
        // A capacity of 1 matches the single field registered below.
        val presenterFields = ArrayList<PresenterField<in DocumentEditFragment>>(1)
        presenterFields.add(PresenterFieldBinder())
        return presenterFields
    }
}
