/*
 * A square card that inflates its layout and sets the theme's card background colour and a ripple.
 * It then reads styled attributes, builds an icon view that fills the root minus margins, and
 * applies the icon and image drawables. The icon and image are shown one at a time: setting either
 * one to a non-null value hides the other view, and setting it to null hides only its own view.
 * applyAttributes must build the icon view before either drawable is set, because both setters use
 * it.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.ColorRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.GuiLibResources
import ru.evtatia.sdk.gui.gui.LayoutIds
import ru.evtatia.sdk.gui.gui.StickerAttrs
import ru.evtatia.sdk.gui.utils.extensions.dimenPixelSize
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.utils.extensions.applyRipple
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

class ShoppingCardBackground @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShoppingCardBase(context, attrs, defStyleAttr) {

    /**
     * Looked up on each access rather than cached, so it works only after the layout is inflated
     * in init.
     */
    private val root: ConstraintLayout get() = findViewById(GuiLibResources.root)

    /**
     * A null value is stored but leaves the root's current background unchanged.
     */
    var backroundColor: Int? = null
        set(value) {
            field = value
            value?.let {
                root.setBackgroundColor(it)
            }
        }

    /**
     * Depends on iconImageView, which is assigned in createIconView; it must be created before
     * this setter runs.
     */
    var icon: Drawable? = null
        set(value) {
            field = value
            with(iconImageView) {
                value?.let {
                    image = it
                    imageImageView.hide()
                    show()
                } ?: hide()
            }
        }

    /**
     * If both attributes are given, applyAttributes sets image last, so the image is shown and the
     * icon view is hidden.
     */
    var image: Drawable? = null
        set(value) {
            field = value
            with(imageImageView) {
                value?.let {
                    setImageDrawable(it)
                    iconImageView.hide()
                    show()
                } ?: hide()
            }
        }
    private val imageImageView: ImageView get() = findViewById(GuiLibResources.shoppingCardImage)

    /**
     * Assigned only in createIconView, with a subclass chosen by the icon type attribute.
     */
    private lateinit var iconImageView: AbstractIconImageView

    init {
        View.inflate(context, LayoutIds.shoppingCardBackground, this)
        setCardBackgroundColor(context.resolveColor(AttrRes2.colorCardBackground))
        applyRipple(ContextCompat.getColor(context, ColorRes2.cardColor))
        // defStyleRes is 0, so values come only from the XML attributes, the theme and
        // defStyleAttr.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StickerAttrs.shoppingCard, defStyleAttr, 0)
        applyAttributes(typedArray)
        // Recycled only after applyAttributes has read every value, since a recycled TypedArray
        // must not be read.
        typedArray.recycle()
    }

    private fun createIconView(iconType: Int) {
        // The integer attribute is compared with the enum ordinals, so the attribute values must
        // follow the enum's declaration order.
        if (iconType == ShoppingCardSmallIconViewType.PRIMARY.ordinal) {
            iconImageView = IconVectorPrimaryView(context).apply {
                setImageTintColor(ColorStateList.valueOf(ContextCompat.getColor(context, ColorRes2.iconTint)))
            }
        } else if (iconType == ShoppingCardSmallIconViewType.VECTOR.ordinal) {
            iconImageView = IconVectorView(context)
        }

        root.addView(iconImageView)
        // MATCH_PARENT with margins makes the icon view fill the root, inset by the horizontal
        // margin at start and end and the vertical margin at top and bottom.
        val layoutParams: ViewGroup.MarginLayoutParams =
            ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
        val marginStartEnd = dimenPixelSize(DimenRes2.iconMarginHorizontal)
        val marginTopBottom = dimenPixelSize(DimenRes2.iconMarginVertical)
        layoutParams.setMargins(marginStartEnd, marginTopBottom, marginStartEnd, marginTopBottom)
        iconImageView.layoutParams = layoutParams
        iconImageView.requestLayout()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // An absent icon type attribute is read as 0.
        createIconView(typedArray.getInt(StickerAttrs.shoppingCardIconType, 0))
        icon = typedArray.getDrawable(context, StickerAttrs.shoppingCardIcon)
        image = typedArray.getDrawable(context, StickerAttrs.shoppingCardImage)
    }

    // Square card: the height follows the width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as the height spec too, so an EXACTLY 300px width gives a
        // 300x300 card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
