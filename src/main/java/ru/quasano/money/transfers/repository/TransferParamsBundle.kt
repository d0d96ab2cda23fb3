/*
 * Wraps an Android Bundle that holds the parameters of a money-transfer screen, so they can travel
 * inside an Intent and be read back later. The public constructor flattens its arguments into the
 * Bundle through buildBundle, and each overridden property reads its own key back on first access.
 * putIntoIntent stores the Bundle under a single extra, and fromIntent and fromBundle rebuild the
 * wrapper from that extra. Each key string written in buildBundle has to match the one its
 * property reads. equals and hashCode cover only some of the fields.
 */
package ru.quasano.money.transfers.repository

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import common.extensions.computeHash
import extensions.fromMap
import ru.quasano.money.analytics.events.parameters.CategoryLevel
import ru.quasano.money.analytics.events.parameters.ReferrerInfo
import ru.quasano.money.contacts.domain.AmountHint
import ru.quasano.money.galvaRen.model.parcelable.ElsaRoParcelable
import ru.quasano.money.payments.model.PaymentForm
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.SbpBank
import ru.quasano.money.transfers.repository.parcelables.RecipientParcelable
import ru.quasano.money.transfers.repository.parcelables.TransferOptionParcelable
import ru.quasano.money.transfers.repository.parcelables.TransferOptionsParcelable
import transfer.options.TransferRecipientParams
import transfer.options.TransferScreenParams
import transfer.options.toStringMap

/**
 * The Bundle is expected to have the layout produced by buildBundle. Every property is lazy, so a
 * missing required key fails only when that property is first read, not when the wrapper is
 * constructed.
 */
class TransferParamsBundle private constructor(private val bundle: Bundle) : TransferScreenParams {

    override val paymentParams: Map<String, String> by lazy {
        // Reads the nested Bundle that buildBundle creates with fromMap under this same key.
        bundle.getBundle("ru.quasano.money.extra.PAYMENT_PARAMS").toStringMap()
    }

    override val paymentForm: PaymentForm? by lazy {
        bundle.getParcelable("paymentForm")
    }

    override val categoryLevel: CategoryLevel? by lazy {
        bundle.getParcelable("categoryLevel")
    }

    override val referrerInfo: ReferrerInfo by lazy {
        // Throws IllegalStateException on first access when "referrerInfo" is absent. For example,
        // a wrapper that fromIntent builds around its empty fallback Bundle fails here.
        checkNotNull(bundle.getParcelable<ReferrerInfo>("referrerInfo"))
    }

    override val tmxSessionId: String? by lazy {
        bundle.getString("tmxSessionId")
    }

    override val charge: MonetaryAmount? by lazy {
        bundle.getParcelable("charge")
    }

    override val transferOptionsParams: TransferOptionsParams? by lazy {
        // The options are rebuilt only when "transferOptions" holds a non-null value; otherwise
        // the whole property is null. The keys bankCard, csc and recipientInfo are written only
        // inside that same branch of buildBundle.
        bundle.getParcelable<TransferOptionsParcelable>("transferOptions")?.value?.let {
            val selectedOption =
                bundle.getParcelable<TransferOptionParcelable>("selectedTransferOption")?.value
            TransferOptionsParams(
                transferOptions = it,
                selectedTransferOption = selectedOption,
                bankCard = bundle.getParcelable("bankCard"),
                csc = bundle.getString("csc"),
                recipientInfo = bundle.getParcelable("recipientInfo"),
                amountHints = bundle.getParcelableArrayList<AmountHint>("amountHints"),
            )
        }
    }

    override val transferRecipientParams: TransferRecipientParams by lazy {
        // Throws IllegalArgumentException on first access when "recipient" is missing or wraps a
        // null value.
        requireNotNull(bundle.getParcelable<RecipientParcelable>("recipient")?.value).let {
            val message = bundle.getString("message")
            TransferRecipientParams(
                it,
                message,
                bundle.getParcelable("recipientSbp"),
                bundle.getParcelable<ElsaRoParcelable>("recipientElsaRo")?.value,
                bundle.getString("tmxSessionId")
            )
        }
    }

    override val isAddFunds: Boolean by lazy {
        // getBoolean returns false when the key is absent, which matches the constructor's
        // default.
        bundle.getBoolean("isAddFunds")
    }

    override val contactName: String? by lazy {
        bundle.getString("contactName")
    }

    override val participantSbpBank: SbpBank? by lazy {
        bundle.getParcelable("participantSbpBank")
    }

    /**
     * Public entry point: packs every argument into a new Bundle through buildBundle; referrer and
     * transferRecipientParams are required.
     */
    constructor(
        paymentParams: Map<String, String>,
        paymentForm: PaymentForm? = null,
        transferOptionsParams: TransferOptionsParams? = null,
        categoryLevel: CategoryLevel? = null,
        referrer: ReferrerInfo,
        tmxSessionId: String? = null,
        transferRecipientParams: TransferRecipientParams,
        charge: MonetaryAmount? = null,
        isAddFunds: Boolean = false,
        contactName: String? = null,
        participantSbpBank: SbpBank? = null,
    ) : this(
        buildBundle(
            paymentParams = paymentParams,
            paymentForm = paymentForm,
            transferOptions = transferOptionsParams,
            categoryLevel = categoryLevel,
            referrerInfo = referrer,
            tmxSessionId = tmxSessionId,
            transferRecipientParams = transferRecipientParams,
            charge = charge,
            isAddFunds = isAddFunds,
            contactName = contactName,
            sbpBank = participantSbpBank
        )
    )

    fun putIntoIntent(intent: Intent) {
        // fromIntent and fromBundle look up this same extra key, so a change here must be made in
        // all three places.
        intent.putExtra("ru.quasano.money.extra.TRANSFER_PARAMS_BUNDLE", bundle)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass rejects both null and any object of another class before the cast
        // below.
        if (javaClass != other?.javaClass) return false

        other as TransferParamsBundle

        // TextUtils.equals counts two null session ids as equal.
        if (!TextUtils.equals(tmxSessionId, other.tmxSessionId)) return false
        if (paymentParams.size != other.paymentParams.size) return false
        // Only the presence of each payment param key is compared, not its value
        for (entry in paymentParams.entries) {
            if (other.paymentParams[entry.key] == null) {
                return false
            }
        }
        // paymentForm, isAddFunds, contactName and participantSbpBank are never compared. Two
        // bundles that differ only in those fields are therefore equal.
        if (categoryLevel != other.categoryLevel) return false
        if (referrerInfo != other.referrerInfo) return false
        if (charge != other.charge) return false
        if (transferOptionsParams != other.transferOptionsParams) return false
        if (transferRecipientParams != other.transferRecipientParams) return false

        // All compared fields match.
        return true
    }

    /**
     * Combines exactly the fields that equals compares, and ignores payment param values just as
     * equals does. This keeps equal objects hashing to the same value.
     */
    override fun hashCode(): Int {
        // A null session id contributes 0, which matches TextUtils.equals treating two nulls as
        // equal.
        var result = tmxSessionId?.computeHash() ?: 0
        var paramsHash = 0
        // Sums the key hashes so the result does not depend on map iteration order; for example
        // keys "a" and "b" give the same sum in either order.
        paymentParams.keys.forEach { paramsHash += it.hashCode() }
        result = 31 * result + paramsHash
        result = 31 * result + (categoryLevel?.hashCode() ?: 0)
        result = 31 * result + referrerInfo.hashCode()
        result = 31 * result + (charge?.hashCode() ?: 0)
        result = 31 * result + (transferOptionsParams?.hashCode() ?: 0)
        result = 31 * result + transferRecipientParams.hashCode()
        return result
    }

    companion object Factory {

        private fun buildBundle(
            paymentParams: Map<String, String>,
            paymentForm: PaymentForm?,
            transferOptions: TransferOptionsParams?,
            categoryLevel: CategoryLevel?,
            referrerInfo: ReferrerInfo,
            tmxSessionId: String?,
            transferRecipientParams: TransferRecipientParams,
            charge: MonetaryAmount?,
            isAddFunds: Boolean,
            contactName: String?,
            sbpBank: SbpBank?,
        ): Bundle {
            return Bundle().apply {
                // fromMap turns the map into a nested Bundle, which paymentParams later converts
                // back with toStringMap.
                putBundle("ru.quasano.money.extra.PAYMENT_PARAMS", fromMap(paymentParams))
                putParcelable("paymentForm", paymentForm)
                // When transferOptions is null, none of these keys are written, so
                // transferOptionsParams reads back as null.
                transferOptions?.let { options ->
                    putParcelable(
                        "transferOptions",
                        TransferOptionsParcelable(options.transferOptions)
                    )
                    putParcelable(
                        "selectedTransferOption",
                        TransferOptionParcelable(options.selectedTransferOption)
                    )
                    putParcelable("bankCard", options.bankCard)
                    putString("csc", options.csc)
                    putParcelable("recipientInfo", options.recipientInfo)
                    options.amountHints?.let {
                        // putParcelableArrayList requires an ArrayList, so the list is copied into
                        // one. When amountHints is null, the key is left out and reads back as
                        // null.
                        putParcelableArrayList("amountHints", ArrayList(it))
                    }
                }
                putParcelable("categoryLevel", categoryLevel)
                putParcelable("referrerInfo", referrerInfo)
                // This value is written first so that the recipient's session id further down can
                // overwrite it under the same key.
                putString("tmxSessionId", tmxSessionId)
                putParcelable(
                    "recipient",
                    RecipientParcelable(transferRecipientParams.recipient)
                )
                // Each optional recipient field is stored only when it is non-null. When it is
                // absent, the matching getter in transferRecipientParams returns null.
                transferRecipientParams.message?.let {
                    putString("message", it)
                }
                transferRecipientParams.sbpParams?.let {
                    putParcelable("recipientSbp", it)
                }
                transferRecipientParams.elsaRo?.let {
                    putParcelable(
                        "recipientElsaRo",
                        ElsaRoParcelable(it)
                    )
                }
                // The recipient's session id, when present, replaces the one given directly
                transferRecipientParams.tmxSessionId?.let {
                    putString("tmxSessionId", it)
                }
                putParcelable("charge", charge)
                putBoolean("isAddFunds", isAddFunds)
                putString("contactName", contactName)
                putParcelable("participantSbpBank", sbpBank)
            }
        }

        /**
         * Falls back to an empty Bundle, so this never returns null. On that fallback,
         * referrerInfo and transferRecipientParams throw when they are first read.
         */
        fun fromIntent(intent: Intent): TransferParamsBundle =
            TransferParamsBundle(
                intent.getBundleExtra("ru.quasano.money.extra.TRANSFER_PARAMS_BUNDLE")
                    ?: Bundle()
            )

        /**
         * Unlike fromIntent, this returns null when the extra key is absent instead of wrapping an
         * empty Bundle.
         */
        fun fromBundle(bundle: Bundle): TransferParamsBundle? =
            bundle.getBundle("ru.quasano.money.extra.TRANSFER_PARAMS_BUNDLE")
                ?.let { TransferParamsBundle(it) }
    }
}
