/*
 * A ConstraintLayout list row with a title, an optional subtitle and two icon slots, each with its
 * own badge and notify badge. The constructor runs inflate, onViewInflated and readAttributes in
 * that order. inflate adds the layout so the lazy findViewById lookups can resolve. onViewInflated
 * creates both icon views through overridable factories and places them in their containers.
 * readAttributes then pushes styled attribute values through the property setters, which forward
 * to those child views and so depend on that order.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_icon

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.gui.GuiLibResources
import ru.evtatia.sdk.gui.gui.LayoutIds
import ru.evtatia.sdk.gui.gui.StickerAttrs
import ru.evtatia.sdk.gui.utils.extensions.getDrawable
import ru.evtatia.sdk.gui.utils.extensions.setTextOrGone
import com.vk.core.extensions.setVisibleOrGone
import ru.evtatia.sdk.gui.utils.properties.TextAppearanceProperty
import ru.evtatia.sdk.gui.widget.text.TextBodyView
import ru.evtatia.sdk.gui.widget.text.TextCaption1View
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconImageRoundView
import ru.evtatia.sdk.gui.widgetV2.image.TintedIconImageView
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ItemImageModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ItemSubtitleModifier
import ru.evtatia.sdk.gui.widgetV2.list.item_modifier.ItemTitleModifier

public open class ItemDoubleImageView : ConstraintLayout, ItemTitleModifier, ItemSubtitleModifier, ItemImageModifier {
    // ItemImageModifier
    override var badge: Drawable? = null
        set(value) {
            // The initial null is stored without running this setter. Later values are also pushed
            // to the left icon view.
            field = value
            leftImageView.setBadge(value)
        }

    override var leftImage: Drawable?
        get() = leftImageView.image
        set(value) {
            // A null image hides the left container with GONE, and a non-null image shows it.
            leftIconContainer.setVisibleOrGone(value != null)
            leftImageView.image = value
        }

    public open var leftNotifyBadge: Drawable? = null
        set(value) {
            field = value
            leftImageView.setNotifyBadge(value)
        }

    /**
     * This is called once from onViewInflated and can be overridden to change the left icon's
     * type.
     */
    public open fun createLeftImageView(): AbstractIconImageView {
        return IconImageRoundView(context)
    }

    public open fun createRightImageView(): AbstractIconImageView {
        return TintedIconImageView(context)
    }

    /**
     * These are resolved on first access, which has to come after inflate has added the layout.
     */
    protected val leftIconContainer: FrameLayout by lazy { findViewById<FrameLayout>(GuiLibResources.leftIconContainer) }
    protected val rightIconContainer: FrameLayout by lazy { findViewById<FrameLayout>(GuiLibResources.rightIconContainer) }
    private val titleView: TextBodyView by lazy { findViewById<TextBodyView>(GuiLibResources.title) }
    private val subTitleView: TextCaption1View by lazy { findViewById<TextCaption1View>(GuiLibResources.subtitle) }

    private val titleAppearanceDelegate =
        TextAppearanceProperty { titleView }

    private val subtitleAppearanceDelegate =
        TextAppearanceProperty { subTitleView }

    /**
     * The initial 2 is only stored in the field; titleView gets a line limit once obtainAttrs
     * assigns this property.
     */
    public var titleMaxLines: Int = 2
        set(value) {
            // Zero or negative means no limit. For example, 0 gives Integer.MAX_VALUE lines on the
            // view, while the field keeps 0.
            titleView.maxLines = if (value > 0) value else Integer.MAX_VALUE
            field = value
        }

    override var titleAppearance: Int by titleAppearanceDelegate

    public open var subtitleAppearance: Int by subtitleAppearanceDelegate

    override var title: CharSequence?
        get() = titleView.text
        set(value) {
            titleView.text = value
        }

    override var subTitle: CharSequence?
        get() = subTitleView.text
        set(value) {
            // Unlike title, which is assigned directly, the subtitle goes through setTextOrGone.
            subTitleView.setTextOrGone(value)
        }


    /**
     * Both fields are assigned in onViewInflated, before readAttributes runs any setter that uses
     * them.
     */
    private lateinit var leftImageView: AbstractIconImageView
    private lateinit var rightImageView: AbstractIconImageView

    public open var rightImage: Drawable?
        get() = rightImageView.image
        set(value) {
            // This mirrors leftImage: null collapses the right container, and non-null shows it.
            rightIconContainer.setVisibleOrGone(value != null)
            rightImageView.image = value
        }

    public open var rightIconTint: ColorStateList? = null
        set(value) {
            field = value
            // onViewInflated applies the stored tint when it creates the right view. This setter
            // covers later changes.
            rightImageView.setImageTintColor(rightIconTint)
        }

    public open var rightBadge: Drawable? = null
        set(value) {
            field = value
            rightImageView.setBadge(value)
        }

    public open var rightNotifyBadge: Drawable? = null
        set(value) {
            field = value
            rightImageView.setNotifyBadge(value)
        }

    public constructor(context: Context) : this(context, null)
    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, AttrRes2.itemDoubleImageViewStyle)
    public constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Property initializers, including the lazy and appearance delegates, have already run by
        // the time this body starts. The three calls must keep this order.
        inflate()
        onViewInflated()
        readAttributes(attrs, defStyleAttr)
    }


    protected open fun inflate() {
        View.inflate(context, LayoutIds.itemDoubleImageView, this)
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Only the title and subtitle are dimmed, to 0.3 alpha. The icon views' alpha and enabled
        // state are left as they are.
        val alpha = if (enabled) 1.0f else 0.3f
        titleView.alpha = alpha
        subTitleView.alpha = alpha
    }

    protected open fun obtainAttrs(array: TypedArray) {
        // -1 is the fallback passed on when the attribute is absent.
        titleAppearance = array.getResourceId(StickerAttrs.itemTitleAppearance, -1)
        subtitleAppearance = array.getResourceId(StickerAttrs.itemSubtitleAppearance, -1)
        // The fallback of 2 matches the property's initial value.
        titleMaxLines = array.getInt(StickerAttrs.itemTitleMaxLines, 2)
        title = array.getText(StickerAttrs.itemTitle)
        subTitle = array.getText(StickerAttrs.itemSubTitle)
        leftImage = array.getDrawable(context, StickerAttrs.itemLeftImage)
        badge = array.getDrawable(context, StickerAttrs.itemBadge)
        leftNotifyBadge = array.getDrawable(context, StickerAttrs.itemLeftNotifyBadge)
        rightImage = array.getDrawable(context, StickerAttrs.itemRightImage)
        rightIconTint = array.getColorStateList(StickerAttrs.itemRightIconTint)
        rightBadge = array.getDrawable(context, StickerAttrs.itemRightBadge)
        rightNotifyBadge = array.getDrawable(context, StickerAttrs.itemRightNotifyBadge)
        // This comes last, and a missing attribute leaves the row enabled.
        isEnabled = array.getBoolean(StickerAttrs.itemEnabled, true)
    }

    protected open fun onViewInflated() {
        leftImageView = createLeftImageView()
        leftIconContainer.addView(leftImageView)
        rightImageView = createRightImageView()
        rightImageView.setImageTintColor(rightIconTint)
        rightIconContainer.addView(rightImageView)
    }

    protected open fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        // Any existing layout params are replaced with full width and wrap-content height.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        minHeight = resources.getDimensionPixelSize(DimenRes2.itemMinHeight)

        // A defStyleRes of 0 means values come only from attrs and the theme's defStyleAttr style.
        val array = context.theme.obtainStyledAttributes(
            attrs,
            StickerAttrs.itemAttrs,
            defStyleAttr,
            0
        )

        obtainAttrs(array)
        // The array is recycled only after obtainAttrs has finished reading it.
        array.recycle()
    }

    public fun setLeftIconClickListener(listener: () -> Unit) {
        // The listener goes on the icon view itself, not its container, and each call replaces the
        // previous one. Calling this before onViewInflated throws.
        leftImageView.setOnClickListener { listener() }
    }

    public fun setRightIconClickListener(listener: () -> Unit) {
        // As with the left icon, this replaces any earlier listener on the right icon view.
        rightImageView.setOnClickListener { listener() }
    }


}
