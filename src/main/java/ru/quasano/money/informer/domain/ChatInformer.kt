/*
 * Chat informer that parcels its type by enum name and then its priority, and rebuilds them in the
 * same order.
 */
package ru.quasano.money.informer.domain

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.informer.domain.InformerModel.Type

data class ChatInformer(
    override val type: Type,
    override val priority: Int,
) : InformerModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing name rather than value ties parcels to constant names, because reading uses
        // Type.valueOf.
        parcel.writeString(type.name)
        parcel.writeInt(priority)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<ChatInformer> = ChatInformerCreator()
    }

    class ChatInformerCreator : Parcelable.Creator<ChatInformer> {
        /**
         * A null string throws here, and an unknown name makes valueOf throw
         * IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel) = ChatInformer(
            type = Type.valueOf(parcel.readString()!!),
            priority = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<ChatInformer>(size)
    }
}
