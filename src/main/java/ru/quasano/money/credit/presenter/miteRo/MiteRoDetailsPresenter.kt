/*
 * Reads the loan details state inside backgroundExecutor and pushes it, formatted, to a
 * CreditOfferView. show() reads one Outcome from the state provider. A failure becomes a message
 * for showError. A success goes to handleSuccessResponse, which formats the headline figures and
 * then hands documents and insurances to showDocuments. Every view update goes through onView
 * rather than calling the view directly.
 */
package ru.quasano.money.credit.presenter.miteRo

import androidx.compose.runtime.internal.StabilityInferred
import credit.CreditDocumentViewModel
import credit.CreditInsuranceViewModel
import credit.CreditViewModel
import dp.CreditOfferView
import dp.CreditOfferPresenter
import app.common.action.Runners
import app.common.messages.FailureMessageProvider
import api.result.Outcome
import mitero.ui.MiteRoTextFormatter
import miteRo.CreditDocumentItem
import miteRo.CreditInsuranceItem
import miteRo.MiteRoDetails
import miteRo.CreditItem
import ru.quasano.money.core.arch.AbstractProgressPresenter
import ui.providers.StateProvider

@StabilityInferred(parameters = 0)
internal class MiteRoDetailsPresenter(
    private var view: CreditOfferView,
    private val resourceManager: MiteRoTextFormatter,
    private val miteRoRepository: StateProvider,
    private val errorMessageRepository: FailureMessageProvider,
    executors: Runners
) : AbstractProgressPresenter<CreditOfferView>(executors, view), CreditOfferPresenter {

    override fun show() {
        backgroundExecutor {
            when (val response = miteRoRepository.detailState) {
                is Outcome.Success -> handleSuccessResponse(response.value)
                is Outcome.Failure -> {
                    val errorMessage = errorMessageRepository.getFailureMessage(response.error)
                    onView { showError(errorMessage) }
                }
            }
        }
    }

    private fun handleSuccessResponse(info: MiteRoDetails) {
        val formattedAmount = resourceManager.formatAmount(info.amount)
        val formattedInterestRate = resourceManager.formatInterestRate(info.interestRate)
        val formattedPeriod = resourceManager.formatPeriod(info.term)
        // Items without a type are dropped here. This lets showDocuments call requireNotNull on
        // the type without throwing.
        val documents = info.documents.filterNot { it.documentType == null }
        val insurance = info.insurances.filterNot { it.insuranceType == null }
        // Documents come first in the combined list and insurances follow. showDocuments keeps
        // this order when it maps them.
        val details = listOf<List<CreditItem>>(documents, insurance).flatten()
        // hideLoading runs in the same onView block as the field setters. The item list is sent
        // afterwards in a separate onView call.
        onView {
            hideLoading()
            setAmount(formattedAmount)
            setContractId(info.contractId)
            setCreditor(info.creditorOrganization)
            setInterestRate(formattedInterestRate)
            setTerm(formattedPeriod)
        }
        showDocuments(details)
    }

    private fun showDocuments(documents: List<CreditItem>) {
        val viewModels: List<CreditViewModel> = documents.map {
            // The when has no else branch, so it relies on CreditDocumentItem and
            // CreditInsuranceItem being the only CreditItem kinds; a new kind needs a branch.
            when (it) {
                is CreditDocumentItem -> CreditDocumentViewModel(
                    resourceManager.getDocumentTypeName(requireNotNull(it.documentType)),
                    it.url,
                    resourceManager.getInsuranceLinkText()
                )
                is CreditInsuranceItem -> CreditInsuranceViewModel(
                    resourceManager.getInsuranceTypeName(requireNotNull(it.insuranceType)),
                    resourceManager.formatAmount(it.amount)
                )
            }
        }
        // The list of view models is built in full before it is delivered, and it goes to the view
        // in one call.
        onView { showDocuments(viewModels) }
    }
}
