/*
 * Turns taps on the documents screen into navigation. Each method copies the order id and history
 * detail from DocumentsParams into the target screen's own params and hands them to the router
 * under a fixed screen key.
 */
package ru.quasano.sdk.fines.presentation.history.documents

import moxy.InjectViewState

import yoo.fines.di.BasePresenter

import app.fines.di2.FinesMessageNotifier

import app.session.api.SessionContract

import ru.quasano.sdk.fines.presentation.history.check.CheckParams
import ru.quasano.sdk.fines.presentation.history.invoice.InvoiceParams

@InjectViewState
class DocumentsPresenter(private val router: FinesMessageNotifier) : BasePresenter<SessionContract>() {

    fun openFineCheck(params: DocumentsParams) {
        router.navigateTo("FINE_CHECK", CheckParams(params.orderId, params.historyDetail))
    }

    fun openFineInvoice(params: DocumentsParams) {
        router.navigateTo("FINE_INVOICE", InvoiceParams(params.orderId, params.historyDetail))
    }
}
