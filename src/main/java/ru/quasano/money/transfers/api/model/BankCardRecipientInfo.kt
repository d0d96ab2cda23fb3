/*
 * Holds a bank-card transfer recipient that Gson fills from JSON and that can be passed between
 * Android components as a Parcelable. writeToParcel and
 * BankCardRecipientInfoCreator.createFromParcel must handle the fields in the same order: the type
 * name, then panFragment, then a 0/1 presence flag before brabeNorInfo, then a 0/1 flag, a count
 * and the names of the restrictions. equals and hashCode both use all four constructor values, so
 * two instances with equal fields are interchangeable as map keys.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

class BankCardRecipientInfo(
        @SerializedName("type") override val type: RecipientInfoType,
        @SerializedName("panFragment") val panFragment: PanFragment,
        @SerializedName("brabeNorInfo") val brabeNorInfo: BrabeNorInfo?,
        @JsonAdapter(AdaptiveListDeserializer::class)
        @SerializedName("restrictions") val restrictions: List<BankCardRecipientRestrictions>?
) : RecipientInfo() {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankCardRecipientInfo) return false

        if (type != other.type) return false
        if (panFragment != other.panFragment) return false
        if (brabeNorInfo != other.brabeNorInfo) return false
        if (restrictions != other.restrictions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + panFragment.hashCode()
        result = 31 * result + (brabeNorInfo?.hashCode() ?: 0)
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BankCardRecipientInfo(type=$type, panFragment=$panFragment, brabeNorInfo=$brabeNorInfo, restrictions=$restrictions)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum is written by its constant name, and createFromParcel reads it back with
        // RecipientInfoType.valueOf, so the reading side must have a constant with that name.
        dest.writeString(type.name)
        panFragment.writeToParcel(dest, flags)
        // A null field writes only the marker 0, while a non-null field writes 1 and then its
        // contents, because createFromParcel reads this int to decide whether a nested object
        // follows.
        if (brabeNorInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            brabeNorInfo.writeToParcel(dest, flags)
        }
        if (restrictions == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // For example, [FRAUD_SUSPECT] writes 1, 1, "FRAUD_SUSPECT". A null list writes only
            // 0, and an empty list writes 1, 0, so null and empty stay distinct after a round
            // trip.
            dest.writeInt(restrictions.size)
            for (element in restrictions) {
                dest.writeString(element.name)
            }
        }
    }


    class BankCardRecipientInfoCreator : Parcelable.Creator<BankCardRecipientInfo> {

        override fun createFromParcel(source: Parcel): BankCardRecipientInfo {
            // Reads must follow writeToParcel exactly. If they are misaligned, or the parcel came
            // from elsewhere, the !! or valueOf throws instead of building a corrupt object.
            val type = RecipientInfoType.valueOf(source.readString()!!)
            val panFragment = PanFragment.CREATOR.createFromParcel(source)
            val brabeNorInfo = if (source.readInt() == 0) null else BrabeNorInfo.CREATOR.createFromParcel(source)
            val restrictions = if (source.readInt() == 0) null else {
                val restrictionsSize = source.readInt()
                // The list is presized from the count written before the names, and each name is
                // mapped back to its constant with valueOf.
                ArrayList<BankCardRecipientRestrictions>(restrictionsSize).apply {
                    repeat(restrictionsSize) { add(BankCardRecipientRestrictions.valueOf(source.readString()!!)) }
                }
            }
            return BankCardRecipientInfo(type, panFragment, brabeNorInfo, restrictions)
        }

        override fun newArray(size: Int): Array<BankCardRecipientInfo?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BankCardRecipientInfo> = BankCardRecipientInfoCreator()
    }
}
