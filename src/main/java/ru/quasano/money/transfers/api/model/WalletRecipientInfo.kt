/*
 * Represents a wallet recipient as a RecipientInfo subtype. Gson fills it from JSON, with the
 * restrictions list read through AdaptiveListDeserializer. The @Parcelize annotation generates the
 * Parcelable code from the primary constructor properties, so no parcel methods are written here.
 * Equality, hashing and toString are written by hand over all three properties.
 */
package ru.quasano.money.transfers.api.model

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import ru.quasano.money.core.utils.deserializers.AdaptiveListDeserializer

/**
 * Details of the recipient's wallet
 *
 * @property id wallet number
 * @property restrictions list of restrictions to receive transfer to wallet, may be null
 *
 * @see RecipientInfo
 */
@Parcelize
internal class WalletRecipientInfo(
    @SerializedName("type")
    override val type: RecipientInfoType,
    @SerializedName("id")
    val id: String,
    @SerializedName("restrictions")
    @JsonAdapter(AdaptiveListDeserializer::class)
    val restrictions: List<WalletRecipientRestrictions>?
) : RecipientInfo() {

    /**
     * A null restrictions list equals only another null, never an empty list, and list comparison
     * depends on order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WalletRecipientInfo) return false

        if (type != other.type) return false
        if (id != other.id) return false
        if (restrictions != other.restrictions) return false

        return true
    }

    /**
     * Mixes type, id and restrictions in declaration order, with 31 as the multiplier; a null list
     * adds 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + (restrictions?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "WalletRecipientInfo(" +
                "type=$type, " +
                "id=$id, " +
                "restrictions=$restrictions" +
                ")"
    }
}
