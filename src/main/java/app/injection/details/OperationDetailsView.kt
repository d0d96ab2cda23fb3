/*
 * Lists the commands an operation details screen carries out. These cover showing content and
 * status (items, loading, retry, empty and error states), showing messages (snackbar, alert,
 * warning, values), opening links, records or other screens, and starting a repeat of an
 * operation. Each repeat kind (showcase, transfer, mobile, payment, plain Operation) has its own
 * method and typed parameters.
 */
package app.injection.details

import app.common.action.ScreenView
import app.operation.model.DetailsItem
import app.operation.error.ErrorViewEntity
import app.operation.params.PaymentOperationParams
import app.operation.params.RepeatMobileOperationParams
import app.operation.params.RepeatShowcaseOperationParams
import app.operation.params.RepeatTransferOperationParams
import ru.quasano.money.velviren.model.AutoPayment
import ru.quasano.money.core.model.Currency
import ru.quasano.money.model.Operation
import ru.quasano.money.offers.details.OfferIntent
import ru.quasano.money.offers.entity.MerchantInfoViewEntity
import ru.quasano.money.operationDetails.model.HistoryRecord

interface OperationDetailsView : ScreenView {
    /**
     * openUrl takes a CharSequence, while openLink, openWebPage and openBrowser take a String.
     */
    fun openUrl(url: CharSequence)
    /**
     * Records can be shown from the object, by id only (showRecordById) or as details
     * (showRecordDetails).
     */
    fun showRecord(historyRecord: HistoryRecord)
    fun showSnackbar(message: CharSequence)
    fun repeatShowcaseOperation(repeatShowcaseOperationParams: RepeatShowcaseOperationParams)
    fun openOffer(offer: OfferIntent)
    fun showTitledInfo(title: String, id: String)
    fun repeatOperation(operation: Operation)
    fun showContent(content: String)
    fun showAlert(message: CharSequence)
    /**
     * Redeclared from ScreenView. The loading indicator has its own separate showLoading and
     * hideLoading pair.
     */
    override fun hideProgress()
    fun repeatTransfer(repeatTransferOperationParams: RepeatTransferOperationParams)
    /**
     * erid may be null, so the dialog must handle its absence.
     */
    fun showMerchantInfoDialog(merchantInfo: MerchantInfoViewEntity, erid: String?)
    fun showLoading()
    fun hideLoading()
    fun showRetry()
    fun showEmptyState()
    fun showErrorView(errorViewEntity: ErrorViewEntity)
    fun repeatMobileOperation(repeatMobileOperationParams: RepeatMobileOperationParams)
    fun openOperation(operationId: String)
    fun showValue(value: CharSequence)
    fun openLink(url: String)
    fun finishScreen()
    fun showAutoPayment(autoPayment: AutoPayment)
    fun close()
    fun showWarning(message: CharSequence)
    /**
     * The web payment flag arrives with the item list in one call, not as a separate command.
     */
    fun showItems(items: List<DetailsItem>, isWebPaymentContinue: Boolean)
    fun repeatPayment(paymentOperationParams: PaymentOperationParams)
    fun openWebPage(url: String)
    fun showOperationCurrency(operationId: String, currency: Currency)
    fun showIdentificationRequiredMessage()
    fun openBrowser(url: String)
    fun showRecordById(historyRecordId: String)
    fun showRecordDetails(historyRecord: HistoryRecord)
}
