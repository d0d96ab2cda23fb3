package ru.quasano.money.milanor.paper.domain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One block of a paper's body, in the order the server sends them; every article of an article block is an item
 * of its own.
 */
sealed class PaperContentItem : Parcelable {

    @Parcelize
    data class Header(
        val text: String,
        val size: PaperTextSize
    ) : PaperContentItem()

    @Parcelize
    data class Text(
        val text: String
    ) : PaperContentItem()

    /**
     * A list block: each entry is shown as a row of its own.
     */
    @Parcelize
    data class Items(
        val items: List<String>
    ) : PaperContentItem()

    @Parcelize
    data class Image(
        val url: String
    ) : PaperContentItem()

    @Parcelize
    data class Informer(
        val text: String,
        val imageUrl: String
    ) : PaperContentItem()

    @Parcelize
    data class Button(
        val text: String,
        val actionUrl: String
    ) : PaperContentItem()

    @Parcelize
    data class Article(
        val id: String,
        val title: String,
        val price: MonetaryAmount,
        val imageUrl: String?,
        val availability: Availability,
        val flags: List<Flag>,
        val isCommercial: Boolean
    ) : PaperContentItem()
}
