/*
 * Carries three token strings, a ProcessType and optional nested extra data through an Android
 * Parcel. writeToParcel and ParcelCreator must keep the same field order, because the parcel holds
 * no field names.
 */
package ru.quasano.money.auth.model

import android.os.Parcel
import android.os.Parcelable
import ru.quasano.money.auth.controller.ProcessType

data class TransferAccountProcessData(
    val accessToken: String,
    val authPassportToken: String,
    val yandexPassportToken: String?,
    val processType: ProcessType,
    val extraData: TransferAccountProcessExtraData?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(accessToken)
        parcel.writeString(authPassportToken)
        parcel.writeString(yandexPassportToken)
        // The enum travels as its name and is rebuilt by valueOf at read time, which throws
        // IllegalArgumentException for a name with no matching constant.
        parcel.writeString(processType.name)
        // A 0 or 1 flag comes before the nested object so the reader knows whether to call the
        // extra-data creator. The creator reads this same int first.
        if (extraData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            extraData.writeToParcel(parcel, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransferAccountProcessData> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<TransferAccountProcessData> {
        override fun createFromParcel(parcel: Parcel): TransferAccountProcessData {
            return TransferAccountProcessData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                ProcessType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) null else TransferAccountProcessExtraData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TransferAccountProcessData?> {
            return arrayOfNulls(size)
        }
    }
}
