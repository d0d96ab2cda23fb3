package ru.evtatia.sdk.gui.dialog

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a [PopupDialogFragment] shows inside its [PopupView]. Every kind has a title; a null text
 * hides its view. Parcelable so the content can be kept in the fragment's arguments.
 */
sealed class PopupContent : Parcelable {

    abstract val title: CharSequence?

    /**
     * Text of the action button; without it the popup shows its default confirmation label.
     */
    abstract val actionText: CharSequence?

    /**
     * A promo page: an illustration, a title, a description and a status line under it.
     */
    @Parcelize
    data class PromoContent(
        override val title: CharSequence?,
        val iconRes: Int? = null,
        override val actionText: CharSequence? = null,
        val description: CharSequence? = null,
        val statusText: CharSequence? = null
    ) : PopupContent()

    /**
     * A cover image over a title, a subtitle, a bulleted list of [items] and a closing [text].
     */
    @Parcelize
    data class ListContent(
        override val title: CharSequence?,
        val imageRes: Int? = null,
        override val actionText: CharSequence? = null,
        val subtitle: CharSequence? = null,
        val items: List<CharSequence> = emptyList(),
        val text: CharSequence? = null
    ) : PopupContent()

    /**
     * A title and a message over [listItems], each an icon beside its own title and subtitle.
     */
    @Parcelize
    data class TitleListContent(
        override val title: CharSequence?,
        val message: CharSequence? = null,
        val listItems: List<TitleListItem> = emptyList(),
        override val actionText: CharSequence? = null
    ) : PopupContent()

    /**
     * One row of a [TitleListContent].
     */
    @Parcelize
    data class TitleListItem(
        val drawable: Int,
        val title: CharSequence?,
        val subtitle: CharSequence?
    ) : Parcelable
}
