/*
 * Wraps an MCBP card as a contactless card: the card details are read straight from mcbpCard,
 * while the PIN hash, account, suggestion flag and close date are stored beside it. The type is
 * Parcelable, so the private constructor and writeToParcel must keep one field order. equals and
 * hashCode are written by hand so that the PIN hash bytes compare by content.
 */
package ru.quasano.money.contactless

import android.os.Parcel
import android.os.Parcelable
import card.mcbp.BankCard2
import card.mcbp.McbpCard2
import no.CardExpiry
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import org.threeten.bp.LocalDate
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.utils.parc.McbpCardParcelable

/**
 * Contactless card backed by an MCBP card.
 *
 * @property mcbpCard MCBP card reference
 * @property mobilePinHash mobile PIN hash
 * @property isSuggestionRequired indicates whether user suggestion is required
 * @property prolongatedCloseDate prolongated close date
 */
data class McbpContactlessCard(
    override val mcbpCard: McbpCard2,
    override val mobilePinHash: ByteArray,
    override val accountId: String,
    override val isSuggestionRequired: Boolean,
    override val prolongatedCloseDate: LocalDate? = null
) : ContactlessCard, BankCard2, Parcelable {

    /**
     * Reads the fields in exactly the order writeToParcel writes them. The stored length sizes the
     * array that readByteArray fills. A missing card or accountId makes checkNotNull throw
     * IllegalStateException.
     */
    private constructor(source: Parcel) : this(
        checkNotNull(source.readParcelable<McbpCardParcelable>(McbpCardParcelable::class.java.classLoader)?.value),
        ByteArray(source.readInt()).also { source.readByteArray(it) },
        checkNotNull(source.readString()),
        source.readBooleanAsByte(),
        source.readSerializable() as? LocalDate
    )

    /**
     * Derived from mcbpCard rather than stored, so it is never written to the parcel.
     */
    override val cardId: String?
        get() = mcbpCard.id

    override fun getCardBrand(): CardBrand? = mcbpCard.cardBrand

    override fun getCardNumber(): String = mcbpCard.cardNumber

    override fun getCardholderName(): String? = mcbpCard.cardholderName

    override fun getExpiry(): CardExpiry? = mcbpCard.expiry

    override fun getId(): String = mcbpCard.id

    override fun isContactless(): Boolean = mcbpCard.isContactless

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A data class would compare the ByteArray by reference. Here the PIN hash is compared with
     * contentEquals, so two cards holding equal hash bytes in separate arrays are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other?.javaClass != javaClass) return false

        other as McbpContactlessCard

        if (mcbpCard != other.mcbpCard) return false
        if (!mobilePinHash.contentEquals(other.mobilePinHash)) return false
        if (accountId != other.accountId) return false
        if (isSuggestionRequired != other.isSuggestionRequired) return false
        if (prolongatedCloseDate != other.prolongatedCloseDate) return false

        return true
    }

    /**
     * Folds each field in with the multiplier 31 and hashes the PIN hash by content to agree with
     * equals; cardId is mixed in last.
     */
    override fun hashCode(): Int {
        var result = mcbpCard.hashCode()
        result = 31 * result + mobilePinHash.contentHashCode()
        result = 31 * result + accountId.hashCode()
        result = 31 * result + isSuggestionRequired.hashCode()
        result = 31 * result + (prolongatedCloseDate?.hashCode() ?: 0)
        result = 31 * result + (cardId?.hashCode() ?: 0)
        return result
    }

    /**
     * A null close date is written as a null serializable and comes back as null through the as?
     * cast.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(McbpCardParcelable(mcbpCard), flags)
        dest.writeInt(mobilePinHash.size)
        dest.writeByteArray(mobilePinHash)
        dest.writeString(accountId)
        dest.writeBooleanAsByte(isSuggestionRequired)
        dest.writeSerializable(prolongatedCloseDate)
    }

    companion object CREATOR : Parcelable.Creator<McbpContactlessCard> {

        override fun createFromParcel(source: Parcel): McbpContactlessCard {
            return McbpContactlessCard(source)
        }

        override fun newArray(size: Int): Array<McbpContactlessCard?> {
            return arrayOfNulls(size)
        }
    }
}
