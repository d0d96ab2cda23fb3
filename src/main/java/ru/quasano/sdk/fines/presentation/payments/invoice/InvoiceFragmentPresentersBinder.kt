/*
 * Lets Moxy bind InvoiceFragment's presenter. getPresenterFields returns one entry, for the field
 * named "presenter", with a null tag. The entry creates the presenter through
 * InvoiceFragment.providePresenter, and its bind method casts it to InvoicePresenter and assigns
 * it to the fragment.
 */
package ru.quasano.sdk.fines.presentation.payments.invoice

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `InvoiceFragment$$PresentersBinder` : PresenterBinder<InvoiceFragment>() {

    inner class PresenterFieldBinding : PresenterField<InvoiceFragment>(
        "presenter",
        null,
        InvoicePresenter::class.java
    ) {
        override fun providePresenter(objectInstance: InvoiceFragment): MvpPresenter<*> {
            return objectInstance.providePresenter()
        }

        override fun bind(objectInstance: InvoiceFragment, presenter: MvpPresenter<*>) {
            objectInstance.presenter = presenter as InvoicePresenter
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in InvoiceFragment>> {
        return kotlin.collections.mutableListOf<PresenterField<in InvoiceFragment>>(PresenterFieldBinding())
    }

}
