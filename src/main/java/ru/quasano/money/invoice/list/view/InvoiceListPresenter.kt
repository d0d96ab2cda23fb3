/*
 * Loads invoices page by page for an InvoiceListView: each request runs on the background
 * executor, and results, errors and progress changes are posted back through the main-thread
 * executor. A single nextPageToken holds the paging state, set from each successful response and
 * reset for first-page loads.
 */
package ru.quasano.money.invoice.list.view

import analytics4.AnalyticsSender
import api.error.Failure2
import api.error.TechnicalFailure2
import api.result.Outcome
import app.transfer.model.Invoice
import history.paging.HistoryPageSource
import invoice.InvoiceActions
import invoice.InvoiceListView
import invoice.InvoicePagination
import invoice2.InvoiceItemModel
import invoice2.InvoiceMapper
import ru.quasano.money.analytics.events.AnalyticsEvent

/**
 * Every view call is null-safe, so queued work updates nothing once view is set to null.
 */
class InvoiceListPresenter(
    var view: InvoiceListView?,
    private val repository: HistoryPageSource,
    private val mapper: InvoiceMapper,
    private val resourceManager: InvoicePagination,
    private val backgroundExecutor: (() -> Unit) -> Unit,
    private val mainThreadExecutor: (() -> Unit) -> Unit,
    private val analyticsSender: AnalyticsSender
) : InvoiceActions {

    /**
     * Null means no further page is known or a request is running; for example, a response with
     * after "x" makes hasMoreInvoices true until the next load starts.
     */
    private var nextPageToken: String? = null
    private var firstPage: Boolean = true

    override fun showInvoice(invoice: InvoiceItemModel) {
        view?.showInvoiceDetails(invoice)
        analyticsSender.onEvent(AnalyticsEvent("invoices.InvoiceOpenShareMenu"))
    }

    override fun showLoading() {
        invoices(isNextPage = false)
    }

    override fun hideLoading() {
        invoices(isNextPage = true)
    }

    override fun hasMoreInvoices(): Boolean {
        return nextPageToken != null
    }

    override fun refreshInvoices() {
        view?.showEmptyState()
    }

    private fun invoices(isNextPage: Boolean) {
        // A first-page load starts over without a page token
        if (!isNextPage) {
            nextPageToken = null
        }
        val token = nextPageToken
        // Clearing before the request makes hasMoreInvoices false, so hasNextPage reports no more
        // pages while this one loads.
        nextPageToken = null
        backgroundExecutor {
            showProgress()
            when (val result = repository.requestInvoicesList(token)) {
                is Outcome.Success -> {
                    nextPageToken = result.value.after
                    passInvoicesToView(result.value.items, isNextPage)
                }
                is Outcome.Failure -> showError(outcome = result.error)
            }
            // Queued after the results or error have been posted.
            hideProgress()
        }
    }

    private fun passInvoicesToView(invoices: List<Invoice>, isNextPage: Boolean) {
        val mappedInvoices = mapper.mapInvoices(invoices)
        mainThreadExecutor {
            view?.showInvoices(mappedInvoices, isNextPage)
        }
    }

    private fun showError(outcome: Failure2) {
        mainThreadExecutor {
            // ErrorTechnicalFailure selects the network message; every other failure gets the
            // technical one.
            if (outcome is TechnicalFailure2.ErrorTechnicalFailure) {
                view?.showMessage(resourceManager.networkErrorMessage)
            } else {
                view?.showMessage(resourceManager.technicalErrorMessage)
            }
        }
    }

    private fun showProgress() {
        mainThreadExecutor {
            view?.showProgress()
        }
    }

    private fun hideProgress() {
        mainThreadExecutor {
            view?.hideProgress()
        }
    }
}
