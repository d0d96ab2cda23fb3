/*
 * Holds full details of delivery by post abroad and writes them to a Parcel as a fixed sequence:
 * stage name, expected date, address, recipient, a counted list of steps, then an optional
 * tracking block behind a presence flag. The creator mirrors that sequence field by field, so any
 * field that is added or moved must change on both sides together.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class RussianPostAbroadDeliveryInformationEntity(
    /**
     * Текущий шаг доставки
     */
    override val deliveryStage: DeliveryStageRussianPostAbroadEntity,
    /**
     * Предполагаемая дата доставки
     */
    val estimatedDeliveryDate: LocalDate,
    /**
     * Адрес доставки
     */
    override val deliveryAddress: String,
    /**
     * ФИО получателя этой карты
     */
    override val recipientName: String,
    /**
     * Шаги доставки в таймлайне
     */
    override val steps: List<StepEntity>,
    /**
     * Информация об отслеживании заказа
     */
    val tracking: DeliveryTrackingEntity?
) : DeliveryInfoEntity() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deliveryStage.name)
        out.writeSerializable(estimatedDeliveryDate)
        out.writeString(deliveryAddress)
        out.writeString(recipientName)
        // The count goes first so the reader knows how many records follow. With two steps, the
        // parcel holds 2 and then two step records, each tagged with its concrete class.
        out.writeInt(steps.size)
        for (step in steps) {
            out.writeParcelable(step, flags)
        }
        // Tracking is written inline without a class tag, after 0 for absent or 1 for present,
        // which is why the reader calls DeliveryTrackingEntity.CREATOR directly.
        if (tracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            tracking.writeToParcel(out, flags)
        }
    }

    class RussianPostAbroadDeliveryInformationCreator : Parcelable.Creator<RussianPostAbroadDeliveryInformationEntity> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): RussianPostAbroadDeliveryInformationEntity {
            val deliveryStage = DeliveryStageRussianPostAbroadEntity.valueOf(requireNotNull(parcel.readString()))
            val estimatedDeliveryDate = parcel.readSerializable() as LocalDate
            val deliveryAddress = parcel.readString()!!
            val recipientName = parcel.readString()!!
            val stepSize = parcel.readInt()
            val steps = ArrayList<StepEntity?>(stepSize)
            for (i in 0 until stepSize) {
                // This class's loader resolves each step's concrete class, such as
                // PostAbroadStepEntity, from the tag that writeParcelable wrote.
                steps.add(parcel.readParcelable(RussianPostAbroadDeliveryInformationEntity::class.java.classLoader))
            }
            val tracking: DeliveryTrackingEntity? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    DeliveryTrackingEntity.CREATOR.createFromParcel(parcel)
                }
            return RussianPostAbroadDeliveryInformationEntity(
                deliveryStage,
                estimatedDeliveryDate,
                deliveryAddress,
                recipientName,
                steps as List<StepEntity>,
                tracking
            )
        }

        override fun newArray(i: Int): Array<RussianPostAbroadDeliveryInformationEntity?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RussianPostAbroadDeliveryInformationEntity> =
            RussianPostAbroadDeliveryInformationCreator()
    }
}
