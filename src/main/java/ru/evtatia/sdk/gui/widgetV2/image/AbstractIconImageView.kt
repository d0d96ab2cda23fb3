package ru.evtatia.sdk.gui.widgetV2.image

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import ru.evtatia.sdk.gui.gui.R
import com.vk.core.extensions.setVisibleOrGone

/**
 * Icon of the design system: a square frame holding the image, a badge at the bottom-end corner
 * and a notification dot at the top-end corner. Subclasses choose the size, the shape of the
 * background and the colours through [getImageColor] and [getBackgroundColor].
 */
abstract class AbstractIconImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    protected val imageView: ImageView = AppCompatImageView(context)
    private val badgeView = AppCompatImageView(context)
    private val notifyBadgeView = AppCompatImageView(context)

    /** Side of the whole icon. */
    @get:DimenRes
    protected open val sizeRes: Int = R.dimen.gui_icon_size

    /** Side of the image inside the icon; the full side for pictures, smaller for vectors. */
    @get:DimenRes
    protected open val imageSizeRes: Int = R.dimen.gui_icon_size

    var image: Drawable?
        get() = imageView.drawable
        set(value) {
            imageView.setImageDrawable(value)
        }

    init {
        val imageSize = resources.getDimensionPixelSize(imageSizeRes)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(imageView, LayoutParams(imageSize, imageSize, Gravity.CENTER))
        val badgeSize = resources.getDimensionPixelSize(R.dimen.gui_icon_badge_size)
        addView(badgeView, LayoutParams(badgeSize, badgeSize, Gravity.BOTTOM or Gravity.END))
        val notifySize = resources.getDimensionPixelSize(R.dimen.gui_icon_notify_badge_size)
        addView(notifyBadgeView, LayoutParams(notifySize, notifySize, Gravity.TOP or Gravity.END))
        badgeView.setVisibleOrGone(false)
        notifyBadgeView.setVisibleOrGone(false)
        getImageColor()?.let(::setImageTintColor)
        getBackgroundColor()?.let { ViewCompat.setBackgroundTintList(this, it) }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = resources.getDimensionPixelSize(sizeRes)
        super.onMeasure(
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        )
    }

    /** Small picture at the bottom-end corner; null hides it. */
    fun setBadge(drawable: Drawable?) {
        badgeView.setImageDrawable(drawable)
        badgeView.setVisibleOrGone(drawable != null)
    }

    /** Dot at the top-end corner that marks something new; null hides it. */
    fun setNotifyBadge(drawable: Drawable?) {
        notifyBadgeView.setImageDrawable(drawable)
        notifyBadgeView.setVisibleOrGone(drawable != null)
    }

    /** Tints the image; null draws it in its own colours. */
    fun setImageTintColor(color: ColorStateList?) {
        ImageViewCompat.setImageTintList(imageView, color)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        imageView.isEnabled = enabled
        imageView.alpha = if (enabled) 1f else DISABLED_ALPHA
    }

    /** Tint of the image set at creation; null keeps the image's own colours. */
    open fun getImageColor(): ColorStateList? = null

    /** Tint of the background shape set at creation; null keeps the background as it is. */
    open fun getBackgroundColor(): ColorStateList? = null

    private companion object {
        const val DISABLED_ALPHA = 0.3f
    }
}
