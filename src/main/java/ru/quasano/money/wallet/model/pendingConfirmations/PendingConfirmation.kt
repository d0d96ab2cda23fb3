/*
 * Describes one request that is waiting for confirmation: its id, operation name, amount and
 * optional token type. Gson loads it from JSON, and it is passed around as a Parcelable.
 * writeToParcel writes requestId, operationName, the amount's fields, then a 0/1 flag for
 * tokenType. PendingConfirmationCreator reads them back in exactly that order.
 */
package ru.quasano.money.wallet.model.pendingConfirmations

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ru.quasano.money.auth.model.TokenType

data class PendingConfirmation(
    @SerializedName("requestId") val requestId: String,
    @SerializedName("operationName") val operationName: String,
    @SerializedName("operationAmount") val operationAmount: OperationAmount,
    @SerializedName("tokenType") val tokenType: TokenType?,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(requestId)
        dest.writeString(operationName)
        // The amount's fields go inline with no class name in front, so the creator reads them
        // straight through OperationAmount.CREATOR.
        operationAmount.writeToParcel(dest, flags)
        // A non-null type writes 1 and then its enum name; null writes only the 0 on the line
        // below.
        tokenType?.let {
            dest.writeInt(1)
            dest.writeString(it.name)
        }
        if (tokenType == null) dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PendingConfirmation> = PendingConfirmationCreator()
    }

    class PendingConfirmationCreator : Parcelable.Creator<PendingConfirmation> {
        override fun createFromParcel(source: Parcel): PendingConfirmation {
            return PendingConfirmation(
                requestId = source.readString()!!,
                operationName = source.readString()!!,
                operationAmount = OperationAmount.CREATOR.createFromParcel(source),
                tokenType = when (source.readInt()) {
                    0 -> null
                    else -> TokenType.valueOf(source.readString()!!)
                },
            )
        }

        override fun newArray(size: Int): Array<out PendingConfirmation?> {
            return arrayOfNulls(size)
        }

    }
}
