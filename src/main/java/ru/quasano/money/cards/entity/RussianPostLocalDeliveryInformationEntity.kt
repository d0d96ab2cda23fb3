/*
 * Holds delivery details for a card sent by local post, compares by value over all eight fields
 * and can be written to and rebuilt from a Parcel. writeToParcel and createFromParcel must keep
 * the same field order, since the parcel carries no field names: stage as its enum name, dates as
 * Serializable, steps as a count then each step, tracking as a 0/1 flag then its fields.
 */
package ru.quasano.money.cards.entity

import android.os.Parcel
import android.os.Parcelable

import org.threeten.bp.LocalDate

class RussianPostLocalDeliveryInformationEntity(
    override val deliveryStage: DeliveryStageRussianPostLocalEntity,
    val estimatedDeliveryDate: LocalDate,
    override val deliveryAddress: String,
    override val recipientName: String,
    override val steps: List<StepEntity>,
    val tracking: DeliveryTrackingEntity?,
    val shouldTakeBefore: LocalDate?,
    val postOfficeAddress: String?
) : DeliveryInfoEntity() {

    override fun describeContents(): Int = 0

    /**
     * Compares all eight constructor fields; steps match only when both lists hold equal steps in
     * the same order.
     */
    override fun equals(
        other: Any?
    ): Boolean {
        if (this === other) return true
        if (other !is RussianPostLocalDeliveryInformationEntity) return false

        if (deliveryStage != other.deliveryStage) return false
        if (estimatedDeliveryDate != other.estimatedDeliveryDate) return false
        if (deliveryAddress != other.deliveryAddress) return false
        if (recipientName != other.recipientName) return false
        if (steps != other.steps) return false
        if (tracking != other.tracking) return false
        if (shouldTakeBefore != other.shouldTakeBefore) return false
        if (postOfficeAddress != other.postOfficeAddress) return false

        return true
    }

    /**
     * Combines the same fields as equals with multiplier 31, counting a null optional as 0, so
     * equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = deliveryStage.hashCode()
        result = 31 * result + estimatedDeliveryDate.hashCode()
        result = 31 * result + deliveryAddress.hashCode()
        result = 31 * result + recipientName.hashCode()
        result = 31 * result + steps.hashCode()
        result = 31 * result + (tracking?.hashCode() ?: 0)
        result = 31 * result + (shouldTakeBefore?.hashCode() ?: 0)
        result = 31 * result + (postOfficeAddress?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "RussianPostLocalDeliveryInformationEntity(deliveryStage=$deliveryStage, " +
            "estimatedDeliveryDate=$estimatedDeliveryDate, deliveryAddress=$deliveryAddress, " +
            "recipientName=$recipientName, steps=$steps, tracking=$tracking, " +
            "shouldTakeBefore=$shouldTakeBefore, postOfficeAddress=$postOfficeAddress)"
    }

    override fun writeToParcel(
        out: Parcel,
        flags: Int
    ) {
        // Restored with valueOf, so a name not in the enum makes createFromParcel throw
        // IllegalArgumentException.
        out.writeString(deliveryStage.name)
        out.writeSerializable(estimatedDeliveryDate)
        out.writeString(deliveryAddress)
        out.writeString(recipientName)
        // The count tells the reader how many steps follow: two steps give 2, then two
        // parcelables.
        out.writeInt(steps.size)
        steps.forEach { out.writeParcelable(it, flags) }
        if (tracking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Written inline without a class name, which is why the reader calls
            // DeliveryTrackingEntity.CREATOR directly.
            tracking.writeToParcel(out, flags)
        }
        out.writeSerializable(shouldTakeBefore)
        out.writeString(postOfficeAddress)
    }

    companion object CREATOR : Parcelable.Creator<RussianPostLocalDeliveryInformationEntity> {
        override fun createFromParcel(parcel: Parcel): RussianPostLocalDeliveryInformationEntity {
            // The !! reads throw NullPointerException if a required string is absent.
            val deliveryStage = DeliveryStageRussianPostLocalEntity.valueOf(parcel.readString()!!)
            val estimatedDate = parcel.readSerializable() as LocalDate
            val deliveryAddress = parcel.readString()!!
            val recipientName = parcel.readString()!!
            val steps = mutableListOf<StepEntity>()
            // Each step is loaded with this class's class loader, which must reach every
            // StepEntity subclass.
            repeat(parcel.readInt()) {
                steps.add(
                    parcel.readParcelable(RussianPostLocalDeliveryInformationEntity::class.java.classLoader)!!
                )
            }
            val tracking = if (parcel.readInt() == 0) {
                null
            } else {
                DeliveryTrackingEntity.CREATOR.createFromParcel(parcel)
            }
            // writeSerializable accepts null, so a missing date comes back as null.
            val shouldTakeBefore = parcel.readSerializable() as LocalDate?
            val postOfficeAddress = parcel.readString()
            return RussianPostLocalDeliveryInformationEntity(
                deliveryStage,
                estimatedDate,
                deliveryAddress,
                recipientName,
                steps,
                tracking,
                shouldTakeBefore,
                postOfficeAddress
            )
        }

        override fun newArray(size: Int): Array<RussianPostLocalDeliveryInformationEntity?> {
            return arrayOfNulls(size)
        }
    }
}
