/*
 * Carries the details of one card order and lets Android pass it between components as a
 * Parcelable. writeToParcel flattens the nine fields in constructor order, and CREATOR rebuilds
 * the object by reading the same slots back in the same order, so a change to one side needs the
 * same change to the other.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable
import org.threeten.bp.LocalDate

data class CardOrderDetailsEntity(
    val cardId: String,
    val cardNumber: String,
    val type: DeliveryType,
    val cardTitle: String?,
    val recipientName: String,
    val deliveryAddress: String,
    val orderDate: LocalDate?,
    val cardHolderName: String,
    val postOfficeAddress: String?
) : Parcelable {

    override fun describeContents(): Int = 0


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(cardId)
            writeString(cardNumber)
            // The delivery type travels as its constant name. If a constant is renamed between
            // writing and reading, valueOf in createFromParcel throws IllegalArgumentException.
            writeString(type.name)
            writeString(cardTitle)
            writeString(recipientName)
            writeString(deliveryAddress)
            // The date goes through Java serialization. A null orderDate is written as null and
            // comes back null through the nullable cast.
            writeSerializable(orderDate)
            writeString(cardHolderName)
            writeString(postOfficeAddress)
        }
    }


    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CardOrderDetailsEntity> {
            override fun createFromParcel(source: Parcel): CardOrderDetailsEntity {
                // Every non-null String field is read with !!, so a null in any of those slots
                // throws NullPointerException.
                return CardOrderDetailsEntity(
                    cardId = source.readString()!!,
                    cardNumber = source.readString()!!,
                    type = DeliveryType.valueOf(source.readString()!!),
                    cardTitle = source.readString(),
                    recipientName = source.readString()!!,
                    deliveryAddress = source.readString()!!,
                    orderDate = source.readSerializable() as LocalDate?,
                    cardHolderName = source.readString()!!,
                    postOfficeAddress = source.readString()
                )
            }

            override fun newArray(size: Int): Array<CardOrderDetailsEntity?> {
                return arrayOfNulls(size)
            }
        }
    }
}
