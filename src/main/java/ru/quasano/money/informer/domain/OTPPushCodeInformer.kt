/*
 * Informer holding a push message and a confirmation code. It writes them to a Parcel after its
 * type and priority, and its Creator reads them back in that order.
 */
package ru.quasano.money.informer.domain

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.informer.domain.InformerModel.Type

data class OTPPushCodeInformer(
    override val type: Type,
    override val priority: Int,
    val pushMessage: String,
    val confirmationCode: String,
) : InformerModel() {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Reads must follow this exact order: type name, priority, message, code.
        parcel.writeString(type.name)
        parcel.writeInt(priority)
        parcel.writeString(pushMessage)
        parcel.writeString(confirmationCode)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<OTPPushCodeInformer> = OTPPushCodeInformerCreator()
    }

    class OTPPushCodeInformerCreator : Parcelable.Creator<OTPPushCodeInformer> {
        /**
         * Each !! throws on a null string, so a parcel missing either text cannot be turned back
         * into an informer.
         */
        override fun createFromParcel(parcel: Parcel) =
            OTPPushCodeInformer(
                type = Type.valueOf(parcel.readString()!!),
                priority = parcel.readInt(),
                pushMessage = parcel.readString()!!,
                confirmationCode = parcel.readString()!!,
            )

        override fun newArray(size: Int) = arrayOfNulls<OTPPushCodeInformer>(size)
    }
}
