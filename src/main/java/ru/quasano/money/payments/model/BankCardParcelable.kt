/*
 * Wraps a BankCard2 so it can travel in a Parcel. writeToParcel writes an int tag for the card
 * kind, then a nested parcelable when that kind has one, and the private parcel constructor reads
 * the tag and rebuilds the card from the matching nested type. The tags on both sides must stay in
 * step: tags 5 and 6 stand for the two CardMoneySource singletons and carry no payload, while 3, 4
 * and 7 are unwrapped from their wrapper parcelables on reading.
 */
package ru.quasano.money.payments.model

import android.os.Parcel
import android.os.Parcelable
import app.bank.CardMoneySource
import card.mcbp.BankCard2
import card.mcbp.ExternalCardInfo
import card.mcbp.McbpCard2
import cards.linked.LinkedCard
import ru.quasano.money.account.models.ElsaRo
import ru.quasano.money.account.models.VirtualCard
import ru.quasano.money.account.models.EvtaTiaCard
import ru.quasano.money.account.models.parcelable.ExternalCardParcelable
import ru.quasano.money.galvaRen.model.parcelable.ElsaRoParcelable
import ru.quasano.money.utils.parc.McbpCardParcelable

class BankCardParcelable : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BankCardParcelable> = object : Parcelable.Creator<BankCardParcelable> {
            override fun createFromParcel(source: Parcel): BankCardParcelable {
                return BankCardParcelable(source)
            }

            override fun newArray(size: Int): Array<BankCardParcelable?> {
                return arrayOfNulls(size)
            }
        }
    }

    val bankCardInfo: BankCard2

    // The leading int tells which kind of card follows in the parcel
    private constructor(parcel: Parcel) : this(
        when (parcel.readInt()) {
            // checkNotNull throws IllegalStateException when the nested parcelable reads back as
            // null.
            0 -> checkNotNull(parcel.readParcelable<ElsaRo>(ElsaRo::class.java.classLoader))
            1 -> checkNotNull(parcel.readParcelable<VirtualCard>(VirtualCard::class.java.classLoader))
            2 -> checkNotNull(parcel.readParcelable<EvtaTiaCard>(EvtaTiaCard::class.java.classLoader))
            3 -> checkNotNull(
                parcel.readParcelable<ExternalCardParcelable>(ExternalCardParcelable::class.java.classLoader)
                    ?.cardDetails
            )
            4 -> checkNotNull(
                parcel.readParcelable<McbpCardParcelable>(McbpCardParcelable::class.java.classLoader)?.value
            )
            // No payload is read for tags 5 and 6, matching write, which skips it for null.
            5 -> CardMoneySource.UNKNOWN
            6 -> CardMoneySource.MASTER_CARD
            7 -> checkNotNull(
                parcel.readParcelable<ElsaRoParcelable>(ElsaRoParcelable::class.java.classLoader)?.value
            )
            else ->
                throw UnsupportedOperationException("type not supported")
        }
    )

    constructor(bankCardInfo: BankCard2) {
        this.bankCardInfo = bankCardInfo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        when {
            // The singletons are matched by equality first; after that the first matching type
            // check picks the tag, so a card matching several branches gets the earliest one.
            bankCardInfo == CardMoneySource.MASTER_CARD -> write(dest, flags, 6, null)
            bankCardInfo == CardMoneySource.UNKNOWN -> write(dest, flags, 5, null)
            bankCardInfo is McbpCard2 -> write(dest, flags, 4, McbpCardParcelable(bankCardInfo))
            bankCardInfo is ExternalCardInfo -> write(dest, flags, 3, ExternalCardParcelable(bankCardInfo))
            bankCardInfo is EvtaTiaCard -> write(dest, flags, 2, bankCardInfo)
            bankCardInfo is VirtualCard -> write(dest, flags, 1, bankCardInfo)
            bankCardInfo is ElsaRo -> write(dest, flags, 0, bankCardInfo)
            // A LinkedCard goes out as tag 7 inside ElsaRoParcelable and comes back through its
            // value.
            bankCardInfo is LinkedCard -> write(dest, flags, 7, ElsaRoParcelable(bankCardInfo))
            else ->
                throw UnsupportedOperationException("$bankCardInfo not supported")
        }
    }

    /**
     * The tag is always written; the payload only when it is non-null.
     */
    private fun write(dest: Parcel, flags: Int, type: Int, parcelable: Parcelable?) {
        dest.writeInt(type)
        parcelable?.let { dest.writeParcelable(it, flags) }
    }
}
