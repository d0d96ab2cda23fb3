/*
 * Moxy binding for InvoiceFragment: it declares one presenter field named "presenter", with a null
 * tag and type InvoicePresenter. It obtains instances through the fragment's createPresenter and
 * writes the bound instance back into that field.
 */
package ru.quasano.sdk.fines.presentation.history.invoice.money

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import ru.quasano.sdk.fines.presentation.history.invoice.InvoicePresenter

class `InvoiceFragment$$PresentersBinder` : PresenterBinder<InvoiceFragment>() {
    override fun getPresenterFields(): List<PresenterField<in InvoiceFragment>> = listOf(PresenterBinding())

    inner class PresenterBinding :
            PresenterField<InvoiceFragment>(
                    "presenter",
                    null,
                    InvoicePresenter::class.java
            ) {
        override fun bind(target: InvoiceFragment?, presenter: MvpPresenter<*>?) {
            // The cast holds because the field is declared with InvoicePresenter::class.java; a
            // null target makes !! throw.
            target!!.presenter = presenter as InvoicePresenter
        }

        override fun providePresenter(target: InvoiceFragment?): MvpPresenter<*> = target!!.createPresenter()
    }
}
