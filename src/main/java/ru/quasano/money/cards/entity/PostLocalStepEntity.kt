/*
 * Holds one timeline step of delivery through local post offices and writes it to a Parcel. It
 * writes the value name, then the date (which may be null), then the status name, and
 * PostLocalStepCreator reads them in exactly that order.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class PostLocalStepEntity(
    override val value: PostLocalDeliveryStepValueEntity,
    override val date: LocalDate?,
    override val status: StepStatusEntity
) : StepEntity() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value.name)
        out.writeSerializable(date)
        out.writeString(status.name)
    }

    class PostLocalStepCreator : Parcelable.Creator<PostLocalStepEntity> {
        /**
         * Any change to the write order in writeToParcel must be made here too, since each read
         * takes the next slot regardless of which field wrote it.
         */
        override fun createFromParcel(parcel: Parcel): PostLocalStepEntity =
            PostLocalStepEntity(
                PostLocalDeliveryStepValueEntity.valueOf(requireNotNull(parcel.readString())),
                parcel.readSerializable() as LocalDate?,
                StepStatusEntity.valueOf(requireNotNull(parcel.readString()))
            )

        override fun newArray(i: Int): Array<PostLocalStepEntity?>? = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostLocalStepEntity> = PostLocalStepCreator()
    }
}
