/*
 * Credit offer details view built on app.common.action.ScreenView; the text setters take
 * CharSequence so formatted text can be passed.
 */
package dp

import credit.CreditViewModel
import app.common.action.ScreenView

interface CreditOfferView : ScreenView {

    fun setCreditor(creditor: CharSequence)

    fun setAmount(amount: CharSequence)

    fun setContractId(contractId: CharSequence)

    fun showDocuments(documents: List<CreditViewModel>)

    fun hideLoading()

    fun setInterestRate(interestRate: CharSequence)

    fun setTerm(term: CharSequence)
}
