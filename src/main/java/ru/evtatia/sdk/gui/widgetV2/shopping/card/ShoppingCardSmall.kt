/*
 * A square card with a title, and with either a small icon or a full image. Its init inflates the
 * layout, sets the background colour and ripple, and then reads styled attributes. From these it
 * builds a fixed-size icon view pinned to the bottom-end corner of the root, then applies the
 * title, icon and image. Setting a non-null icon or image hides the other view. The icon view must
 * exist before either drawable setter runs.
 */
package ru.evtatia.sdk.gui.widgetV2.shopping.card

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView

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
import ru.evtatia.sdk.gui.utils.properties.TextProperty
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import com.vk.core.extensions.hide
import com.vk.core.extensions.show
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorView

class ShoppingCardSmall @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ShoppingCardBase(context, attrs, defStyleAttr) {

    private val root: ConstraintLayout get() = findViewById(GuiLibResources.root)

    /**
     * Reads and writes go through TextProperty to the title view, which is found again on each
     * access.
     */
    var title: CharSequence? by TextProperty { titleTextView }
    private val titleTextView: TextView get() = findViewById(GuiLibResources.shoppingCardTitle)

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
     * When both attributes are present, the image wins because applyAttributes assigns it after
     * the icon.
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
        View.inflate(context, LayoutIds.shoppingCardSmall, this)
        setCardBackgroundColor(context.resolveColor(AttrRes2.colorCardBackground))
        applyRipple(ContextCompat.getColor(context, ColorRes2.cardColor))
        // defStyleRes is 0, so values come only from the XML attributes, the theme and
        // defStyleAttr.
        val typedArray = context.theme.obtainStyledAttributes(attrs, StickerAttrs.shoppingCard, defStyleAttr, 0)
        applyAttributes(typedArray)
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
        // Width and height both use iconSize, which makes the icon view a square.
        val width = dimenPixelSize(DimenRes2.iconSize)
        val height = dimenPixelSize(DimenRes2.iconSize)
        val layoutParams: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(width, height)
        val margin = dimenPixelSize(DimenRes2.iconMargin)
        layoutParams.setMargins(margin, margin, margin, margin)
        // Constraining to root.id pins the icon view to the root's bottom and end edges; the root
        // keeps its id because it was found by that id.
        layoutParams.bottomToBottom = root.id
        layoutParams.endToEnd = root.id
        iconImageView.layoutParams = layoutParams
        iconImageView.requestLayout()
    }

    private fun applyAttributes(typedArray: TypedArray) {
        // The icon view is created first because the icon and image setters below both use it.
        createIconView(typedArray.getInt(StickerAttrs.shoppingCardIconType, 0))
        // getString returns null when the attribute is absent, and that null is then applied as
        // the title.
        title = typedArray.getString(StickerAttrs.shoppingCardTitle)
        icon = typedArray.getDrawable(context, StickerAttrs.shoppingCardIcon)
        image = typedArray.getDrawable(context, StickerAttrs.shoppingCardImage)
    }

    // Square card: the height follows the width.
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The width spec is passed as the height spec too, so an EXACTLY 240px width gives a
        // 240x240 card.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec)
    }
}
