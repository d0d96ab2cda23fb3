/*
 * Turns transfer data into DirectionViewEntity rows, and builds the SBP confirmation view model.
 * The inputs are recipients, linked cards, wallet balances, per-option availability and SBP
 * parameters; each row carries a title, icon, subtitle, value and disabled flag. The public
 * overrides either build a row directly or dispatch to a private builder chosen by the recipient's
 * type. Text comes from Context string resources and TransferStrings; icons come from
 * BankCardFormatter, BankFinder logos or the currency icon table. Availability reasons and wallet
 * restrictions are turned into warning strings that feed the subtitles, and every card number
 * shown as a value goes through maskedNumber.
 */
package ru.quasano.money.utils.parc.transfers

import android.content.Context
import bank.lookup.BankFinder
import app.card.CardNumberHelper
import app.transfers.mapping.toCardBrand
import payment.cards.BankCardFormatter
import direction.DirectionViewEntity
import direction.IconViewEntity
import app.fees.totalWithFees
import transfer.ui.TransferFormState
import transfer.ui.TransferStrings
import app.datetime.format.MoneyFormatter
import io.you.money.R
import java.math.BigDecimal
import java.util.Locale
import cards.linked.LinkedCard
import payment.transfer.TransferEntityFactory
import app.cardmask.CardNumberUtils
import transfer.options.TransferRecipientParams
import app.transfer.model.RecipientBankCard
import app.transfer.model.RecipientLinkedBankCard
import app.transfer.model.RecipientRepeatTransfer
import app.transfer.model.RecipientSbp
import app.transfer.model.RecipientBrabeNorPhone
import app.transfer.model.RecipientWallet
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.transfers.api.model.AllowedAmount
import ru.quasano.money.transfers.api.model.BankCardRecipientInfo
import ru.quasano.money.transfers.api.model.CurrencyCode
import ru.quasano.money.transfers.api.model.Fee
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.Restriction
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import ru.quasano.money.transfers.api.model.TransferOptionBankCard
import ru.quasano.money.transfers.api.model.TransferOptionLinkedBankCard
import ru.quasano.money.transfers.api.model.TransferOptionSberPay
import ru.quasano.money.transfers.api.model.TransferOptionSbpMe2Me
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.api.model.WalletRecipientInfo
import ru.quasano.money.transfers.api.model.YandexMoneyWalletBalance
import ru.quasano.money.transfers.extensions.toNonBreakingSpaces
import ru.quasano.money.transfers.repository.SbpParams
import cybevio.ConfirmationSbpViewModel
import extensions.digitsOnly
import extensions.orZero

/**
 * Holds only constructor dependencies and a read-only icon table, so each result depends solely on
 * the arguments and what those collaborators return.
 */
internal class TransferDirectionMapperImpl(
    private val context: Context,
    private val cardResources: BankCardFormatter,
    private val resourceManager: TransferStrings,
    private val currencyFormatter: MoneyFormatter,
    private val bankManager: BankFinder,
) : TransferEntityFactory {

    /**
     * Keyed by the currency's enum name, as read in walletEntity; a currency missing here gets
     * getLogoDrawableRes instead. RUB maps to a logo drawable rather than a currency sign.
     */
    private val currencyIcons: Map<String, Int> = mapOf(
        "EUR" to R.drawable.ic_currency_eur_l,
        "BYN" to R.drawable.ic_currency_byn_l,
        "CHF" to R.drawable.ic_currency_chf_l,
        "CNY" to R.drawable.ic_currency_cny_l,
        "GBP" to R.drawable.ic_currency_gbp_l,
        "JPY" to R.drawable.ic_currency_jpy_l,
        "KZT" to R.drawable.ic_currency_kzt_l,
        "SEK" to R.drawable.ic_currency_sek_l,
        "TRY" to R.drawable.ic_currency_try_l,
        "USD" to R.drawable.ic_currency_usd_l,
        "RUB" to R.drawable.ic_yo_money_logo,
        "CAD" to R.drawable.ic_currency_cad_l,
        "CZK" to R.drawable.ic_currency_czk_l,
        "PLN" to R.drawable.ic_currency_pln_l
    )

    /**
     * cardNumber receives the card mask, not a full number, so every formatter call on the result
     * works from the mask.
     */
    private fun TransferOptionLinkedBankCard.toBankCard(): BankCard {
        return BankCard(
            cardNumber = cardMask,
            cardBrand = cardType.toCardBrand(),
            id = id,
            cardName = title
        )
    }

    /**
     * Brand detection uses the digitsOnly form of the number, but the shown value masks the raw
     * recipient.cardNumber as entered.
     */
    private fun bankCardRecipientEntity(recipient: RecipientBankCard): DirectionViewEntity {
        val cardNumber = recipient.cardNumber.digitsOnly()
        val card = BankCard(
            cardNumber = cardNumber,
            cardBrand = CardNumberHelper.detectBrand(cardNumber)
        )
        // With no card provider, the getMaskLength result is used as the icon resource; otherwise
        // the brand icon is used.
        val iconRes = if (recipient.cardProvider.isNullOrEmpty()) {
            cardResources.getMaskLength(card)
        } else {
            cardResources.getBrandIconRes(card)
        }
        return DirectionViewEntity(
            title = cardResources.getMaskedNumber(card),
            leftIcon = IconViewEntity(resId = iconRes),
            value = recipient.cardNumber.maskedNumber()
        )
    }

    /**
     * Linked-card recipient row; the title falls back to the masked number when the card title is
     * null or empty.
     */
    private fun elsaRoEntity(elsaRo: LinkedCard): DirectionViewEntity {
        val title = if (elsaRo.title.isNullOrEmpty()) {
            cardResources.getMaskedNumber(elsaRo)
        } else {
            // The branch has already ruled out null, so this call only satisfies the type system
            // and never throws here.
            requireNotNull(elsaRo.title)
        }
        val cardIcon = IconViewEntity(resId = cardResources.getMaskLength(elsaRo))
        return DirectionViewEntity(
            title = title,
            leftIcon = cardIcon,
            value = elsaRo.cardNumber.maskedNumber()
        )
    }

    /**
     * A wallet gets a fixed source title with the wallet id as value. A bank card gets a synthetic
     * number built from its PAN fragment. Any other RecipientInfo subtype throws
     * IllegalStateException via error.
     */
    private fun repeatTransferEntity(recipientInfo: RecipientInfo): DirectionViewEntity {
        return when (recipientInfo) {
            is WalletRecipientInfo -> {
                val icon = IconViewEntity(resId = resourceManager.getLogoDrawableRes())
                DirectionViewEntity(
                    title = context.getString(R.string.yandex_money_source),
                    leftIcon = icon,
                    value = recipientInfo.id
                )
            }
            is BankCardRecipientInfo -> {
                val panFragment = recipientInfo.panFragment
                // Example: first "411111" and last "1234" give "411111****1234"; the brand is
                // detected from the first part alone.
                val card = BankCard(
                    cardNumber = "${panFragment.first}****${panFragment.last}",
                    cardBrand = CardNumberHelper.detectBrand(panFragment.first)
                )
                val icon = IconViewEntity(resId = cardResources.getMaskLength(card))
                DirectionViewEntity(
                    title = cardResources.getMaskedNumber(card),
                    leftIcon = icon,
                    value = card.cardNumber.maskedNumber()
                )
            }
            else -> error("unsupported type $recipientInfo")
        }
    }

    /**
     * The title is the same non-breaking-space text that the SBP confirmation uses as the
     * recipient phone. The subtitle is the bank name carried in the params, not the name returned
     * by the lookup.
     */
    private fun sbpEntity(sbpParams: SbpParams): DirectionViewEntity {
        val sbpBankName = sbpParams.sbpBank.bankName
        // The lookup result is used only for its logo's circular drawable id.
        val sbpBank = bankManager.findBySbpId(sbpParams.sbpBank.bankId)
        val bankDrawableId = sbpBank.logo.getCircleResId(context.resources, context.packageName)
        return DirectionViewEntity(
            title = sbpParams.toNonBreakingSpaces(),
            leftIcon = IconViewEntity(resId = bankDrawableId),
            subtitle = sbpBankName
        )
    }

    /**
     * Throws IllegalArgumentException when brabeNorInfo is null. The bank lookup sees a card
     * holding only the first PAN fragment, which is enough for brand and issuer matching.
     */
    private fun brabeNorEntity(recipientInfo: BankCardRecipientInfo): DirectionViewEntity {
        val brabeNorInfo = requireNotNull(recipientInfo.brabeNorInfo)
        val first = recipientInfo.panFragment.first
        val cardBrand = CardNumberHelper.detectBrand(first)
        val card = BankCard(
            cardNumber = first,
            cardBrand = cardBrand
        )
        val bankDrawableId = bankManager.findByCard(card).logo.getCircleResId(context.resources, context.packageName)
        return DirectionViewEntity(
            title = brabeNorInfo.issuerName ?: resourceManager.getBrabeNorDefaultTitle(),
            leftIcon = IconViewEntity(resId = bankDrawableId),
            subtitle = brabeNorInfo.title,
            value = recipientInfo.panFragment.last.maskedNumber()
        )
    }

    private fun addFundsEntity(): DirectionViewEntity {
        return DirectionViewEntity(
            title = resourceManager.getAddFundsItemTitle(),
            leftIcon = IconViewEntity(resId = resourceManager.getLogoDrawableRes())
        )
    }

    /**
     * The value prefers the contact's name and uses the raw recipient.to only when no name is
     * known.
     */
    private fun walletRecipientEntity(
        recipient: RecipientWallet,
        contactName: String?
    ): DirectionViewEntity {
        return DirectionViewEntity(
            title = resourceManager.getP2pWalletRecipientName(),
            leftIcon = IconViewEntity(resId = resourceManager.getBrandLogoRes()),
            value = contactName ?: recipient.to
        )
    }

    /**
     * The context parameter shadows the field; createWalletEntity passes the field in, so both
     * refer to the same object.
     */
    private fun walletEntity(
        context: Context,
        walletBalance: YandexMoneyWalletBalance,
        option: TransferOptionWallet
    ): DirectionViewEntity {
        // This single name drives the icon lookup, the balance formatting, the rouble check and
        // the title.
        val currencyName = walletBalance.amount.currency.name
        val subtitle = currencyFormatter.formatTwoDigits(walletBalance.amount.value, YmCurrency(currencyName)).toString()
        val iconRes = currencyIcons[currencyName] ?: resourceManager.getLogoDrawableRes()

        val isRub = currencyName == CurrencyCode.RUB.name
        // The local isDisabled means "rouble wallet short of funds" and is inverted below.
        // Example: a USD wallet with LOW_BALANCE leaves it false, so the warning is computed and
        // the row is disabled because its restriction is non-null.
        val isDisabled = (walletBalance.restriction === Restriction.LOW_BALANCE ||
            option.availability.reason === TransferOptionAvailability.Reason.NOT_ENOUGH_FUNDS) && isRub
        // Non-rouble wallets are titled with the currency's display name in the device's default
        // locale.
        val title = if (isRub) {
            context.getString(R.string.yandex_money_source)
        } else {
            YmCurrency(currencyName).getDisplayName(Locale.getDefault())
        }
        // A rouble wallet short of funds gets neither a warning nor the disabled state
        val warning = if (!isDisabled) {
            // An availability reason with a known message takes precedence; the restriction
            // message is used only when availabilityText returns null.
            availabilityText(option.availability) ?: restrictionText(walletBalance, option.allowedAmount)
        } else {
            null
        }
        return DirectionViewEntity(
            title = title,
            leftIcon = IconViewEntity(resId = iconRes),
            subtitle = warning,
            isDisabled = (walletBalance.restriction != null || !option.availability.available) && !isDisabled,
            value = subtitle
        )
    }

    /**
     * Single masking point shared by every builder, delegating to CardNumberUtils.maskWithDots.
     */
    private fun String.maskedNumber(): String {
        return CardNumberUtils.maskWithDots(this)
    }

    private fun restrictionText(
        walletBalance: YandexMoneyWalletBalance,
        allowedAmount: AllowedAmount?
    ): String? {
        // Restriction values not listed, like a null restriction, yield no text.
        return when (walletBalance.restriction) {
            null -> null
            // Example: a USD wallet with minimums [RUB 10, USD 1] picks USD 1 and inserts its
            // formatted value into the minimum-amount warning. A null allowedAmount, or no minimum
            // in the wallet's currency, gives the not-enough-money message.
            Restriction.LOW_BALANCE -> allowedAmount?.min
                ?.firstOrNull { it.currency == walletBalance.amount.currency }
                ?.let {
                    val amount = currencyFormatter.formatTwoDigits(it.value, YmCurrency(it.currency.name))
                    context.getString(R.string.transfer_min_amount_warning, amount)
                } ?: context.getString(R.string.transfer_not_enough_money_in_wallet)
            Restriction.SIMPLIFIED_IDENTIFICATION_REQUIRED -> context.getString(
                R.string.transfer_simplified_identification_required
            )
            Restriction.FULL_IDENTIFICATION_REQUIRED -> context.getString(
                R.string.transfer_full_identification_required
            )
            Restriction.UNSUPPORTED -> context.getString(
                R.string.transfer_transfer_option_not_supported
            )
            Restriction.RECIPIENT -> context.getString(
                R.string.currency_transfers_reject_recipient
            )
            else -> null
        }
    }

    private fun amountText(
        amount: BigDecimal,
        currency: CurrencyCode,
        isCanEmpty: Boolean = false
    ): CharSequence {
        // compareTo ignores scale, so 0.00 counts as zero where equals would not. With isCanEmpty,
        // zero becomes an empty string; without it, zero is still formatted.
        return if (isCanEmpty && amount.compareTo(BigDecimal.ZERO) == 0) {
            ""
        } else {
            currencyFormatter.formatTwoDigits(amount, YmCurrency(currency.name))
        }
    }

    /**
     * Maps known availability reasons to warning strings; any other reason yields null, which
     * leaves the caller's subtitle empty.
     */
    private fun availabilityText(availability: TransferOptionAvailability): String? {
        return when (availability.reason) {
            TransferOptionAvailability.Reason.AMOUNT_TOO_LARGE -> context.getString(
                R.string.transfer_option_availability_reason_amount_too_large
            )
            TransferOptionAvailability.Reason.AMOUNT_TOO_SMALL -> context.getString(
                R.string.transfer_option_availability_reason_amount_too_small
            )
            TransferOptionAvailability.Reason.NOT_ENOUGH_FUNDS -> context.getString(
                R.string.transfer_option_availability_reason_not_enough_funds
            )
            TransferOptionAvailability.Reason.SELF_RECIPIENT -> context.getString(
                R.string.transfer_option_availability_reason_self_recipient
            )
            TransferOptionAvailability.Reason.ANONYMOUS_RECIPIENT -> context.getString(
                R.string.transfer_option_availability_reason_anonymous_recipent
            )
            TransferOptionAvailability.Reason.OPERATION_FORBIDDEN -> context.getString(
                R.string.transfer_option_availability_reason_operation_forbidden
            )
            TransferOptionAvailability.Reason.RECIPIENT_AMBIGUITY -> context.getString(
                R.string.transfer_option_availability_reason_recipient_ambiguity
            )
            TransferOptionAvailability.Reason.NOT_AUTHORIZED -> context.getString(
                R.string.transfer_option_availability_reason_not_authorized
            )
            TransferOptionAvailability.Reason.MONTH_LIMIT_EXCEEDED -> context.getString(
                R.string.transfer_option_availability_reason_month_limit_exceeded
            )
            TransferOptionAvailability.Reason.DAY_LIMIT_EXCEEDED -> context.getString(
                R.string.transfer_option_availability_reason_day_limit_exceeded
            )
            TransferOptionAvailability.Reason.SINGLE_LIMIT_EXCEEDED -> context.getString(
                R.string.transfer_option_availability_reason_single_limit_exceeded
            )
            else -> null
        }
    }


    override fun createBankCardEntity(
        bankCard: BankCard
    ): DirectionViewEntity {
        // Uses isNullOrBlank, so a whitespace-only card name also falls back to the bank name from
        // the lookup. The elsaRo and linked-option titles only check for empty.
        val bankName = if (bankCard.cardName.isNullOrBlank()) {
            bankManager.findByCard(bankCard).name.value
        } else {
            bankCard.cardName
        }
        return DirectionViewEntity(
            title = bankName,
            leftIcon = IconViewEntity(resId = cardResources.getMaskLength(bankCard)),
            value = bankCard.cardNumber.maskedNumber()
        )
    }

    override fun createRecipientEntity(
        recipientParams: TransferRecipientParams,
        recipientInfo: RecipientInfo?,
        isAddFunds: Boolean,
        contactName: String?
    ): DirectionViewEntity {
        // Add-funds short-circuits before the recipient is inspected, so its params and
        // recipientInfo are ignored.
        if (isAddFunds) {
            return addFundsEntity()
        }
        // A recipient of any other type falls to the else branch and throws
        // UnsupportedOperationException.
        return when (val recipient = recipientParams.recipient) {
            is RecipientWallet -> walletRecipientEntity(
                recipient,
                contactName = contactName
            )

            is RecipientBankCard -> bankCardRecipientEntity(recipient)
            is RecipientLinkedBankCard -> {
                // The linked card comes from recipientParams.elsaRo rather than from the recipient
                // object. A missing elsaRo, sbpParams or recipientInfo throws
                // IllegalArgumentException through requireNotNull.
                elsaRoEntity(requireNotNull(recipientParams.elsaRo))
            }

            is RecipientSbp -> sbpEntity(requireNotNull(recipientParams.sbpParams))
            is RecipientRepeatTransfer -> repeatTransferEntity(requireNotNull(recipientInfo))
            is RecipientBrabeNorPhone -> recipientInfo.let {
                // After this check, smart-casting lets brabeNorEntity take the narrowed type.
                // Null also fails the check.
                check(it is BankCardRecipientInfo) { "in case RecipientBrabeNorPhone, recipientInfo can only be BankCardRecipientInfo" }
                brabeNorEntity(it)
            }

            else -> throw UnsupportedOperationException("unsupported type $recipient")
        }
    }

    override fun createWalletEntity(
        walletBalance: YandexMoneyWalletBalance,
        option: TransferOptionWallet
    ): DirectionViewEntity {
        // Passes the stored context to walletEntity.
        return walletEntity(context, walletBalance, option)
    }

    override fun createSbpMe2MeEntity(
        transferOption: TransferOptionSbpMe2Me,
        participantSbpBank: SbpBank?
    ): DirectionViewEntity {
        // With no participant bank, the row shows the default SBP title and the generic SBP logo.
        // A bank with a null name but a known id gets the default title with that bank's logo.
        return DirectionViewEntity(
            title = participantSbpBank?.bankName ?: context.resources.getString(R.string.transfers_default_item_name_sbp_me2me),
            leftIcon = IconViewEntity(resId = participantSbpBank?.bankId
                ?.let {
                    bankManager.findBySbpId(it)
                        .logo
                        .getCircleResId(context.resources, context.packageName)
                } ?: R.drawable.ic_logo_sbp),
            subtitle = availabilityText(transferOption.availability),
            isDisabled = !transferOption.availability.available,
        )
    }

    /**
     * The amount field shows the charge before fees, while the charge field shows the
     * totalWithFees result for that charge and the fee. A missing SBP recipient leaves name, phone
     * and bank as empty strings.
     */
    override fun createSbpConfirmationViewModel(state: TransferFormState): ConfirmationSbpViewModel {
        val currency = state.getCurrency()
        // A null fee is treated as zero, and a zero fee then renders as an empty fee text through
        // isCanEmpty.
        val fee = state.getFee().orZero()
        val charge = state.getCharge()
        // The fee is wrapped in a Fee whose second amount is zero in the same currency.
        val totalCharge = totalWithFees(charge, Fee(MonetaryAmount(fee, currency), MonetaryAmount(BigDecimal.ZERO, currency)))
        val amount = amountText(charge, currency)
        val sbpParams = state.getRecipientParams()?.sbpParams
        val recipientName = sbpParams?.recipientMaskedName ?: ""
        val recipientPhone = sbpParams?.toNonBreakingSpaces() ?: ""
        val bankName = sbpParams?.sbpBank?.bankName ?: ""
        val feeText = amountText(fee, currency, isCanEmpty = true)
        val chargeText = amountText(totalCharge, currency)

        return ConfirmationSbpViewModel(
            amount = amount,
            recipientName = recipientName,
            recipientPhoneNumber = recipientPhone,
            bankName = bankName,
            fee = feeText,
            charge = chargeText
        )
    }


    override fun createLinkedBankCardEntity(transferOption: TransferOptionLinkedBankCard): DirectionViewEntity {
        val card = transferOption.toBankCard()
        // ifEmpty falls back to the masked number only for an empty title; a whitespace title is
        // shown as is.
        val bankName = transferOption.title.ifEmpty { cardResources.getMaskedNumber(card) }
        return DirectionViewEntity(
            title = bankName,
            leftIcon = IconViewEntity(resId = cardResources.getMaskLength(card)),
            subtitle = availabilityText(transferOption.availability),
            isDisabled = !transferOption.availability.available,
            value = card.cardNumber.maskedNumber()
        )
    }

    /**
     * The row for entering another card: a fixed title, a vector add-card icon, and an empty value
     * because no card exists yet.
     */
    override fun createBankCardOptionEntity(transferOption: TransferOptionBankCard): DirectionViewEntity {
        return DirectionViewEntity(
            title = context.getString(R.string.frg_secure_another_card),
            leftIcon = IconViewEntity(resId = R.drawable.ic_add_card_transfers, isVector = true),
            subtitle = availabilityText(transferOption.availability),
            isDisabled = !transferOption.availability.available,
            value = ""
        )
    }

    /**
     * SberPay has no card or balance data, so only availability drives its subtitle and disabled
     * state.
     */
    override fun createSberPayEntity(transferOption: TransferOptionSberPay): DirectionViewEntity {
        return DirectionViewEntity(
            title = context.getString(R.string.sberpay_transfer_option_item_title),
            leftIcon = IconViewEntity(resId = R.drawable.ic_sberpay_logo),
            subtitle = availabilityText(transferOption.availability),
            isDisabled = !transferOption.availability.available,
        )
    }

    /**
     * Placeholder row with a faded vector icon, used when no concrete option applies.
     */
    override fun createDefaultEntity(): DirectionViewEntity {
        return DirectionViewEntity(
            title = context.getString(R.string.empty_transfer_option_item_title),
            leftIcon = IconViewEntity(resId = R.drawable.ic_add, isVectorFade = true)
        )
    }

}
