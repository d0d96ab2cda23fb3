/*
 * Informer that carries an EmergencyAlert, parcelled after its type name and priority and read
 * back in that order.
 */
package ru.quasano.money.informer.domain

import android.os.Parcel
import android.os.Parcelable

import ru.quasano.money.informer.domain.InformerModel.Type
import ru.quasano.money.remoteconfig.model.EmergencyAlert

data class SupportInformer(
    override val type: Type,
    override val priority: Int,
    val emergencyAlert: EmergencyAlert
) : InformerModel() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeInt(priority)
        // flags are passed through, so the alert is written under the same flags as this informer.
        parcel.writeParcelable(emergencyAlert, flags)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SupportInformer> = SupportInformerCreator()
    }

    class SupportInformerCreator : Parcelable.Creator<SupportInformer> {
        /**
         * The class loader resolves EmergencyAlert when reading. A null alert throws via !!, and
         * an unknown type name makes valueOf throw.
         */
        override fun createFromParcel(parcel: Parcel) = SupportInformer(
            type = Type.valueOf(parcel.readString()!!),
            priority = parcel.readInt(),
            emergencyAlert = parcel.readParcelable<EmergencyAlert>(SupportInformer::class.java.classLoader)!!
        )

        override fun newArray(size: Int) = arrayOfNulls<SupportInformer>(size)
    }
}
