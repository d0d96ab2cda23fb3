package ru.quasano.money.transfers.api.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import g3.c_2

/**
 * Parcel layout is available as 0/1, then a reason presence flag, then the reason name if present.
 */
@SuppressLint("ParcelCreator")
data class TransferOptionAvailability(
    @field:c_2("available")
    val available: Boolean,
    @field:c_2("reason")
    val reason: Reason?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (available) 1 else 0)
        // The flag lets the reader tell a missing reason from a present one before reading its
        // string.
        if (reason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            reason.writeToParcel(dest, flags)
        }
    }

    @SuppressLint("ParcelCreator")
    enum class Reason : Parcelable {
        @c_2("NotEnoughFunds")
        NOT_ENOUGH_FUNDS,

        @c_2("AmountTooSmall")
        AMOUNT_TOO_SMALL,

        @c_2("AmountTooLarge")
        AMOUNT_TOO_LARGE,

        @c_2("SelfRecipient")
        SELF_RECIPIENT,

        @c_2("AnonymousRecipient")
        ANONYMOUS_RECIPIENT,

        @c_2("OperationForbidden")
        OPERATION_FORBIDDEN,

        @c_2("RecipientAmbiguity")
        RECIPIENT_AMBIGUITY,

        @c_2("NotAuthorized")
        NOT_AUTHORIZED,

        @c_2("SingleLimitExceeded")
        SINGLE_LIMIT_EXCEEDED,

        @c_2("MonthLimitExceeded")
        MONTH_LIMIT_EXCEEDED,

        @c_2("DayLimitExceeded")
        DAY_LIMIT_EXCEEDED;

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Reason> = object : Parcelable.Creator<Reason> {
                // An unknown or null name throws, since valueOf accepts only existing constants.
                override fun createFromParcel(source: Parcel) = valueOf(source.readString()!!)

                override fun newArray(size: Int): Array<Reason?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferOptionAvailability> =
            object : Parcelable.Creator<TransferOptionAvailability> {
                override fun createFromParcel(source: Parcel) =
                    TransferOptionAvailability(
                        available = source.readInt() != 0,
                        reason = if (source.readInt() == 0) null else Reason.CREATOR.createFromParcel(source)
                    )

                override fun newArray(size: Int): Array<TransferOptionAvailability?> = arrayOfNulls(size)
            }
    }
}
