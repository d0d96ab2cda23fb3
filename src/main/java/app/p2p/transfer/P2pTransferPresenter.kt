/*
 * Drives the peer-to-peer transfer screen. restoreState loads a saved Operation or params and
 * pushes the amount and recipient to the view, and renderState copies them back out for saving. A
 * recipient picked by phone through submitRecipient is remembered until getTransferParams sees a
 * different number. Selected contacts are classified only to label an analytics event. Every view
 * call is skipped while view is null, and attachView can swap the view at any time.
 */
package app.p2p.transfer

import analytics4.AnalyticsListener
import java.math.BigDecimal
import payment.form.CardNumberValidator
import ru.quasano.money.analytics.events.AnalyticsEvent
import ru.quasano.money.analytics.events.parameters.StringParameter
import ru.quasano.money.core.model.Currency
import ru.quasano.money.model.Operation
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.showcase.legacy.AllowedMoneySource
import ru.quasano.money.transfers.p2p.model.ContactType
import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams
import ru.quasano.money.utils.FeeConstants
import transfer.view.TitleProvider
import transfer.view.TransferPresenter
import transfer.view.TransferState
import transfer.view.TransferView

class P2pTransferPresenter(
        view: TransferView?,
        private val resourceManager: TitleProvider,
        private val contactTypeMatcher: ContactTypeMatcher,
        private val analyticsSender: AnalyticsListener

) : TransferPresenter {

    /**
     * These two are set only by restoreState, and params is derived from operation whenever one
     * exists.
     */
    private var operation: Operation? = null
    private var params: Map<String, String>? = null

    /**
     * This holds the phone recipient from submitRecipient, and getTransferParams clears it once
     * the entered recipient's digits no longer match.
     */
    private var recipientParams: RecipientByPhoneParams? = null

    var view: TransferView? = view
        private set

    private val allowedMoneySources: Set<AllowedMoneySource>
        get() = hashSetOf(AllowedMoneySource.CARDS, AllowedMoneySource.WALLET, AllowedMoneySource.PAYMENT_CARD)

    /**
     * Reports the screen-open event when the presenter is constructed.
     */
    init {
        analyticsSender.onEvent(AnalyticsEvent("catalog.transfers.p2p"))
    }

    /**
     * Turns an Operation into string params. A missing amount, amount_due or recipient becomes an
     * empty string, and the code-pro flag becomes HFP_TRUE or HFP_FALSE.
     */
    private fun buildParams(operation: Operation): Map<String, String> {

        return mapOf(
                "amount" to operation.amount?.toPlainString().orEmpty(),
                "amount_due" to operation.amountDue?.toPlainString().orEmpty(),
                "to" to operation.recipient.orEmpty(),
                "codepro" to if (operation.isCodePro()) HFP_TRUE
                else HFP_FALSE
        )
    }

    private fun applyParams() {
        params?.run {

            view?.apply {
                // An absent or empty amount_due is shown as zero, while "150.50" is shown as
                // 150.50.
                showAmount(this@run["amount_due"]?.takeIf { it.isNotEmpty() }?.toBigDecimal() ?: BigDecimal.ZERO)
                showRecipient(this@run["to"].orEmpty())
            }
        }
    }

    override fun search(query: String) {
        view?.showSearchResult(query)
    }

    override fun getTransferParams(who: String, amount: String): Map<String, String> {
        val result = HashMap<String, String>()

        result["to"] = who
        result["amount_due"] = amount

        // These keys are always present, and contact_name and identifier_type are added below only
        // when their conditions hold.
        result["recipient_autoselect"] = true.toString()
        result["hold_for_pickup"] = HFP_TRUE

        recipientParams?.run {
            // Only digits are compared, so the stored "+7 (900) 123-45-67" matches who
            // "79001234567" and adds contact_name. A mismatch drops the stored recipient for later
            // calls.
            if (this.phoneNumber.filter { it.isDigit() }.toString() == who.filter { it.isDigit() }.toString()) {
                result["contact_name"] = this.contactName.orEmpty()
            } else {
                recipientParams = null
            }
        }

        operation?.run {
            // The match must be exact. For example, a recipientType named ACCOUNT is sent as
            // "account".
            if (who == this.recipient) {
                result["identifier_type"] = this.recipientType.name.lowercase()
            }
        }

        return result
    }

    override fun submitRecipient(phoneNumber: RecipientByPhoneParams) {
        this.recipientParams = phoneNumber
        view?.apply {
            showRecipient(phoneNumber.phoneNumber)
            onSubmitted()
        }
    }

    override fun selectContact(contact: String) {
        val contactType = contactTypeMatcher.detectContactType(contact)
        // This when has no else branch, so adding a ContactType value causes a compile error here
        // until that value gets an analytics label.
        val contactTypeAnalytic = when (contactType) {
            ContactType.PHONE -> "phone"
            ContactType.EMAIL -> "email"
            ContactType.WALLET -> "wallet"
        }
        analyticsSender.onEvent(AnalyticsEvent("paymentContract.p2p.tapNext")
                .addParameter(StringParameter("contactType", contactTypeAnalytic)))
    }

    override fun createPaymentForm(who: String): PaymentForm {

        return PaymentForm.Builder()
                .setType("p2p")
                .setFee(FeeConstants.standardFee)
                .setAllowedMoneySources(allowedMoneySources)
                .setPrimaryText(resourceManager.title)
                .setSecondaryText(who)
                .setCurrency(operation?.amountCurrency ?: Currency.RUB)
                .create()
    }

    override fun renderState(state: TransferState) {
        state.apply {
            // Writes this presenter's state into the saved state. The labels are needed because
            // both objects have properties named operation and params.
            operation = this@P2pTransferPresenter.operation
            params = this@P2pTransferPresenter.params
        }
    }

    override fun restoreState(state: TransferState) {
        state.apply {
            this@P2pTransferPresenter.operation = this.operation
            // A restored operation takes precedence because params are rebuilt from it. The saved
            // params are used only when operation is null.
            this@P2pTransferPresenter.params = this.operation?.let { buildParams(it) } ?: this.params
        }

        applyParams()
    }

    override fun attachView(view: TransferView?) {
        this.view = view
    }

    override fun handleData(data: String) {
        // Spaces and dashes are dropped, and the view receives the digits only if
        // CardNumberValidator accepts them; otherwise the input is ignored.
        val pan = data.filter { it.isDigit() }.toString()
        if (CardNumberValidator.isValid(pan)) {
            view?.showData(pan)
        }
    }
}
