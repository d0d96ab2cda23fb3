/*
 * Informer with only a type and a priority, written as the type's enum name and then the priority,
 * and read back in that order.
 */
package ru.quasano.money.informer.domain

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.informer.domain.InformerModel.Type

data class UserActionRequiredInformer(
    override val type: Type,
    override val priority: Int,
) : InformerModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Type.valueOf in the Creator must find this name, so a written name has to match a
        // current constant.
        parcel.writeString(type.name)
        parcel.writeInt(priority)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<UserActionRequiredInformer> = UserActionRequiredInformerCreator()
    }

    class UserActionRequiredInformerCreator : Parcelable.Creator<UserActionRequiredInformer> {
        /**
         * createFromParcel throws if the string is null or names no constant.
         */
        override fun createFromParcel(parcel: Parcel) = UserActionRequiredInformer(
            type = Type.valueOf(parcel.readString()!!),
            priority = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<UserActionRequiredInformer>(size)
    }
}
