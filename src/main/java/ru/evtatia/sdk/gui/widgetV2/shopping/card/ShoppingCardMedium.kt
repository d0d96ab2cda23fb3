/*
 * Medium shopping card that shows a photo or placeholder, a title and value, three optional
 * stickers, advertising text and a bookmark icon, on top of the inherited bookmark card. The
 * constructor inflates the layout, styles the card, and then applies title, value and image from
 * XML attributes through the same public setters used at runtime. Child views are looked up by id
 * on each access, so every setter depends on that inflate having run first. The image and isLink
 * setters both drive the photo and placeholder views, so whichever is called last decides what is
 * shown.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.DrawableRes2
import ru.evtatia.sdk.gui.gui.IdRes2
import ru.evtatia.sdk.gui.gui.LayoutRes2
import ru.evtatia.sdk.gui.gui.BookmarkStrings
import ru.evtatia.sdk.gui.gui.StickerAttrs
import ru.evtatia.sdk.gui.utils.extensions.applyRipple
import com.vk.core.extensions.show
import com.vk.core.extensions.hide
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widget.text.TextCaption2View
import ru.evtatia.sdk.gui.widgetV2.sticker.StickerView

/**
 * Card with bookmark and stickers
 */
class ShoppingCardMedium @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShoppingCardBookmark(context, attrs, defStyleAttr) {

    private val titleTextView: TextCaption1View
        get() = findViewById(IdRes2.titleTextView)
    private val valueTextView: TextCaption1View
        get() = findViewById(IdRes2.valueTextView)
    private val offerStickerView: StickerView
        get() = findViewById(IdRes2.offerStickerView)
    private val creditStickerView: StickerView
        get() = findViewById(IdRes2.creditStickerView)
    private val percentStickerView: StickerView
        get() = findViewById(IdRes2.percentStickerView)
    private val photoImageView: AppCompatImageView
        get() = findViewById(IdRes2.photoImageView)
    private val photoPlaceholderImageView: AppCompatImageView
        get() = findViewById(IdRes2.photoPlaceholderImageView)
    private val bookmarkImageView: AppCompatImageView
        get() = findViewById(IdRes2.bookmarkImageView)
    private val advertisingTextView: TextCaption2View
        get() = findViewById(IdRes2.advertisingTextView)

    init {
        // This must come before applyAttributes, because the setters it triggers write to child
        // views of this layout.
        inflate(context, LayoutRes2.view_shopping_card_medium, this)
        setCardBackgroundColor(context.resolveColor(AttrRes2.cardBackgroundColor))
        applyRipple(ContextCompat.getColor(context, ColorRes2.rippleColor))
        // Attributes are read with defStyleAttr and no default style resource. The TypedArray is
        // recycled right after use and must not be touched afterwards.
        with(context.theme.obtainStyledAttributes(attrs, StickerAttrs.ShoppingCardMedium, defStyleAttr, 0)) {
            applyAttributes(this)
            recycle()
        }
    }

    private fun applyAttributes(a: TypedArray) {
        title = a.getString(StickerAttrs.ShoppingCardMedium_title)
        value = a.getString(StickerAttrs.ShoppingCardMedium_value)
        // When this gives null, the image setter shows the photo placeholder instead.
        image = a.getDrawable(context, StickerAttrs.ShoppingCardMedium_image)
    }

    /**
     * Image to display
     */
    var image: Drawable? = null
        set(value) {
            field = value
            photoImageView.setImageDrawable(value)
            // Exactly one of the two views is shown. A non-null image hides the placeholder, while
            // null reloads the photo placeholder drawable and shows it.
            if (value != null) {
                photoImageView.show()
                photoPlaceholderImageView.hide()
            } else {
                photoImageView.hide()
                photoPlaceholderImageView.setImageDrawable(AppCompatResources.getDrawable(photoPlaceholderImageView.context, DrawableRes2.photoPlaceholder))
                photoPlaceholderImageView.show()
            }
        }

    /**
     * Shopping card title
     */
    var title: String? = null
        set(value) {
            field = value
            // Assigning null clears the text view.
            titleTextView.text = value
        }

    /**
     * Shopping card value
     */
    var value: String? = null
        set(value) {
            field = value
            valueTextView.text = value
        }

    /**
     * Show offer sticker
     */
    var isOfferVisible = false
        set(value) {
            // Until this setter runs, the sticker keeps the visibility given by the layout,
            // because the false default is never pushed to the view; the credit and percent
            // stickers follow the same rule.
            field = value
            if (value) {
                offerStickerView.show()
            } else {
                offerStickerView.hide()
            }
        }

    /**
     * Show credit sticker
     */
    var isCreditVisible = false
        set(value) {
            field = value
            if (value) {
                creditStickerView.show()
            } else {
                creditStickerView.hide()
            }
        }

    /**
     * Show percent sticker
     */
    var isPercentVisible = false
        set(value) {
            field = value
            if (value) {
                percentStickerView.show()
            } else {
                percentStickerView.hide()
            }
        }

    /**
     * Hides the photo and shows a tinted link image with link-coloured value text
     */
    var isLink = false
        set(value) {
            field = value
            // Link mode reuses the placeholder view for the link drawable, tinted with the link
            // colour, and colours the value text the same way.
            if (value) {
                photoImageView.hide()
                valueTextView.setTextColor(context.resolveColor(AttrRes2.linkColor))
                photoPlaceholderImageView.setImageDrawable(AppCompatResources.getDrawable(photoPlaceholderImageView.context, DrawableRes2.linkPlaceholder))
                photoPlaceholderImageView.setColorFilter(photoPlaceholderImageView.context.resolveColor(AttrRes2.linkColor))
                photoPlaceholderImageView.show()
            } else {
                // Leaving link mode restores the photo view, the default value colour and an
                // untinted placeholder. With no image, the placeholder's visibility is left as it
                // was and only the photo placeholder drawable comes back. For example, with image
                // null, setting isLink to true and then false leaves the placeholder visible,
                // showing the photo placeholder.
                photoImageView.show()
                valueTextView.setTextColor(ContextCompat.getColor(context, ColorRes2.valueTextColor))
                photoPlaceholderImageView.clearColorFilter()
                if (image != null) {
                    photoPlaceholderImageView.hide()
                } else {
                    photoPlaceholderImageView.setImageDrawable(AppCompatResources.getDrawable(photoPlaceholderImageView.context, DrawableRes2.photoPlaceholder))
                }
            }
        }

    /**
     * Add advertising text
     */
    var advertisingText: String? = null
        set(value) {
            field = value
            advertisingTextView.text = value
        }

    /**
     * Advertising text click listener
     */
    var advertisingListener: (() -> Unit)? = null
        set(value) {
            // The text becomes clickable even when null is assigned; a click then does nothing,
            // because the captured value is checked first.
            advertisingTextView.isClickable = true
            advertisingTextView.setOnClickListener {
                if (value != null) {
                    advertisingListener?.invoke()
                }
            }
            field = value
        }

    /**
     * Bookmark icon state
     */
    var isBookmarkEnabled: Boolean
        get() = bookmarkImageView.isEnabled
        set(value) {
            // The state lives in the bookmark image's enabled flag, and the accessibility
            // description is set to match before that flag changes.
            if (value) {
                bookmarkImageView.contentDescription = context.getString(BookmarkStrings.bookmarkEnabledDescription)
            } else {
                bookmarkImageView.contentDescription = context.getString(BookmarkStrings.bookmarkDisabledDescription)
            }
            bookmarkImageView.isEnabled = value
        }

    /**
     * Bookmark listener
     */
    var bookmarkListener: ((Boolean) -> Unit)? = null
        set(value) {
            // The click is set on the inherited bookmarkLayout, not on the image. It reports the
            // current state without toggling it, so the caller must update isBookmarkEnabled.
            bookmarkLayout.setOnClickListener {
                if (value != null) {
                    bookmarkListener?.invoke(isBookmarkEnabled)
                }
            }
            field = value
        }

    override fun setEnabled(enabled: Boolean) {
        // Passes the flag to setBookmarkVisible and dims the whole card to 0.3 alpha when
        // disabled; enabling restores full opacity.
        setBookmarkVisible(enabled)
        alpha = if (enabled) 1.0f else 0.3f
    }
}
