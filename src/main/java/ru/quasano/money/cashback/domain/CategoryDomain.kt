/*
 * Models cashback categories as a sealed family of four variants that share an id and title, and
 * moves them through Android parcels with hand-written Parcelable code. Each variant's
 * writeToParcel emits its fields in a fixed sequence, and its ParcelCreator reads them back in
 * that same sequence, so the two must change together. Nullable strings and dates are written as
 * they are, while optional option lists are preceded by a presence flag and a count. Each creator
 * is exposed through a static CREATOR field, so the framework and readParcelable callers such as
 * CategoryGroupDomain can rebuild the exact subclass.
 */
package ru.quasano.money.cashback.domain

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import org.threeten.bp.LocalDateTime

@Suppress("SpellCheckingInspection")
sealed class CategoryDomain : Parcelable {
    /**
     * Common to all variants; each writeToParcel writes id and then title before its own fields.
     */
    abstract val id: String
    abstract val title: String

    /**
     * Fallback variant that holds only id and title, parceled as two strings.
     */
    data class UnknownCategory(
        override val id: String,
        override val title: String
    ) : CategoryDomain() {
        /**
         * Zero means the parcel carries no file descriptors; each variant returns the same value.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * This order is the wire format: createFromParcel must read id and then title.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<UnknownCategory> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<UnknownCategory> {
            override fun createFromParcel(parcel: Parcel): UnknownCategory {
                // The !! makes a null string in the parcel fail with a NullPointerException, since
                // both fields are non-null.
                return UnknownCategory(
                    id = parcel.readString()!!,
                    title = parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<UnknownCategory?> {
                // Backs Parcelable array creation; the slots start out null and the framework
                // fills them.
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Month category whose cashbackAmount and description are required, while the dates, the link
     * fields and the options list may be null.
     */
    data class RegularMonthCategory(
        override val id: String,
        override val title: String,
        val expirationDate: LocalDateTime?,
        val cashbackAmount: String,
        val description: String,
        val detailLink: String?,
        val detailLinkTitle: String?,
        val initDate: LocalDateTime?,
        val options: List<CategoryOptionDomain>?,
    ) : CategoryDomain() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            // LocalDateTime goes through Java serialization; a null date is written as null and
            // comes back as null.
            parcel.writeSerializable(expirationDate)
            parcel.writeString(cashbackAmount)
            parcel.writeString(description)
            parcel.writeString(detailLink)
            parcel.writeString(detailLinkTitle)
            parcel.writeSerializable(initDate)
            // The presence flag keeps null and empty apart: null writes 0, an empty list writes 1
            // then 0, and a two-item list writes 1, then 2, then both items.
            if (options != null) {
                parcel.writeInt(1)
                parcel.writeInt(options.size)
                // Each option writes only its own fields, with no class name, so the reader must
                // build every entry with CategoryOptionDomain's own creator.
                options.forEach { it.writeToParcel(parcel, flags) }
            } else {
                parcel.writeInt(0)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RegularMonthCategory> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<RegularMonthCategory> {
            override fun createFromParcel(parcel: Parcel): RegularMonthCategory {
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                // Casts the deserialized object back to LocalDateTime; a null written by
                // writeSerializable stays null.
                val expirationDate = parcel.readSerializable() as LocalDateTime?
                val cashbackAmount = parcel.readString()!!
                // The fifth string is the description field; it is held locally as moreInfo and
                // passed below as description.
                val moreInfo = parcel.readString()!!
                val detailLink = parcel.readString()
                val detailLinkTitle = parcel.readString()
                val initDate = parcel.readSerializable() as LocalDateTime?

                val options: ArrayList<CategoryOptionDomain>? = if (parcel.readInt() == 0) {
                    // not present
                    null
                } else {
                    // Element count written after the presence flag; it also sizes the ArrayList,
                    // so the list does not regrow while reading.
                    val len = parcel.readInt()
                    ArrayList<CategoryOptionDomain>(len).also {
                        for (i in 0 until len) {
                            // parcelableCreator fetches CategoryOptionDomain's CREATOR to match
                            // the headerless writes in writeToParcel; each call consumes exactly
                            // one option's bytes.
                            it.add(parcelableCreator<CategoryOptionDomain>().createFromParcel(parcel))
                        }
                    }
                }

                return RegularMonthCategory(
                    id = id,
                    title = title,
                    expirationDate = expirationDate,
                    cashbackAmount = cashbackAmount,
                    description = moreInfo,
                    detailLink = detailLink,
                    detailLinkTitle = detailLinkTitle,
                    initDate = initDate,
                    options = options
                )
            }

            override fun newArray(size: Int): Array<RegularMonthCategory?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Same leading fields as RegularMonthCategory, but cashbackAmount may be null, and a required
     * logoImageUrl follows the options block.
     */
    data class MonthCategoryWithLogo(
        override val id: String,
        override val title: String,
        val expirationDate: LocalDateTime?,
        val cashbackAmount: String?,
        val description: String,
        val detailLink: String?,
        val detailLinkTitle: String?,
        val initDate: LocalDateTime?,
        val options: List<CategoryOptionDomain>?,
        val logoImageUrl: String,
    ) : CategoryDomain() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeSerializable(expirationDate)
            // Nullable here, so the reader takes it without !!.
            parcel.writeString(cashbackAmount)
            parcel.writeString(description)
            parcel.writeString(detailLink)
            parcel.writeString(detailLinkTitle)
            parcel.writeSerializable(initDate)
            if (options != null) {
                parcel.writeInt(1)
                parcel.writeInt(options.size)
                options.forEach { it.writeToParcel(parcel, flags) }
            } else {
                parcel.writeInt(0)
            }
            // Written after the options block, so the reader reaches it only once every option has
            // been consumed.
            parcel.writeString(logoImageUrl)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MonthCategoryWithLogo> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<MonthCategoryWithLogo> {
            override fun createFromParcel(parcel: Parcel): MonthCategoryWithLogo {
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                val expirationDate = parcel.readSerializable() as LocalDateTime?
                val cashbackAmount = parcel.readString()
                val moreInfo = parcel.readString()!!
                val detailLink = parcel.readString()
                val detailLinkTitle = parcel.readString()
                val initDate = parcel.readSerializable() as LocalDateTime?

                val options: ArrayList<CategoryOptionDomain>? = if (parcel.readInt() == 0) {
                    // not present
                    null
                } else {
                    val len = parcel.readInt()
                    ArrayList<CategoryOptionDomain>(len).also {
                        for (i in 0 until len) {
                            it.add(parcelableCreator<CategoryOptionDomain>().createFromParcel(parcel))
                        }
                    }
                }

                // Read last to mirror writeToParcel; a wrong option count above would shift this
                // read onto the wrong bytes.
                val logoImageUrl = parcel.readString()!!

                return MonthCategoryWithLogo(
                    id = id,
                    title = title,
                    expirationDate = expirationDate,
                    cashbackAmount = cashbackAmount,
                    description = moreInfo,
                    detailLink = detailLink,
                    detailLinkTitle = detailLinkTitle,
                    initDate = initDate,
                    options = options,
                    logoImageUrl = logoImageUrl
                )
            }

            override fun newArray(size: Int): Array<MonthCategoryWithLogo?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Variant with no amount, description or options; it carries required background image and
     * color strings.
     */
    data class MonthCategoryWithoutDescription(
        override val id: String,
        override val title: String,
        val expirationDate: LocalDateTime?,
        val initDate: LocalDateTime?,
        val detailLink: String?,
        val backgroundImage: String,
        val backgroundColor: String
    ) : CategoryDomain() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
            parcel.writeSerializable(expirationDate)
            // Unlike the other month variants, initDate comes right after expirationDate and
            // before detailLink, and createFromParcel follows this order.
            parcel.writeSerializable(initDate)
            parcel.writeString(detailLink)
            parcel.writeString(backgroundImage)
            parcel.writeString(backgroundColor)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<MonthCategoryWithoutDescription> = ParcelCreator()
        }

        class ParcelCreator : Parcelable.Creator<MonthCategoryWithoutDescription> {
            override fun createFromParcel(parcel: Parcel): MonthCategoryWithoutDescription {
                val id = parcel.readString()!!
                val title = parcel.readString()!!
                val expirationDate = parcel.readSerializable() as LocalDateTime?
                val initDate = parcel.readSerializable() as LocalDateTime?
                val detailLink = parcel.readString()
                // Both background strings are required, so a null in either slot throws here.
                val backgroundImage = parcel.readString()!!
                val backgroundColor = parcel.readString()!!

                return MonthCategoryWithoutDescription(
                    id = id,
                    title = title,
                    expirationDate = expirationDate,
                    initDate = initDate,
                    detailLink = detailLink,
                    backgroundImage = backgroundImage,
                    backgroundColor = backgroundColor
                )
            }

            override fun newArray(size: Int): Array<MonthCategoryWithoutDescription?> {
                return arrayOfNulls(size)
            }
        }
    }

}
