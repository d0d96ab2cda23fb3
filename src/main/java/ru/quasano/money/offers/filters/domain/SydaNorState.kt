/*
 * Screen states for the offer filters. Several states wrap a Content snapshot, so the category and
 * cashback lists survive while loading or applying filters. Only Content is Parcelable. It writes
 * each list as a count followed by its items, and ContentCreator reads them back in that exact
 * order.
 */
package ru.quasano.money.offers.filters.domain

import android.os.Parcel
import android.os.Parcelable
import api.error.Failure

sealed class SydaNorState {

    /**
     * Yields the wrapped Content for Content, ContentWithProgress, Progress and ApplyFilters. It
     * yields null for Idle, Error and ErrorWithContent, even though ErrorWithContent carries
     * content.
     */
    val contentOrNull: Content?
        get() = when(this) {
            is Content -> this
            is ContentWithProgress -> content
            is Progress -> content
            is ApplyFilters -> content
            else -> null
        }

    object Idle : SydaNorState()

    data class Content(
        val categories: List<OfferFilterItem>,
        val cashbackTypes: List<OfferFilterItem>
    ) : SydaNorState(), Parcelable {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // The count lets the reader know where one list ends. For example, two categories
                // and one cashback type are written as 2, item, item, 1, item.
                writeInt(categories.size)
                // Each item appends its own fields directly to this shared parcel.
                categories.forEach { item -> item.writeToParcel(parcel, flags) }
                writeInt(cashbackTypes.size)
                cashbackTypes.forEach { item -> item.writeToParcel(parcel, flags) }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Content> = ContentCreator()
        }

        class ContentCreator : Parcelable.Creator<Content> {

            override fun createFromParcel(parcel: Parcel): Content {
                return with(parcel) {
                    // If these reads fall out of step with writeToParcel, the cashback count would
                    // be taken from inside an item.
                    val categoryCount = readInt()
                    val categories = ArrayList<OfferFilterItem>(categoryCount)

                    repeat(categoryCount) {
                        categories.add(OfferFilterItem.CREATOR.createFromParcel(parcel))
                    }
                    val cashbackTypesCount = readInt()
                    val cashbackTypes = ArrayList<OfferFilterItem>(cashbackTypesCount)
                    repeat(cashbackTypesCount) {
                        cashbackTypes.add(OfferFilterItem.CREATOR.createFromParcel(parcel))
                    }

                    Content(categories, cashbackTypes)
                }
            }

            override fun newArray(size: Int): Array<Content?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class ApplyFilters(val content: Content) : SydaNorState()

    data class ContentWithProgress(val content: Content) : SydaNorState()

    data class Progress(val content: Content) : SydaNorState()

    /**
     * contentOrNull ignores this content.
     */
    data class ErrorWithContent(val failure: Failure, val content: Content) : SydaNorState()

    data class Error(val failure: Failure) : SydaNorState()
}
