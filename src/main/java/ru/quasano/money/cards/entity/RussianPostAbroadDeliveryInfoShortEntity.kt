/*
 * Holds a short summary of delivery by post abroad: the current stage and the expected date. It
 * writes the stage's enum name and then the serialized date to a Parcel. The creator reads them
 * back in that order, and reordering either side shifts every later read.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

/**
 * Краткая информация о доставке.
 */
data class RussianPostAbroadDeliveryInfoShortEntity(
    /**
     * Текущий шаг доставки
     */
    val deliveryStage: DeliveryStageRussianPostAbroadEntity,
    /**
     * Предполагаемая дата доставки
     */
    val estimatedDeliveryDate: LocalDate
) : DeliveryInfoShortEntity() {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deliveryStage.name)
        out.writeSerializable(estimatedDeliveryDate)
    }

    class RussianPostAbroadDeliveryInfoShortCreator : Parcelable.Creator<RussianPostAbroadDeliveryInfoShortEntity> {
        /**
         * The date is cast to a non-null LocalDate, so a parcel carrying a null in that slot
         * throws here instead of yielding an entity.
         */
        override fun createFromParcel(parcel: Parcel): RussianPostAbroadDeliveryInfoShortEntity =
            RussianPostAbroadDeliveryInfoShortEntity(
                DeliveryStageRussianPostAbroadEntity.valueOf(requireNotNull(parcel.readString())),
                parcel.readSerializable() as LocalDate
            )

        override fun newArray(i: Int): Array<RussianPostAbroadDeliveryInfoShortEntity?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RussianPostAbroadDeliveryInfoShortEntity> =
            RussianPostAbroadDeliveryInfoShortCreator()
    }
}
