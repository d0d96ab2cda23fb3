/*
 * Models a bank card as a Parcelable BankCard2 whose number, brand, expiry, id, link flag and name
 * are fixed at construction. Cards come from the primary constructor or from create, which copies
 * another BankCard2. They are written to a Parcel and read back from it, so writeToParcel and the
 * Parcel constructor must keep the same field order. Expiry is wrapped in YearMonthParcelable for
 * this, and the BankCard2 getters always report no cardholder name and no contactless support.
 */
package ru.quasano.money.banks.model

import android.os.Parcel
import android.os.Parcelable
import card.mcbp.BankCard2
import no.CardExpiry
import extensions.readBooleanAsByte
import extensions.writeBooleanAsByte
import oauth.scope.Identifiable
import ru.quasano.money.account.models.CardBrand
import ru.quasano.money.banks.utils.parc.YearMonthParcelable

class BankCard : BankCard2, Identifiable, Parcelable {

    private val cardNumber: String
    private val cardBrand: CardBrand?
    private val expiry: CardExpiry?

    private val id: String?

    private val shouldLinkBankCard: Boolean
    val cardName: String?

    constructor(
        cardNumber: String,
        cardBrand: CardBrand?,
        expiry: CardExpiry? = null,
        id: String? = null,
        shouldLinkBankCard: Boolean = false,
        cardName: String? = null
    ) {
        this.cardNumber = cardNumber
        this.cardBrand = cardBrand
        this.expiry = expiry
        this.id = id
        this.shouldLinkBankCard = shouldLinkBankCard
        this.cardName = cardName
    }

    /**
     * Reads fields in the order writeToParcel writes them: number, brand, expiry, id, link flag,
     * name. checkNotNull throws IllegalStateException if the number was read back as null. A
     * missing expiry parcelable gives a null expiry.
     */
    constructor(source: Parcel) : this(
        checkNotNull(source.readString()),
        source.readSerializable() as CardBrand?,
        source.readParcelable<YearMonthParcelable>(YearMonthParcelable::class.java.classLoader)?.yearMonth,
        source.readString(),
        source.readBooleanAsByte(),
        source.readString()
    )

    /**
     * Java-style accessor for the private link flag. Cards built by create always report false.
     */
    val isShouldLinkBankCard: Boolean
        get() = shouldLinkBankCard

    /**
     * Zero tells Android the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun getCardBrand(): CardBrand? = cardBrand

    override fun getCardNumber(): String = cardNumber

    override fun getCardholderName(): String? = null

    override fun getExpiry(): CardExpiry? = expiry

    override fun getId(): String? = id

    override fun isContactless(): Boolean = false

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(cardNumber)
        dest.writeSerializable(cardBrand)
        // Wraps the expiry even when it is null, so a YearMonthParcelable is written to this slot
        // in every case.
        dest.writeParcelable(YearMonthParcelable(expiry), flags)
        dest.writeString(id)
        // Written as a byte by the extension helper, matching readBooleanAsByte in the Parcel
        // constructor.
        dest.writeBooleanAsByte(shouldLinkBankCard)
        dest.writeString(cardName)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable mechanism looks
         * up by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BankCard?> = object : Parcelable.Creator<BankCard?> {
            override fun createFromParcel(source: Parcel): BankCard {
                return BankCard(source)
            }

            // Returns an all-null array of the requested size for the framework to fill.
            override fun newArray(size: Int): Array<BankCard?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Copies number, brand, expiry and id from any BankCard2 and never marks the card for
         * linking.
         */
        @JvmStatic
        fun create(
            bankCardInfo: BankCard2, cardName: String?
        ): BankCard {
            // The source's cardholder name and contactless flag are not carried over.
            val cardNumber = bankCardInfo.cardNumber
            val cardBrand = bankCardInfo.cardBrand
            val expiry = bankCardInfo.expiry
            val id = bankCardInfo.id
            return BankCard(cardNumber, cardBrand, expiry, id, false, cardName)
        }
    }
}
