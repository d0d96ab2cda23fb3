/*
 * Holds a short summary of delivery through local post: the current stage, the expected date and
 * an optional pick-up deadline. The stage travels as its enum name and both dates as serialized
 * objects. The creator reads them back in the same order.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

/**
 * Краткая информация о доставке.
 */
data class RussianPostDeliveryInfoShortEntity(
    /**
     * Текущий шаг доставки
     */
    val deliveryStage: DeliveryStageRussianPostLocalEntity,
    /**
     * Предполагаемая дата доставки
     */
    val estimatedDeliveryDate: LocalDate,
    /**
     * Дата, до которой необходимо взять заказ. Может быть null
     */
    val shouldTakeBefore: LocalDate?
) : DeliveryInfoShortEntity() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deliveryStage.name)
        out.writeSerializable(estimatedDeliveryDate)
        // A null shouldTakeBefore is written as a null serializable and comes back as null through
        // the nullable cast in the creator. The expected date has no such allowance and is cast to
        // a non-null type.
        out.writeSerializable(shouldTakeBefore)
    }

    class RussianPostDeliveryInfoShortCreator : Parcelable.Creator<RussianPostDeliveryInfoShortEntity> {
        override fun createFromParcel(parcel: Parcel): RussianPostDeliveryInfoShortEntity = RussianPostDeliveryInfoShortEntity(
            DeliveryStageRussianPostLocalEntity.valueOf(requireNotNull(parcel.readString())),
            parcel.readSerializable() as LocalDate,
            parcel.readSerializable() as LocalDate?
        )

        override fun newArray(i: Int): Array<RussianPostDeliveryInfoShortEntity?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RussianPostDeliveryInfoShortEntity> = RussianPostDeliveryInfoShortCreator()
    }
}
