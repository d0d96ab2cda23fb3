/*
 * Turns informer domain models into what the UI shows: list items, a promo popup, a group title
 * and single-informer view data. toInformerItem is the main entry point. It picks the text and
 * icon from the model's type, and casts the model to its subclass when that type carries data. For
 * blocked wallets, several private BlockReason mappers each supply one piece: title text, group
 * title, content and action text. These mappers are matched exhaustively over the enum, so a new
 * BlockReason must be added to each of them.
 */
package informer

import android.content.Context
import androidx.annotation.PluralsRes
import io.you.money.R
import ru.quasano.money.informer.domain.InformerModel
import ru.quasano.money.informer.domain.OTPPushCodeInformer
import ru.quasano.money.informer.domain.PendingInformer
import ru.quasano.money.informer.domain.SupportInformer
import ru.quasano.money.informer.domain.WalletBlockedInformer
import ru.quasano.money.informer.presentation.SingleInformerViewDataModel
import ru.quasano.money.informer.presentation.WalletBlockedActionGroup
import ru.quasano.money.wallet.model.loyalty.BlockReason
import ru.quasano.money.wallet.model.pendingConfirmations.PendingConfirmation
import ru.evtatia.sdk.gui.dialog.PopupContent
import payment.form.DigitTextUtils.getPluralOrString

/**
 * Builds a popup from a support informer's emergency alert, using its title as the title and its
 * message as the status text. The caller must pass a SupportInformer, because any other
 * InformerModel fails the cast below.
 */
fun toPromoContent(informerModel: InformerModel): PopupContent.PromoContent {
    val informer = informerModel as SupportInformer
    return PopupContent.PromoContent(
        title = informer.emergencyAlert.title,
        iconRes = R.drawable.il_chat,
        statusText = informer.emergencyAlert.message
    )
}

/**
 * With exactly one confirmation the title names that operation. Any other count uses the plural
 * count text, so 3 confirmations give the plural form for 3. An empty list gives size 0, which
 * yields an empty string rather than an index error.
 */
private fun pendingOperationTitle(context: Context, confirmations: List<PendingConfirmation>): String {
    val onlyOneConfirmation = confirmations.size == 1
    return if (onlyOneConfirmation) {
        context.getString(R.string.operation_informer_title, confirmations[0].operationName)
    } else {
        pluralCountText(context, confirmations.size, R.plurals.operations_plural)
    }
}

/**
 * A quantity of zero or below returns an empty string and never reaches the plural lookup. A
 * positive quantity is passed twice to the shared helper.
 */
private fun pluralCountText(context: Context, quantity: Int, @PluralsRes stringId: Int): String =
    if (quantity > 0) {
        getPluralOrString(context.resources, stringId, 0, quantity, quantity)
    } else {
        ""
    }

/**
 * This is an exhaustive expression when over the enum, so adding a BlockReason will not compile
 * until it is mapped here. Both recurrent-payment fraud reasons map to the same group.
 */
fun BlockReason.toActionGroup(): WalletBlockedActionGroup =
    when(this) {
        BlockReason.IDENTIFICATION_REQUIRED,
        BlockReason.INVALID_PASSPORT_DATA,
        BlockReason.UNAUTHORIZED_ACCESS,
        BlockReason.SUSPICIOUS_ACTIVITY_IDENTIFICATION_REQUIRED,
        BlockReason.IDENTIFICATION_REQUIRED_PASSPORT_ISSUES ->
            WalletBlockedActionGroup.IDENTIFICATION


        BlockReason.PASSPORT_SCAN_REQUIRED,
        BlockReason.NO_ALTERNATIVE_AUTHORIZATION,
        BlockReason.SUSPICIOUS_ACTIVITY_SUPPORT_CONTACT_REQUIRED,
        BlockReason.SUSPICIOUS_FINANCIAL_ACTIVITY_SUPPORT_CONTACT_REQUIRED ->
            WalletBlockedActionGroup.SUPPORT

        BlockReason.FRAUD_WITH_RECURRENT_PAYMENTS ->
            WalletBlockedActionGroup.PREPAID

        BlockReason.CLAMANT_FRAUD_WITH_RECURRENT_PAYMENTS ->
            WalletBlockedActionGroup.PREPAID
    }

/**
 * The action text is derived from the action group, not from the reason itself. For example,
 * UNAUTHORIZED_ACCESS maps to IDENTIFICATION, which gives the identification action text. All
 * reasons in one group therefore share one action text.
 */
private fun BlockReason.actionTextRes(): Int =
    when(toActionGroup()) {
        WalletBlockedActionGroup.IDENTIFICATION ->
            R.string.wallet_blocked_action_text_identification
        WalletBlockedActionGroup.SUPPORT ->
            R.string.wallet_blocked_action_text_support
        WalletBlockedActionGroup.PREPAID ->
            R.string.wallet_blocked_action_text_prepaid
    }

/**
 * Picks the body text for each reason. The two suspicious-activity reasons share one text even
 * though toActionGroup places them in different groups, SUPPORT and IDENTIFICATION.
 */
private fun BlockReason.contentRes(): Int =
    when (this) {
        BlockReason.IDENTIFICATION_REQUIRED ->
            R.string.wallet_blocked_content_identification_required
        BlockReason.PASSPORT_SCAN_REQUIRED ->
            R.string.wallet_blocked_content_passport_scan_required
        BlockReason.NO_ALTERNATIVE_AUTHORIZATION ->
            R.string.wallet_blocked_content_no_alternative_authorization
        BlockReason.SUSPICIOUS_ACTIVITY_SUPPORT_CONTACT_REQUIRED,
        BlockReason.SUSPICIOUS_ACTIVITY_IDENTIFICATION_REQUIRED ->
            R.string.wallet_blocked_content_suspicious_activity
        BlockReason.INVALID_PASSPORT_DATA ->
            R.string.wallet_blocked_content_invalid_passport_data
        BlockReason.UNAUTHORIZED_ACCESS ->
            R.string.wallet_blocked_content_possible_unauthorized_access
        BlockReason.IDENTIFICATION_REQUIRED_PASSPORT_ISSUES ->
            R.string.wallet_blocked_content_passport_issues
        BlockReason.SUSPICIOUS_FINANCIAL_ACTIVITY_SUPPORT_CONTACT_REQUIRED ->
            R.string.wallet_blocked_content_financial_activity

        // The recurrent-payment fraud reasons are split here: only the CLAMANT variant gets the
        // indefinite-restriction text, although both share a group and a title.
        BlockReason.FRAUD_WITH_RECURRENT_PAYMENTS ->
            R.string.wallet_blocked_content_virtual_card_restriction
        BlockReason.CLAMANT_FRAUD_WITH_RECURRENT_PAYMENTS ->
            R.string.wallet_blocked_indefinitely_content_virtual_card_restriction
    }

/**
 * Returns resolved text rather than an id, so it needs a Context. Seven reasons share the general
 * suspended-payments title, and only the passport-issues and financial-activity reasons get their
 * own.
 */
private fun BlockReason.blockedTitleText(context: Context): String =
    when (this) {
        BlockReason.IDENTIFICATION_REQUIRED,
        BlockReason.PASSPORT_SCAN_REQUIRED,
        BlockReason.NO_ALTERNATIVE_AUTHORIZATION,
        BlockReason.SUSPICIOUS_ACTIVITY_SUPPORT_CONTACT_REQUIRED,
        BlockReason.INVALID_PASSPORT_DATA,
        BlockReason.UNAUTHORIZED_ACCESS,
        BlockReason.SUSPICIOUS_ACTIVITY_IDENTIFICATION_REQUIRED ->
            context.getString(R.string.user_blocked_informer_title_your_payments_suspended)

        BlockReason.IDENTIFICATION_REQUIRED_PASSPORT_ISSUES ->
            context.getString(R.string.user_blocked_informer_title_payments_suspended)

        BlockReason.SUSPICIOUS_FINANCIAL_ACTIVITY_SUPPORT_CONTACT_REQUIRED ->
            context.getString(R.string.user_blocked_informer_title_write_to_support)

        BlockReason.FRAUD_WITH_RECURRENT_PAYMENTS,
        BlockReason.CLAMANT_FRAUD_WITH_RECURRENT_PAYMENTS ->
            context.getString(R.string.user_blocked_informer_title_virtual_card_restriction)
    }

/**
 * Returns a string resource id for the group title, so no Context is needed here. It is more
 * fine-grained than blockedTitleText, mapping most reasons to their own title.
 */
private fun BlockReason.blockedTitleRes(): Int =
    when (this) {
        BlockReason.IDENTIFICATION_REQUIRED ->
            R.string.wallet_blocked_title_identification_required
        BlockReason.PASSPORT_SCAN_REQUIRED ->
            R.string.wallet_blocked_title_passport_scan_required
        BlockReason.NO_ALTERNATIVE_AUTHORIZATION ->
            R.string.wallet_blocked_title_no_alternative_authorization
        BlockReason.SUSPICIOUS_ACTIVITY_SUPPORT_CONTACT_REQUIRED,
        BlockReason.SUSPICIOUS_ACTIVITY_IDENTIFICATION_REQUIRED ->
            R.string.wallet_blocked_title_suspicious_activity
        BlockReason.INVALID_PASSPORT_DATA ->
            R.string.wallet_blocked_title_invalid_passport_data
        BlockReason.UNAUTHORIZED_ACCESS ->
            R.string.wallet_blocked_title_possible_unauthorized_access
        BlockReason.IDENTIFICATION_REQUIRED_PASSPORT_ISSUES ->
            R.string.wallet_blocked_title_passport_issues
        BlockReason.SUSPICIOUS_FINANCIAL_ACTIVITY_SUPPORT_CONTACT_REQUIRED ->
            R.string.wallet_blocked_title_financial_questions

        BlockReason.FRAUD_WITH_RECURRENT_PAYMENTS,
        BlockReason.CLAMANT_FRAUD_WITH_RECURRENT_PAYMENTS ->
            R.string.wallet_blocked_title_virtual_card_restriction
    }

/**
 * Dispatches on the model's type tag. Where a branch casts this to a subclass, the tag must match
 * the subclass, or the cast fails. Every branch except WALLET_BLOCKED returns a plain InformerView
 * holding only text and icon.
 */
fun InformerModel.toInformerItem(context: Context): InformerViewModel =
    when (type) {
        // The text depends on how many pending confirmations there are; see pendingOperationTitle.
        InformerModel.Type.OPEN_PENDING_CONFIRMATIONS ->
            InformerView(
                informerModel = this,
                text = pendingOperationTitle(context, (this as PendingInformer).pending),
                iconRes = R.drawable.ic_sandglass_m
            )
        InformerModel.Type.FULL_IDENTIFICATION_CONFIRMATION -> {
            InformerView(
                informerModel = this,
                text = context.getString(R.string.full_identification_approve_informer_text),
                iconRes = R.drawable.ic_identification_m
            )
        }
        InformerModel.Type.PERIODIC_IDENTIFICATION_CONFIRMATION -> {
            InformerView(
                informerModel = this,
                text = context.getString(R.string.periodic_identification_approve_informer_text),
                iconRes = R.drawable.ic_attention_m
            )
        }
        InformerModel.Type.SBER_ID_PERSONAL_DATA -> {
            InformerView(
                informerModel = this,
                text = context.getString(R.string.sber_id_personal_data_approve_informer_text),
                iconRes = R.drawable.ic_identification_m
            )
        }
        // The text is the alert title of the support model, not a string resource.
        InformerModel.Type.SUPPORT -> {
            InformerView(
                informerModel = this,
                text = (this as SupportInformer).emergencyAlert.title,
                iconRes = R.drawable.ic_attention_m
            )
        }
        InformerModel.Type.UNCOMPLETED_TRANSFERS -> {
            InformerView(
                informerModel = this,
                text = context.getString(R.string.informer_uncompleted_transfers),
                iconRes = R.drawable.ic_to_wallet_m
            )
        }
        InformerModel.Type.POS_CREDIT -> {
            InformerView(
                informerModel = this,
                text = context.getString(R.string.pos_credit_informer_title),
                iconRes = R.drawable.shopping_ic_credit_l
            )
        }
        InformerModel.Type.CHAT -> {
            InformerView(
                informerModel = this,
                text = context.getString(R.string.chat_informer_title),
                iconRes = R.drawable.ic_help_l
            )
        }
        // The text shown is the push message itself, so it changes with each informer instance.
        InformerModel.Type.OTP_PUSH_CODE -> {
            val informerPushCode = this as OTPPushCodeInformer
            InformerView(
                informerModel = this,
                text = informerPushCode.pushMessage,
                iconRes = R.drawable.ic_bell_m
            )
        }
        // The cast in the blockReason argument smart-casts this for the arguments after it, so the
        // later this.blockReason reads compile only because that argument comes first. Keep the
        // order if you reorder arguments. This is the only branch that carries group title,
        // content and action resources alongside the text.
        InformerModel.Type.WALLET_BLOCKED ->
            WalletBlockedInformerViewModel(
                informerModel = this,
                blockReason = (this as WalletBlockedInformer).blockReason,
                text = this.blockReason.blockedTitleText(context),
                iconRes = R.drawable.ic_catalog_credit_m,
                groupTitleRes = this.blockReason.blockedTitleRes(),
                actionGroupTextRes = this.blockReason.contentRes(),
                actionTextRes = this.blockReason.actionTextRes()
            )
    }

/**
 * Формирование заголовка для группы Информеров
 * */
internal fun List<InformerViewModel>.groupTitle(context: Context): String =
    when {
        // The OTP title is chosen only when every item is an OTP push informer. A list of two OTP
        // items and one chat item gets the generic title. An empty list also gets the OTP title,
        // because all returns true when there are no elements.
        all { it.informerModel.type == InformerModel.Type.OTP_PUSH_CODE } ->
            context.getString(R.string.otp_push_code_informers_title)
        else ->
            context.getString(R.string.informers_card_title)
    }

/**
 * Copies only the model, text and icon. Extra fields held by WalletBlockedInformerViewModel, such
 * as the block reason and its resource ids, are not carried into the single-informer data.
 */
internal fun InformerViewModel.toSingleInformerViewData(): SingleInformerViewDataModel {
    return SingleInformerViewDataModel(
        this.informerModel,
        this.text,
        this.iconRes
    )
}
