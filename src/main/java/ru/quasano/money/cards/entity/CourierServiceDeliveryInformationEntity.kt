/*
 * Describes a courier delivery in full: stage, estimated date, address, recipient and the list of
 * steps. As a DeliveryInfoEntity it narrows deliveryStage to the courier stage enum. writeToParcel
 * writes the scalar fields, then the step count, then each step, and CREATOR reads them back in
 * exactly that order.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class CourierServiceDeliveryInformationEntity(
    override val deliveryStage: DeliveryStageCourierServiceEntity,
    val estimatedDeliveryDate: LocalDate,
    override val deliveryAddress: String,
    override val recipientName: String,
    override val steps: List<StepEntity>
) : DeliveryInfoEntity() {


    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(deliveryStage.name)
            writeSerializable(estimatedDeliveryDate)
            writeString(deliveryAddress)
            writeString(recipientName)
            // The count is written before the steps so the reader knows how many step records
            // follow. An empty list writes 0 and reads back as an empty list.
            writeInt(steps.size)
            steps.forEach { entity -> writeParcelable(entity, flags) }
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CourierServiceDeliveryInformationEntity> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): CourierServiceDeliveryInformationEntity {
                return CourierServiceDeliveryInformationEntity(
                    deliveryStage = DeliveryStageCourierServiceEntity.valueOf(source.readString()!!),
                    estimatedDeliveryDate = source.readSerializable() as LocalDate,
                    deliveryAddress = source.readString()!!,
                    recipientName = source.readString()!!,
                    steps = source.run {
                        val size = readInt()
                        ArrayList<StepEntity?>(size).apply {
                            // (0 until size).count() equals size, so the loop reads as many steps
                            // as were written. writeParcelable stored each step's class name, and
                            // readParcelable uses this class's loader to rebuild that concrete
                            // StepEntity type.
                            repeat((0 until size).count()) {
                                add(readParcelable<StepEntity>(CourierServiceDeliveryInformationEntity::class.java.classLoader))
                            }
                        } as List<StepEntity>
                    }
                )
            }

            override fun newArray(size: Int): Array<CourierServiceDeliveryInformationEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
