/*
 * Holds one timeline step of delivery by post abroad and writes it to a Parcel. The step value and
 * status travel as enum names and the optional date as a serialized object, and
 * PostAbroadStepCreator reads them back in that same order.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class PostAbroadStepEntity(
    override val value: PostAbroadDeliveryStepValueEntity,
    override val date: LocalDate?,
    override val status: StepStatusEntity
) : StepEntity() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(value.name)
        out.writeSerializable(date)
        out.writeString(status.name)
    }

    class PostAbroadStepCreator : Parcelable.Creator<PostAbroadStepEntity> {
        /**
         * A null name fails requireNotNull and an unknown name makes valueOf throw, so renaming an
         * enum constant stops parcels written under the old name from being read.
         */
        override fun createFromParcel(parcel: Parcel): PostAbroadStepEntity =
            PostAbroadStepEntity(
                PostAbroadDeliveryStepValueEntity.valueOf(requireNotNull(parcel.readString())),
                parcel.readSerializable() as LocalDate?,
                StepStatusEntity.valueOf(requireNotNull(parcel.readString()))
            )

        override fun newArray(i: Int): Array<PostAbroadStepEntity?>? = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PostAbroadStepEntity> = PostAbroadStepCreator()
    }
}
