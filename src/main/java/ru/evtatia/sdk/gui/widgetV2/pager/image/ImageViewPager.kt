/*
 * Card that shows a swipeable image pager with a circle page indicator and a bookmark icon. The
 * constructor styles the card and inflates the layout. Every child view is looked up by id on each
 * access, so those getters only work after that inflate. Pages come from an ImagePagerAdapter. The
 * bookmark state lives in the icon view's enabled flag, and clicks report that flag to the
 * listener.
 */
package ru.evtatia.sdk.gui.widgetV2.pager.image

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.IdRes2
import ru.evtatia.sdk.gui.gui.LayoutRes2
import ru.evtatia.sdk.gui.gui.BookmarkStrings
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.ImagePagerCard
import ru.evtatia.sdk.gui.widget.pager.CirclePageIndicator
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorSmallView

/**
 * Card with image pager
 */
class ImageViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ImagePagerCard(context, attrs, defStyleAttr) {

    private val viewPager: ViewPager2
        get() = findViewById(IdRes2.image_view_pager)
    private val pageIndicator: CirclePageIndicator
        get() = findViewById(IdRes2.page_indicator)

    private val bookmarkIconLayout: View
        get() = findViewById(IdRes2.bookmark_icon_layout)
    private val bookmarkIconView: IconVectorSmallView
        get() = findViewById(IdRes2.bookmark_icon_view)

    init {
        applyCardStyle()
        inflate(context, LayoutRes2.view_image_and_pager, this)
        // Keeps two pages on each side of the current one built, so neighbouring images are ready
        // before a swipe.
        viewPager.offscreenPageLimit = 2
    }

    private fun applyCardStyle() {
        setCardBackgroundColor(context.resolveColor(AttrRes2.cardBackgroundColor))
        cardElevation = 0f
        radius = context.resources.getDimension(DimenRes2.cardCornerRadius)
    }

    /**
     * Images adapter
     */
    var adapter: ImagePagerAdapter? = null
        set(value) {
            field = value
            viewPager.adapter = value
            // The indicator is attached again on each assignment, including null, after the pager
            // already holds the new adapter.
            pageIndicator.attachToPager(viewPager)
        }

    /**
     * Bookmark icon state
     */
    var isBookmarkEnabled: Boolean
        get() = bookmarkIconView.isEnabled
        set(value) {
            // There is no backing field: the state is stored only in the icon's enabled flag. The
            // matching accessibility description is set before that flag changes.
            if (value) {
                bookmarkIconView.contentDescription = context.getString(BookmarkStrings.bookmarkEnabledDescription)
            } else {
                bookmarkIconView.contentDescription = context.getString(BookmarkStrings.bookmarkDisabledDescription)
            }
            bookmarkIconView.isEnabled = value
        }

    /**
     * Bookmark listener
     */
    var bookmarkListener: ((Boolean) -> Unit)? = null
        set(value) {
            // A click passes the current bookmark state and does not change it, so the caller must
            // update isBookmarkEnabled itself. If null was assigned, the click listener stays
            // installed but does nothing.
            bookmarkIconLayout.setOnClickListener {
                if (value != null) {
                    bookmarkListener?.invoke(isBookmarkEnabled)
                }
            }
            field = value
        }

    fun setPagerIndicatorVisible(isVisible: Boolean) {
        pageIndicator.setVisibleOrGone(isVisible)
    }
}
