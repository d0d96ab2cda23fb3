/*
 * Shows a single icon in the action item's icon container, with a badge and a notify badge.
 * onViewInflated builds the icon view through the overridable createIconImageView and adds it to
 * iconContainer. obtainAttrs reads the image and both badges from the styled attributes, then
 * hands the rest to super. Each property setter forwards to leftImageView, so none of them may run
 * before onViewInflated has assigned it.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_action

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.StickerAttrs
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageView
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ItemImageModifier

/**
 * Default implementation of [ItemActionView] which contains image on the left side of the item.
 */
public open class ItemActionIconView : ItemActionView, ItemImageModifier {
    /**
     * The initial null goes straight into the backing field without running this setter. Later
     * assignments store the value and also push it to the icon view.
     */
    override var badge: Drawable? = null
        set(value) {
            field = value
            leftImageView.setBadge(value)
        }
    /**
     * This is lateinit and is assigned only in onViewInflated. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var leftImageView: AbstractIconImageView
    public var notifyBadge: Drawable? = null
        set(value) {
            field = value
            leftImageView.setNotifyBadge(value)
        }

    public constructor(context: Context) : this(context, null)
    public constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        AttrRes2.itemActionIconViewStyle
    )

    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * This has no backing field, so the getter reads the image back from the icon view. Setting
     * null hides the whole iconContainer with GONE, and any non-null drawable shows it again.
     */
    override var leftImage: Drawable?
        get() = leftImageView.image
        set(value) {
            iconContainer.setVisibleOrGone(value != null)
            leftImageView.image = value
        }

    /**
     * This factory is called once from onViewInflated. Subclasses override it to supply round or
     * square icon views.
     */
    public open fun createIconImageView(): AbstractIconImageView {
        return IconImageView(context)
    }


    override fun obtainAttrs(array: TypedArray) {
        leftImage = array.getDrawable(context, StickerAttrs.itemLeftImage)
        badge = array.getDrawable(context, StickerAttrs.itemBadge)
        notifyBadge = array.getDrawable(context, StickerAttrs.itemLeftNotifyBadge)
        // The icon attributes are read before the base attributes are handed on, from the same
        // array.
        super.obtainAttrs(array)
    }

    override fun onViewInflated() {
        super.onViewInflated()
        // The view must exist before it is added. Later property setters reach it through this
        // field.
        leftImageView = createIconImageView()
        iconContainer.addView(leftImageView)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // This keeps the icon's enabled state in step with the item's, so the icon reflects the
        // same state.
        leftImageView.isEnabled = enabled
    }


}
