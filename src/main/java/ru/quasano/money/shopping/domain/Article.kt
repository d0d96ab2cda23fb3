/*
 * Models a shop article and flattens it into an Android Parcel and back. A Parcel holds no field
 * names, so writeToParcel and ArticleCreator.createFromParcel must visit the same fields in the
 * same order, with nested MonetaryAmount values written inline.
 */
package ru.quasano.money.shopping.domain

import android.os.Parcel
import android.os.Parcelable

data class Article(
    val id: String,
    val price: MonetaryAmount,
    val title: String,
    val imageUrl: String?,
    val availability: ArticleAvailability,
    val flags: List<ArticleFlag>,
    val oldPrice: MonetaryAmount?,
    val description: String?,
    val additionalImageUrls: List<String>?,
    val url: String,
    val shopId: String,
    val isCommercial: Boolean
) : Parcelable {

    /**
     * The flags parameter is the Parcelable write-flags int and shadows the list property, so the
     * list is reached as this.flags while the bare name goes to nested writers.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        price.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(imageUrl)
        parcel.writeString(availability.name)
        // A count precedes the enum names: two flags write 2 then two names, and the reader loops
        // twice, rebuilding each with valueOf, which throws on an unknown name.
        parcel.writeInt(this.flags.size)
        for(flag in this.flags) {
            parcel.writeString(flag.name)
        }

        // A 1 or 0 marker says whether the optional old price follows, since MonetaryAmount writes
        // no absence marker of its own.
        if (oldPrice != null) {
            parcel.writeInt(1)
            oldPrice.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(description)
        parcel.writeStringList(additionalImageUrls)
        parcel.writeString(url)
        parcel.writeString(shopId)
        parcel.writeInt(if(isCommercial) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Article> = ArticleCreator()
    }

    class ArticleCreator: Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article {
            // The !! reads expect non-null strings from the writer, and a null in any of these
            // slots throws.
            val id = parcel.readString()!!
            val price = MonetaryAmount.CREATOR.createFromParcel(parcel)
            val title = parcel.readString()!!
            val imageUrl = parcel.readString()
            val availability = ArticleAvailability.valueOf(parcel.readString()!!)
            val flagsSize = parcel.readInt()
            val flags = ArrayList<ArticleFlag>(flagsSize).apply {
                repeat(flagsSize) { add(ArticleFlag.valueOf(parcel.readString()!!)) }
            }
            // Any nonzero marker means an amount follows, and it must be consumed before
            // description to keep the reads aligned.
            val oldPrice = if (parcel.readInt() != 0) {
                MonetaryAmount.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            val description = parcel.readString()
            val additionalImageUrls = parcel.createStringArrayList()
            val url = parcel.readString()!!
            val shopId = parcel.readString()!!
            val isCommercial = parcel.readInt() != 0
            return Article(
                id,
                price,
                title,
                imageUrl,
                availability,
                flags,
                oldPrice,
                description,
                additionalImageUrls,
                url,
                shopId,
                isCommercial)
        }

        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
    }
}
