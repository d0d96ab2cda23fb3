/*
 * Turns a transfer form state into a payment form, and optionally into a confirmation with amount,
 * fee and payment instrument. Both public methods go through createPaymentFormBuilder. It first
 * maps the selected transfer option and the recipient to a form type string through
 * resolveFormType and its helpers, then picks a builder for that type. Each builder sets currency,
 * primary text and payload. Card forms show a masked number from toBankCard or CardNumberHelper,
 * while the wallet form builds its text from a contact name or a wallet id. A missing recipient or
 * selected option fails through checkNotNull, and option classes not listed throw.
 */
package payment.transfer

import android.content.Context
import app.card.CardNumberHelper
import app.transfer.model.Recipient
import app.transfer.model.RecipientBankCard
import app.transfer.model.RecipientLinkedBankCard
import app.transfer.model.RecipientRepeatTransfer
import app.transfer.model.RecipientSbp
import app.transfer.model.RecipientBrabeNorPhone
import app.transfer.model.RecipientWallet
import app.transfers.mapping.toPaymentInstrument
import bank.lookup.BankFinder
import extensions.orZero
import extensions.digitsOnly
import java.math.BigDecimal
import ru.quasano.money.core.model.Currency
import ru.quasano.money.payments.model.PaymentConfirmation
import ru.quasano.money.payments.model.PaymentDetails
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.showcase.legacy.ShowcaseFees
import ru.quasano.money.transfers.api.model.BankCardRecipientInfo
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.RecipientInfoType
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.WalletRecipientInfo
import ru.quasano.money.transfers.repository.SbpParams
import ru.quasano.money.transfers.viewmodel.SbpPaymentFormViewModel
import transfer.options.TransferRecipientParams
import transfer.ui.TransferFormState
import transfer.ui.TransferStrings

/**
 * context and banksManager only feed the payload of the form built by buildSbpFormBuilder.
 * resourceManager supplies all label text.
 */
class DefaultPaymentFormFactory(
    private val context: Context,
    private val resourceManager: TransferStrings,
    private val banksManager: BankFinder
) : PaymentFormFactory {

    override fun createPaymentConfirmation(
        state: TransferFormState,
        isAddFunds: Boolean,
        operationTitle: String?
    ): PaymentConfirmation {
        // The type-specific builder runs first, so a non-null operationTitle replaces the primary
        // text that builder set.
        val builder = createPaymentFormBuilder(state, isAddFunds)
        operationTitle?.let { builder.setPrimaryText(it) }
        val paymentForm = builder.create()

        // The amount shown includes the fee: a charge of 100 and a fee of 1.50 give 101.50. A null
        // fee adds zero.
        val amount = addFee(state.getCharge(), state.getFee())
        val amountCurrency = Currency.parseAlphaCode(state.getCurrency().name)
        val fee = state.getFee().orZero()
        val paymentDetails = buildPaymentDetails(amount, fee, amountCurrency, paymentForm)

        // Throws IllegalStateException when no option is selected or it maps to no payment
        // instrument.
        val paymentInstrument = checkNotNull(state.getSelectedOption()?.toPaymentInstrument())
        return PaymentConfirmation.Factory.from(paymentForm, paymentInstrument, paymentDetails)
    }

    override fun createPaymentForm(state: TransferFormState, isAddFunds: Boolean): PaymentForm {
        return createPaymentFormBuilder(state, isAddFunds).create()
    }

    /**
     * A null fee counts as zero, so the charge is returned unchanged.
     */
    private fun addFee(charge: BigDecimal, fee: BigDecimal?): BigDecimal {
        val feeValue = fee ?: BigDecimal.ZERO
        return charge.add(feeValue)
    }

    private fun buildPaymentDetails(
        charge: BigDecimal,
        fee: BigDecimal,
        currency: Currency,
        paymentForm: PaymentForm
    ): PaymentDetails {
        // The fee goes in the first ShowcaseFees argument; the second is always zero here.
        return PaymentDetails.Builder()
            .setCharge(charge)
            .setFees(ShowcaseFees(fee, BigDecimal.ZERO))
            .setChargeCurrency(currency)
            .setPaymentFormForCharge(paymentForm)
            .create()
    }

    private fun createPaymentFormBuilder(state: TransferFormState, isAddFunds: Boolean): PaymentForm.Builder {
        // Both the params and their recipient must be present, or checkNotNull throws
        // IllegalStateException before any form is built.
        val recipient = checkNotNull(state.getRecipientParams()?.recipient)
        val selectedOption = checkNotNull(state.getSelectedOption())
        val recipientParams = checkNotNull(state.getRecipientParams())
        // The state's currency name is parsed as an alpha code and used by every builder that sets
        // a currency.
        val currency = Currency.parseAlphaCode(state.getCurrency().name)
        val formType = resolveFormType(isAddFunds, selectedOption, recipient, state.getRecipientInfo())
        // Each type string picks its builder and is then stored with setType. The card-style types
        // share one builder, and any other string throws IllegalStateException.
        return when (formType) {
            "2c",
            "c2c",
            "withdraw" ->
                buildCardPaymentFormBuilder(recipientParams, state.getRecipientInfo(), currency)
                    .setType(formType)

            "sbp" ->
                buildSbpFormBuilder(recipientParams.sbpParams).setType(formType)

            "sbpMe2Me" -> PaymentForm.Builder().setType(formType)

            "sberPay" ->
                buildSberPayFormBuilder(currency).setType(formType)

            "p2p" ->
                buildP2pFormBuilder(recipient, state.getRecipientInfo(), currency, isAddFunds,
                    state.getContactName()
                ).setType(formType)

            else -> throw IllegalStateException("Unexpected PaymentFormType=$formType")
        }
    }

    /**
     * The option's class is checked first, then the recipient. For example, a bank-card option to
     * a RecipientWallet yields p2p, and to any other recipient c2c. Option classes not listed
     * throw IllegalArgumentException.
     */
    private fun resolveFormType(
        isAddFunds: Boolean,
        transferOption: TransferOption,
        recipient: Recipient,
        recipientInfo: RecipientInfo?
    ): String {
        return when (transferOption) {
            is TransferOptionWallet -> resolveWalletType(recipient, recipientInfo)
            is TransferOptionBankCard,
            is TransferOptionLinkedBankCard -> resolveTransferType(recipient, recipientInfo)
            is TransferOptionSberPay -> resolveSberPayType(isAddFunds, recipient, recipientInfo)
            is TransferOptionSbpMe2Me -> "sbpMe2Me"
            else -> throw IllegalArgumentException("unsupported type=$transferOption")
        }
    }

    /**
     * With a wallet option, recipient kinds not listed default to withdraw.
     */
    private fun resolveWalletType(recipient: Recipient, recipientInfo: RecipientInfo?): String {
        return when (recipient) {
            is RecipientWallet -> "p2p"

            is RecipientRepeatTransfer -> {
                // A repeat transfer becomes withdraw only when its info says bank card. A null
                // info or any other type gives p2p.
                if (recipientInfo?.type != RecipientInfoType.RECIPIENT_BANK_CARD_INFO) {
                    "p2p"
                } else {
                    "withdraw"
                }
            }

            is RecipientSbp -> "sbp"

            else -> "withdraw"
        }
    }

    private fun resolveTransferType(recipient: Recipient, recipientInfo: RecipientInfo?): String {
        // A repeat transfer counts as a wallet only when its info type is wallet info, so a null
        // info gives c2c.
        val isWalletRecipient = recipient is RecipientWallet ||
                (recipient is RecipientRepeatTransfer &&
                        recipientInfo?.type == RecipientInfoType.RECIPIENT_WALLET_INFO)

        return if (isWalletRecipient) {
            "p2p"
        } else {
            "c2c"
        }
    }

    /**
     * Only a top-up gets its own form type here. A plain transfer follows the card-transfer rules
     * in resolveTransferType.
     */
    private fun resolveSberPayType(
        isAddFunds: Boolean,
        recipient: Recipient,
        recipientInfo: RecipientInfo?
    ) =
        if (isAddFunds) {
            "sberPay"
        } else {
            resolveTransferType(recipient, recipientInfo)
        }

    private fun buildP2pFormBuilder(
        recipient: Recipient,
        recipientInfo: RecipientInfo?,
        currency: Currency,
        isAddFunds: Boolean,
        contactName: String?
    ): PaymentForm.Builder {
        // A top-up ignores the recipient and contact and shows only the add-funds text.
        if (isAddFunds) {
            return getPaymentFormBuilder(currency).setPrimaryText(resourceManager.getAddFundsFromCardText())
        }
        // With a contact name, the transfer title is preferred, falling back to the wallet
        // recipient label when that title is null.
        val message = if (contactName == null)
            resourceManager.getP2pWalletRecipientLabel()
    else
            resourceManager.getP2pTransferTitle() ?: resourceManager.getP2pWalletRecipientLabel()

        // The name comes from the contact, else the wallet number, else the wallet id from
        // recipient info; if all are null the text is the message alone.
        val name = contactName ?: (recipient as? RecipientWallet)?.to ?:
        (recipientInfo as? WalletRecipientInfo)?.id

        // A label plus a name gives the label, a space, then the name. A null name leaves just the
        // label.
        return getPaymentFormBuilder(currency)
            .setPrimaryText(if (name == null) message.toString() else message.toString() + " " + name)
    }

    private fun buildSberPayFormBuilder(currency: Currency): PaymentForm.Builder {
        return getPaymentFormBuilder(currency).setPrimaryText(resourceManager.getAddFundsFromSberPayText())
    }

    private fun getPaymentFormBuilder(currency: Currency): PaymentForm.Builder {
        return PaymentForm.Builder()
            .setCurrency(currency)
    }

    /**
     * Derives a BankCard from whichever recipient kind is present and uses it both for the masked
     * number in the text and as the payload. Recipient kinds not handled, and repeat or phone
     * recipients without bank-card info, leave it null.
     */
    private fun buildCardPaymentFormBuilder(
        transferRecipientParams: TransferRecipientParams,
        recipientInfo: RecipientInfo?,
        currency: Currency
    ): PaymentForm.Builder {
        val recipient = transferRecipientParams.recipient
        var bankCard: ru.quasano.money.banks.model.BankCard? = null
        if (recipient is RecipientRepeatTransfer) {
            if (recipientInfo is BankCardRecipientInfo) {
                bankCard = toBankCard(recipientInfo)
            }
        } else if (recipient is RecipientBankCard) {
            // The digitsOnly form of the number is used for both brand detection and the stored
            // card.
            val cardNumber = recipient.cardNumber.digitsOnly()
            val cardBrand = CardNumberHelper.detectBrand(cardNumber)
            bankCard = ru.quasano.money.banks.model.BankCard(cardNumber, cardBrand)
        } else if (recipient is RecipientLinkedBankCard) {
            // A linked card with a null elsaRo leaves bankCard null. An elsaRo without a brand
            // gets one detected from its number.
            transferRecipientParams.elsaRo?.let {
                bankCard = ru.quasano.money.banks.model.BankCard(it.cardNumber, it.cardBrand ?:
                CardNumberHelper.detectBrand(it.cardNumber), null, null, false, it.title)
            }
        } else if (recipient is RecipientBrabeNorPhone) {
            if (recipientInfo is BankCardRecipientInfo) {
                bankCard = toBankCard(recipientInfo)
            }
        }
        val message =
            if (recipient is RecipientLinkedBankCard) resourceManager.getAnotherCardLabel() else resourceManager.getUnknownCardTitle()
        // With no card, the masked part is empty, so the text is the label followed by a trailing
        // space.
        val maskedCardNumber = bankCard?.let { CardNumberHelper.maskCardNumber(it.cardNumber) } ?: ""

        return getPaymentFormBuilder(currency).setPrimaryText("$message $maskedCardNumber").setPayload(
            bankCard)
    }

    /**
     * Throws IllegalStateException when sbpParams is null. Unlike the other builders, this one
     * sets no currency.
     */
    private fun buildSbpFormBuilder(sbpParams: SbpParams?): PaymentForm.Builder {
        return PaymentForm.Builder().setPayload(
            SbpPaymentFormViewModel.create(
                context, checkNotNull(sbpParams),
                banksManager
            ))
    }

    /**
     * Rebuilds a masked number from the two known fragments: a first fragment of 400000 and a last
     * of 1234 give 400000****1234. The brand is detected from the first fragment only.
     */
    private fun toBankCard(bankCardRecipientInfo: BankCardRecipientInfo): ru.quasano.money.banks.model.BankCard {
        val panFragment = bankCardRecipientInfo.panFragment
        val maskedCardNumber = panFragment.first + "****" + panFragment.last

        return ru.quasano.money.banks.model.BankCard(
            maskedCardNumber,
            CardNumberHelper.detectBrand(panFragment.first)
        )
    }
}
