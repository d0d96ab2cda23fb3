/*
 * Holds the values for an offer details view and makes them passable through an Android Parcel by
 * hand-written Parcelable code. writeToParcel writes the fields in one fixed order, and
 * CREATOR.createFromParcel reads them back in exactly that order, because a Parcel stores no field
 * names. Nullable nested objects and the enum are preceded by a 0/1 presence int, lists by their
 * size, and booleans are stored as 1/0 ints. Any field added, removed or reordered must change
 * both methods the same way.
 */
package ru.quasano.money.offers.details.presentation.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import ru.quasano.money.offers.api.model.PinDisplayType
import ru.quasano.money.offers.entity.MerchantInfoViewEntity

/**
 * Вью-объект для отображения деталей предложения
 */
data class OfferDetailsViewEntity(
    val backgroundImageUrl: String?,
    @ColorInt val backgroundColor: Int,
    val merchantInfo: MerchantInfoViewEntity?,

    val discountTitle: String?,
    val discountTitleType: Int,
    val description: String?,

    val acceptUrl: String?,
    val pinBarcode: String?,
    val pinDisplayType: PinDisplayType?,
    val pinCodeText: String?,

    val cashbackTransferTerm: String?,
    val conditions: List<CashbackDescriptionRowViewEntity>,
    val comment: String?,
    val merchantDescription: String?,
    val supportDescription: String?,

    val acceptActionVisible: Boolean,
    val operations: List<CashbackRedeemOperationsViewEntity>,

    val accepted: Boolean,
    val isAdvertising: Boolean,

    val acceptProgress: Boolean,
    val actionLabel: String,
    val isCashback: Boolean,

    val readonlyMode: Boolean
) : Parcelable {

    /**
     * Returning 0 declares that the written contents include no special objects such as file
     * descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundImageUrl)
        parcel.writeInt(backgroundColor)
        // nullable values are preceded by a presence flag
        if (merchantInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            merchantInfo.writeToParcel(parcel, flags)
        }

        parcel.writeString(discountTitle)
        parcel.writeInt(discountTitleType)
        parcel.writeString(description)

        parcel.writeString(acceptUrl)
        parcel.writeString(pinBarcode)
        if (pinDisplayType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum travels by its constant name, and the reader rebuilds it with valueOf,
            // which throws IllegalArgumentException for a name PinDisplayType does not have.
            parcel.writeString(pinDisplayType.name)
        }
        parcel.writeString(pinCodeText)

        parcel.writeString(cashbackTransferTerm)
        // The count comes before the elements so the reader knows how many rows to read; an empty
        // list writes only 0.
        parcel.writeInt(conditions.size)
        for (condition in conditions) {
            condition.writeToParcel(parcel, flags)
        }
        parcel.writeString(comment)
        parcel.writeString(merchantDescription)
        parcel.writeString(supportDescription)

        // Booleans become 1 or 0 and are read back as != 0.
        parcel.writeInt(if (acceptActionVisible) 1 else 0)
        parcel.writeInt(operations.size)
        for (operation in operations) {
            operation.writeToParcel(parcel, flags)
        }

        parcel.writeInt(if (accepted) 1 else 0)
        parcel.writeInt(if (isAdvertising) 1 else 0)

        parcel.writeInt(if (acceptProgress) 1 else 0)

        // actionLabel is non-null, so it gets no presence flag, and the reader applies !! to it.
        parcel.writeString(actionLabel)
        parcel.writeInt(if (isCashback) 1 else 0)
        parcel.writeInt(if (readonlyMode) 1 else 0)
    }

    /**
     * The companion named CREATOR supplies the static CREATOR field that Parcelable lookup needs,
     * so Kotlin code may never reference it.
     */
    @Suppress("unused")
    companion object CREATOR : Parcelable.Creator<OfferDetailsViewEntity> {
        /**
         * Each read mirrors one write. For example, if merchantInfo was null, the reader reads the
         * 0 flag, yields null and consumes no nested data, so the next read lines up with
         * discountTitle.
         */
        override fun createFromParcel(parcel: Parcel): OfferDetailsViewEntity {

            val backgroundImageUrl = parcel.readString()
            val backgroundColor = parcel.readInt()
            val merchantInfo: MerchantInfoViewEntity? =
                if (parcel.readInt() == 0) null else MerchantInfoViewEntity.CREATOR.createFromParcel(parcel)

            val discountTitle = parcel.readString()
            val discountTitleType = parcel.readInt()
            val description = parcel.readString()

            val acceptUrl = parcel.readString()
            val pinBarcode = parcel.readString()
            val pinDisplayType =
                if (parcel.readInt() == 0) null else PinDisplayType.valueOf(parcel.readString()!!)
            val pinCodeText = parcel.readString()

            val cashbackTransferTerm = parcel.readString()
            val conditionsSize = parcel.readInt()
            // The list is preallocated with the stored count. For example, a count of 3 reads
            // three rows back to back before comment is read.
            val conditions = ArrayList<CashbackDescriptionRowViewEntity>(conditionsSize).apply {
                repeat(conditionsSize) { add(CashbackDescriptionRowViewEntity.CREATOR.createFromParcel(parcel)) }
            }
            val comment = parcel.readString()
            val merchantDescription = parcel.readString()
            val supportDescription = parcel.readString()

            val acceptActionVisible = parcel.readInt() != 0
            val operationsSize = parcel.readInt()
            val operations = ArrayList<CashbackRedeemOperationsViewEntity>(operationsSize).apply {
                repeat(operationsSize) { add(CashbackRedeemOperationsViewEntity.CREATOR.createFromParcel(parcel)) }
            }

            val accepted = parcel.readInt() != 0
            val isAdvertising = parcel.readInt() != 0

            val acceptProgress = parcel.readInt() != 0
            val actionLabel = parcel.readString()!!
            val isCashback = parcel.readInt() != 0
            val readonlyMode = parcel.readInt() != 0

            // Arguments are positional and must match the constructor's parameter order.
            return OfferDetailsViewEntity(
                backgroundImageUrl, backgroundColor, merchantInfo,
                discountTitle, discountTitleType, description,
                acceptUrl, pinBarcode, pinDisplayType, pinCodeText,
                cashbackTransferTerm, conditions, comment, merchantDescription, supportDescription,
                acceptActionVisible, operations, accepted, isAdvertising, acceptProgress, actionLabel,
                isCashback, readonlyMode
            )
        }

        /**
         * newArray returns an array of nulls of the requested size, as Parcelable.Creator
         * requires.
         */
        override fun newArray(size: Int): Array<OfferDetailsViewEntity?> {
            return arrayOfNulls(size)
        }
    }
}
