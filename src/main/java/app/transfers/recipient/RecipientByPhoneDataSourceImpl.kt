/*
 * Turns the phone number in RecipientByPhoneParams into the next screen action by calling the
 * transfer and SBP repositories. fetchInitialState opens an SBP session and then asks for the
 * default bank of the digits-only phone. fetchRecipientOptions loads the recipient types, requests
 * transfer options for each available type and assembles the recipient items. selectItem maps a
 * tapped item to an action, and only wallet items query transfer options again. Repository
 * failures become error actions, except a RuleFailure that carries a rule, which only leaves that
 * type's items out.
 */
package app.transfers.recipient

import android.content.Context
import api.result.Outcome
import app.extensions.filterDigits
import app.transfer.model.Recipient
import app.transfer.model.RecipientBrabeNorPhone
import app.transfer.model.RecipientWallet
import app.transfer.model.isAvailable
import app.remoteconfig.RemoteConfigProvider
import app.card.CardNumberHelper
import bank.lookup.BankFinder
import talterel.toAmountHints
import recipient.list.HintItem
import recipient.list.PlaceholderItem
import recipient.list.RecipientItem
import recipient.list.BrabeNorRecipientItem
import recipient.list.WalletRecipientItem
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.banks.model.BankCard
import ru.quasano.money.contacts.domain.AmountHint
import ru.quasano.money.core.utils.text.phone.PhoneNumberUtils
import ru.quasano.money.transfers.api.model.BankCardRecipientInfo
import ru.quasano.money.transfers.api.model.RecipientInfo
import ru.quasano.money.transfers.api.model.RecipientType
import ru.quasano.money.transfers.api.model.RecipientTypeOption
import ru.quasano.money.transfers.api.model.TransferOption
import ru.quasano.money.transfers.api.model.TransferOptionAvailability
import ru.quasano.money.transfers.api.model.TransferOptionWallet
import ru.quasano.money.transfers.recipient.PhoneRecipientType
import app.recipient.PhoneRecipientTypeResolver
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.Close
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.Refresh
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.ShowError
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.ShowRecipients
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.ShowSbpError
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.StartSbpTransfer
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.StartToTransferForm
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.StartToWalletTransfer
import ru.quasano.money.transfers.recipientByPhone.RecipientByPhoneAction.StartBrabeNorTransfer
import ru.quasano.money.transfers.recipientByPhone.model.RecipientByPhoneParams
import ru.quasano.money.transfers.repository.TransferOptionsParams
import ru.quasano.money.transfers.repository.TransferParamsBundle
import transfer.options.RuleFailure
import transfer.options.SbpTransferApiRepository
import transfer.options.TransferApiRepository
import transfer.options.TransferRecipientParams
import transfers.api.TransferOptionSuccessResponse

/**
 * Holds no mutable state, so each call works only from the constructor values and fresh repository
 * responses. context is used only to resolve bank icons, and applicationConfig only gates the SBP
 * placeholder.
 */
internal class RecipientByPhoneDataSourceImpl(
    private val context: Context,
    private val recipientParams: RecipientByPhoneParams,
    private val transferApiRepository: TransferApiRepository,
    private val sbpTransferApiRepository: SbpTransferApiRepository,
    private val banksManager: BankFinder,
    private val referrerInfo: ReferrerInfo,
    private val applicationConfig: RemoteConfigProvider,
) : RecipientByPhoneDataSource {

    override suspend fun fetchInitialState(): RecipientByPhoneAction {
        // The two SBP calls must run in this order because the default-bank lookup needs the
        // requestId of the session opened first. A failure at either step ends in ShowSbpError,
        // never ShowError.
        return when (val sbpSessionRequest = sbpTransferApiRepository.sbpRequestId()) {
            is Outcome.Success -> {
                val requestId = sbpSessionRequest.value.requestId
                // Keeps only the digits, so "+1 (23) 45" becomes "12345", and that same value goes
                // into StartSbpTransfer.
                val sbpFormattedPhone = recipientParams.phoneNumber.filterDigits()
                when (val response = sbpTransferApiRepository.sbpDefaultBank(requestId, sbpFormattedPhone)) {
                    is Outcome.Success -> StartSbpTransfer(sbpFormattedPhone, requestId, response.value.bankId)
                    is Outcome.Failure -> ShowSbpError(response.error)
                }
            }
            is Outcome.Failure -> ShowSbpError(sbpSessionRequest.error)
        }
    }

    /**
     * 1) Получение доступных типов получателей через API
     * 2) Построение списка получателей по доступным типам
     */
    override suspend fun fetchRecipientOptions(): RecipientByPhoneAction {
        // Options whose type is null are dropped before the list is built. If this first call
        // fails, the result is ShowError and no per-type requests are made.
        return when (val recipientTypeOptions = transferApiRepository.recipientTypeOptions()) {
            is Outcome.Success -> {
                val successfulResponseOptions = recipientTypeOptions.value
                    .filter { it.type != null }
                // buildRecipientItems fails only when a per-type transfer-options request fails
                // without a rule, and that failure is passed on as ShowError.
                when (val recipientItems = buildRecipientItems(successfulResponseOptions, recipientParams)) {
                    is Outcome.Success -> ShowRecipients(recipientItems.value)
                    is Outcome.Failure -> ShowError(recipientItems.error)
                }
            }
            is Outcome.Failure -> ShowError(recipientTypeOptions.error)
        }
    }

    /**
     * Wallet items request transfer options again for the recipient stored in their bundle, so
     * ambiguity is checked at selection time. BrabeNor items start their transfer with the bundle
     * built for the list, the placeholder closes the screen and the hint asks for a refresh.
     */
    override suspend fun selectItem(item: RecipientItem): RecipientByPhoneAction = when (item) {
        is WalletRecipientItem -> toRecipientState(
            transferApiRepository.transferOptions(item.transferParamsBundle.transferRecipientParams.recipient),
            item.transferParamsBundle
        )
        is BrabeNorRecipientItem -> StartBrabeNorTransfer(item.transferParamsBundle)
        is PlaceholderItem -> Close
        is HintItem -> Refresh
    }

    /**
     * paymentParams is always empty. The preselected option is the first TransferOptionWallet in
     * the list, or null if there is none. contactName stays null unless given, as on the BrabeNor
     * path.
     */
    private fun buildTransferParams(
        transferOptions: List<TransferOption>,
        recipient: Recipient,
        recipientInfo: RecipientInfo?,
        amountHints: List<AmountHint>?,
        contactName: String? = null
    ) = TransferParamsBundle(
        paymentParams = emptyMap(),
        transferOptionsParams = TransferOptionsParams(
            transferOptions = transferOptions,
            selectedTransferOption = transferOptions.firstOrNull { it is TransferOptionWallet },
            recipientInfo = recipientInfo,
            amountHints = amountHints
        ),
        referrer = referrerInfo,
        transferRecipientParams = TransferRecipientParams(
            recipient = recipient
        ),
        contactName = contactName,
    )

    private fun buildBrabeNorRecipientItems(
        recipient: RecipientBrabeNorPhone,
        response: Outcome.Success<TransferOptionSuccessResponse>,
    ): Outcome<List<BrabeNorRecipientItem>> {
        // Only a BankCardRecipientInfo with a non-null brabeNorInfo gives an item, and at most
        // one. Any other recipient info yields an empty list, so this never returns a Failure.
        return when (val recipientInfo = response.value.recipientInfo) {
            is BankCardRecipientInfo -> {
                val panFragment = recipientInfo.panFragment
                // Masks the middle of the card number: fragments 123456 and 7890 give
                // 123456****7890.
                val pan = "${panFragment.first}****${panFragment.last}"
                val cardNumber = CardNumberHelper.detectBrand(panFragment.first)
                // This BankCard holds only the masked number and the detected brand, and is built
                // so that findByCard can find the issuing bank's logo.
                val cardMock = BankCard(
                    cardNumber = pan, cardBrand = cardNumber
                )
                val brabeNorInfo = recipientInfo.brabeNorInfo
                if (brabeNorInfo != null) {
                    val transferParamsBundle = buildTransferParams(
                        response.value.items, recipient,
                        recipientInfo, response.value.sumHints.toAmountHints()
                    )
                    val bankIconId = banksManager.findByCard(cardMock).logo.getCircleResId(
                        context.resources, context.packageName
                    )
                    // The title argument falls back to the id when null, and the card type name
                    // falls back to an empty string. The last PAN fragment is shown after two
                    // dots, for example "•• 7890".
                    Outcome.Success(
                        listOf(
                            BrabeNorRecipientItem(
                                bankIconId, brabeNorInfo.issuerName, brabeNorInfo.title ?: brabeNorInfo.id,
                                "•• ${panFragment.last}", brabeNorInfo.cardType?.typeName ?: "",
                                transferParamsBundle
                            )
                        )
                    )
                } else {
                    Outcome.Success(emptyList())
                }
            }
            else -> Outcome.Success(emptyList())
        }
    }

    /**
     * Always returns exactly one wallet item. The banner text in the bundle and the subtitle both
     * use the contact name, or the raw phone number when the name is null.
     */
    private fun buildEvtaTiaItems(
        recipient: RecipientWallet,
        response: Outcome.Success<TransferOptionSuccessResponse>
    ): Outcome<List<WalletRecipientItem>> {
        val responseOptions = response.value.items
        val recipientInfo = response.value.recipientInfo
        val contactTransferBannerText = recipientParams.contactName ?: recipientParams.phoneNumber
        val transferParamsBundle = buildTransferParams(
            responseOptions, recipient, recipientInfo,
            response.value.sumHints.toAmountHints(), contactTransferBannerText
        )
        return Outcome.Success(
            listOf(
                WalletRecipientItem(
                    subTitle = recipientParams.contactName ?: recipientParams.phoneNumber,
                    transferParamsBundle = transferParamsBundle
                )
            )
        )
    }

    private fun toRecipientState(
        transferOptionsResponse: Outcome<TransferOptionSuccessResponse>,
        transferParamsBundle: TransferParamsBundle
    ): RecipientByPhoneAction {
        // If any option is flagged RECIPIENT_AMBIGUITY, the user goes to the transfer form with
        // the raw phone number. Otherwise the wallet transfer starts with the bundle built
        // earlier, not one rebuilt from this response.
        return when (transferOptionsResponse) {
            is Outcome.Success -> if (transferOptionsResponse.value.hasRecipientAmbiguity()) {
                StartToTransferForm(recipientParams.phoneNumber)
            } else {
                StartToWalletTransfer(transferParamsBundle)
            }
            is Outcome.Failure -> ShowError(transferOptionsResponse.error)
        }
    }

    private fun TransferOptionSuccessResponse.hasRecipientAmbiguity(): Boolean {
        return items.any { it.availability.reason == TransferOptionAvailability.Reason.RECIPIENT_AMBIGUITY }
    }

    /**
     * Items are added in a fixed order: wallet items, then BrabeNor items, then the SBP
     * placeholder, then the hint. The two loads run one after the other, and the first failure
     * that is not absorbed is returned at once, dropping any items gathered so far. BrabeNor and
     * placeholder entries need the phone to resolve as PHONE_RU, and the placeholder also needs
     * the remote config loaded.
     */
    @Suppress("ComplexCondition")
    private fun buildRecipientItems(
        recipientTypeOptions: List<RecipientTypeOption>,
        recipientParams: RecipientByPhoneParams
    ): Outcome<List<RecipientItem>> {
        val currentRecipientItems = mutableListOf<RecipientItem>()
        // Resolved once and shared by the BrabeNor and SBP checks below.
        val phoneRecipientType = with(PhoneRecipientTypeResolver) { recipientParams.phoneNumber.detectRecipientType() }
        when {
            hasRecipientType(recipientTypeOptions, RecipientType.YOO_MONEY) -> {
                when (val recipientItemsToAdd = loadEvtaTiaItems()) {
                    is Outcome.Success -> currentRecipientItems.addAll(recipientItemsToAdd.value)
                    is Outcome.Failure -> return recipientItemsToAdd
                }
            }
        }
        when {
            hasRecipientType(recipientTypeOptions, RecipientType.VISA_ALIAS_PHONE) &&
                    phoneRecipientType == PhoneRecipientType.PHONE_RU -> {
                when (val recipientItemsToAdd = loadBrabeNorRecipientItems()) {
                    is Outcome.Success -> currentRecipientItems.addAll(recipientItemsToAdd.value)
                    is Outcome.Failure -> return recipientItemsToAdd
                }
            }
        }
        when {
            hasRecipientType(recipientTypeOptions, RecipientType.SBP)
                    && phoneRecipientType == PhoneRecipientType.PHONE_RU
                    && applicationConfig.isLoaded
            -> {
                currentRecipientItems.add(PlaceholderItem)
            }
        }
        // The hint is added whenever no BrabeNor item was found. A lone wallet item gives [wallet,
        // hint], a BrabeNor item suppresses the hint, and no available types give just [hint], so
        // the list is never empty.
        val showHint = currentRecipientItems.filterIsInstance<BrabeNorRecipientItem>().none()
        if (showHint) currentRecipientItems.add(HintItem)
        return Outcome.Success(currentRecipientItems)
    }

    /**
     * A type counts only when an option both matches it and reports isAvailable, so a matching but
     * unavailable option is ignored.
     */
    private fun hasRecipientType(
        options: List<RecipientTypeOption>,
        recipientType: RecipientType
    ) = options.any { it.type == recipientType && it.isAvailable }

    private fun loadBrabeNorRecipientItems(): Outcome<List<BrabeNorRecipientItem>> {
        val phone = recipientParams.phoneNumber.formatPhone()
        // The alias id is the formatted phone without its leading plus sign, built the same way as
        // the wallet recipient's destination.
        val recipient = RecipientBrabeNorPhone(type = RecipientType.VISA_ALIAS_PHONE, id = phone)
        return when (val transferOptionsResponse = transferApiRepository.transferOptions(recipient)) {
            is Outcome.Success -> buildBrabeNorRecipientItems(recipient, transferOptionsResponse)
            is Outcome.Failure -> when ((transferOptionsResponse.error as? RuleFailure)?.rule) {
                null -> transferOptionsResponse
                else -> Outcome.Success(emptyList())
            }
        }
    }

    private fun loadEvtaTiaItems(): Outcome<List<WalletRecipientItem>> {
        // walletAutoselect is set. The failure handling below mirrors the BrabeNor load: only a
        // RuleFailure with a rule turns into an empty list.
        val recipient = RecipientWallet(
            type = RecipientType.YOO_MONEY,
            to = recipientParams.phoneNumber.formatPhone(),
            walletAutoselect = true
        )
        return when (val transferOptionsResponse = transferApiRepository.transferOptions(recipient)) {
            is Outcome.Success -> buildEvtaTiaItems(recipient, transferOptionsResponse)
            is Outcome.Failure -> when ((transferOptionsResponse.error as? RuleFailure)?.rule) {
                null -> transferOptionsResponse
                else -> Outcome.Success(emptyList())
            }
        }
    }

    /**
     * Drops a single leading plus sign from whatever formatNumber returns, and leaves output
     * without one unchanged.
     */
    private fun String.formatPhone() = PhoneNumberUtils.formatNumber(this).removePrefix("+")
}
