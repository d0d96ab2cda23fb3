/*
 * Represents one step of a courier delivery, with its step value, optional date and status, as a
 * StepEntity. writeToParcel writes three slots and CREATOR reads them in the same order.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class CourierStepEntity(
    override val value: CourierDeliveryStepValueEntity,
    override val date: LocalDate?,
    override val status: StepStatusEntity
) : StepEntity() {


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(value.name)
            // A null date is written as null and comes back null through the nullable cast. Both
            // enums travel by constant name, and each name must still exist when the parcel is
            // read.
            writeSerializable(date)
            writeString(status.name)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourierStepEntity> {
            override fun createFromParcel(source: Parcel): CourierStepEntity {
                return CourierStepEntity(
                    value = CourierDeliveryStepValueEntity.valueOf(source.readString()!!),
                    date = source.readSerializable() as LocalDate?,
                    status = StepStatusEntity.valueOf(source.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<CourierStepEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
