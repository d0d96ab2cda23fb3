/*
 * A card record that Gson fills from JSON by the @SerializedName keys and that moves between
 * Android components as a Parcelable. BaseCard reads the id, PAN fragment and brand through the
 * three raw accessors. writeToParcel and CardCreator.createFromParcel must use the same field
 * order: id, PAN fragment, brand ordinal, a state presence flag with the state name, then three
 * boolean flags. equals and hashCode both cover all seven fields, so cards that are equal by value
 * hash the same.
 */
package ru.quasano.money.account.models

import android.os.Parcel
import android.os.Parcelable
import card.mcbp.BaseCard
import com.google.gson.annotations.SerializedName

/**
 * State is the only nullable field; the parcel format marks its absence with a flag instead of
 * writing a null string.
 */
class EvtaTiaCard(
        @SerializedName("id")
        private val cardId: String,
        @SerializedName("pan_fragment")
        private val panFragment: String,
        @SerializedName("type")
        private val type: CardBrand,
        @SerializedName("state")
        val state: State?,
        @SerializedName("awaitingSetPin")
        private val awaitingSetPin: Boolean,
        @SerializedName("awaitingSetSecretWord")
        private val awaitingSetSecretWord: Boolean,
        @SerializedName("awaitingActivation")
        private val awaitingActivation: Boolean

) : BaseCard(), Parcelable {

    override fun rawId(): String {
        return cardId
    }

    override fun rawNumber(): String {
        return panFragment
    }

    override fun rawBrand(): CardBrand {
        return type
    }

    fun isAwaitingActivation(): Boolean {
        return awaitingActivation
    }

    enum class State(val code: String) {
        @SerializedName("active") ACTIVE("active"),
        @SerializedName("active_no_pin") ACTIVE_NO_PIN("active_no_pin"),
        @SerializedName("awaiting_activation") AWAITING_ACTIVATION("awaiting_activation"),
        @SerializedName("blocked") BLOCKED("blocked"),
        @SerializedName("unknown") UNKNOWN("unknown")
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
        parcel.writeString(panFragment)
        // CardBrand travels by ordinal and State by name, so reordering CardBrand or renaming a State
        // constant breaks reading parcels written before the change.
        parcel.writeInt(type.ordinal)
        // A presence int comes before the name: a null state writes just 0, and BLOCKED writes 1
        // followed by "BLOCKED".
        if (state == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(state.name)
        }
        // Booleans go out as 1 or 0, and the reader treats any nonzero int as true.
        parcel.writeInt(if (awaitingSetPin) 1 else 0)
        parcel.writeInt(if (awaitingSetSecretWord) 1 else 0)
        parcel.writeInt(if (awaitingActivation) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EvtaTiaCard) return false
        if (cardId != other.cardId) return false
        if (panFragment != other.panFragment) return false
        if (type != other.type) return false
        if (state != other.state) return false
        if (awaitingSetPin != other.awaitingSetPin) return false
        if (awaitingSetSecretWord != other.awaitingSetSecretWord) return false
        if (awaitingActivation != other.awaitingActivation) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cardId.hashCode()
        result = 31 * result + panFragment.hashCode()
        result = 31 * result + type.hashCode()
        // A null state adds 0, which keeps two cards whose states are both null equal and hashing
        // alike.
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (if (awaitingSetPin) 1 else 0)
        result = 31 * result + (if (awaitingSetSecretWord) 1 else 0)
        result = 31 * result + (if (awaitingActivation) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "EvtaTiaCard(cardId=$cardId, panFragment=$panFragment, type=$type, state=$state, awaitingSetPin=$awaitingSetPin, awaitingSetSecretWord=$awaitingSetSecretWord, awaitingActivation=$awaitingActivation)"
    }

    class CardCreator : Parcelable.Creator<EvtaTiaCard> {
        /**
         * Reads fields back in exactly the order writeToParcel wrote them. An out-of-range brand
         * ordinal, an unknown state name or a null string throws here rather than building a
         * partial card.
         */
        override fun createFromParcel(parcel: Parcel): EvtaTiaCard {
            return EvtaTiaCard(
                    cardId = parcel.readString()!!,
                    panFragment = parcel.readString()!!,
                    type = CardBrand.values()[parcel.readInt()],
                    state = if (parcel.readInt() != 0) {
                        State.valueOf(parcel.readString()!!)
                    } else null,
                    awaitingSetPin = parcel.readInt() != 0,
                    awaitingSetSecretWord = parcel.readInt() != 0,
                    awaitingActivation = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<EvtaTiaCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<EvtaTiaCard> = CardCreator()
    }
}
