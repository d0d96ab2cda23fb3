/*
 * Holds the brief form of a courier delivery, its current stage and estimated date, as one branch
 * of the sealed DeliveryInfoShortEntity. It is parcelled as two slots that CREATOR reads back in
 * the same order.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class CourierServiceDeliveryInfoShortEntity(
    val deliveryStage: DeliveryStageCourierServiceEntity,
    val estimatedDeliveryDate: LocalDate
) : DeliveryInfoShortEntity() {


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(deliveryStage.name)
            writeSerializable(estimatedDeliveryDate)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourierServiceDeliveryInfoShortEntity> {
            override fun createFromParcel(source: Parcel): CourierServiceDeliveryInfoShortEntity {
                // The stage is restored by its constant name. The date is cast to a non-null
                // LocalDate, so a parcel holding null in that slot makes createFromParcel throw.
                return CourierServiceDeliveryInfoShortEntity(
                    deliveryStage = DeliveryStageCourierServiceEntity.valueOf(source.readString()!!),
                    estimatedDeliveryDate = source.readSerializable() as LocalDate
                )
            }

            override fun newArray(size: Int): Array<CourierServiceDeliveryInfoShortEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
