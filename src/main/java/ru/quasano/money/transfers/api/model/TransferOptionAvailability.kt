/*
 * States whether a transfer option can be used, plus an optional Reason, decoded from JSON by Gson
 * and passed through Parcels. The outer writer puts its own flags first and then delegates to the
 * nested Reason enum, whose writer and CREATOR handle the reason itself. The outer and inner
 * CREATORs must therefore read in the same order the writers used.
 */
package ru.quasano.money.transfers.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
data class TransferOptionAvailability(
    @field:SerializedName("available")
    val available: Boolean,
    @field:SerializedName("reason")
    val reason: Reason?
) : Parcelable {

    override fun describeContents() = 0

    /**
     * available goes out as 1 or 0. A reason adds a presence int and, when set, its constant name.
     * For example, available = false with NOT_ENOUGH_FUNDS writes 0, 1, "NOT_ENOUGH_FUNDS".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (available) 1 else 0)
        if (reason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reason.writeToParcel(dest, flags)
        }
    }

    @SuppressLint("ParcelCreator")
    enum class Reason : Parcelable {
        @SerializedName("NotEnoughFunds")
        NOT_ENOUGH_FUNDS,

        @SerializedName("AmountTooSmall")
        AMOUNT_TOO_SMALL,

        @SerializedName("AmountTooLarge")
        AMOUNT_TOO_LARGE,

        @SerializedName("SelfRecipient")
        SELF_RECIPIENT,

        @SerializedName("AnonymousRecipient")
        ANONYMOUS_RECIPIENT,

        @SerializedName("OperationForbidden")
        OPERATION_FORBIDDEN,

        @SerializedName("RecipientAmbiguity")
        RECIPIENT_AMBIGUITY,

        @SerializedName("NotAuthorized")
        NOT_AUTHORIZED,

        @SerializedName("SingleLimitExceeded")
        SINGLE_LIMIT_EXCEEDED,

        @SerializedName("MonthLimitExceeded")
        MONTH_LIMIT_EXCEEDED,

        @SerializedName("DayLimitExceeded")
        DAY_LIMIT_EXCEEDED;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Reason> = object : Parcelable.Creator<Reason> {
                // valueOf throws if the string names no constant, and !! throws if the parcel held
                // null at this position.
                override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<Reason?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferOptionAvailability> =
            object : Parcelable.Creator<TransferOptionAvailability> {
                // Any nonzero int reads as true. The reason is read from the current position of
                // the same parcel, so it must follow the presence flag exactly as writeToParcel
                // laid it down.
                override fun createFromParcel(source: Parcel) =
                    TransferOptionAvailability(
                        available = source.readInt() != 0,
                        reason = if (source.readInt() == 0) null else Reason.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<TransferOptionAvailability?> = arrayOfNulls(size)
            }
    }
}
