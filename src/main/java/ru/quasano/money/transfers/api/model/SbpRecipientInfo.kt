/*
 * Describes a recipient info entry of a given type, with an id and an optional list of
 * restrictions parsed by AdaptiveListDeserializer. As a RecipientInfo subclass it overrides type
 * and supplies its own Parcelable logic. The parcel layout is type name, id, a presence flag, then
 * the list size and each restriction name. CREATOR reads these back in the same order and keeps a
 * null list apart from an empty one.
 */
package ru.quasano.money.transfers.api.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

class SbpRecipientInfo(
    @SerializedName("type")
    override val type: RecipientInfoType,

    @SerializedName("id")
    private val id: String,

    @SerializedName("restrictions")
    @JsonAdapter(AdaptiveListDeserializer::class)
    val restrictions: List<SbpRecipientRestrictions>?
) : RecipientInfo() {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SbpRecipientInfo) return false

        if (type != other.type) return false
        if (id != other.id) return false
        // List equality is order-sensitive, and a null list never equals an empty one.
        if (restrictions != other.restrictions) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SbpRecipientInfo(type=$type, id=$id, restrictions=$restrictions)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(id)

        // presence flag precedes the optional list
        if (restrictions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(restrictions.size)
            restrictions.forEach {
                parcel.writeString(it.name)
            }
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SbpRecipientInfo> = object : Parcelable.Creator<SbpRecipientInfo> {
            override fun createFromParcel(parcel: Parcel): SbpRecipientInfo {
                val type = RecipientInfoType.valueOf(parcel.readString()!!)
                val id = parcel.readString()!!

                // Flag 0 gives null; otherwise size names follow, each turned back by valueOf,
                // which throws on an unknown name.
                val restrictions: List<SbpRecipientRestrictions>? = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SbpRecipientRestrictions>(size)
                        .apply {
                            repeat(size) {
                                add(SbpRecipientRestrictions.valueOf(parcel.readString()!!))
                            }
                        }
                }

                return SbpRecipientInfo(type, id, restrictions)
            }

            override fun newArray(size: Int): Array<SbpRecipientInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
