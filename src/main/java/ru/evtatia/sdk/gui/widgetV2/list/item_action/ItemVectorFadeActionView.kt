/*
 * Action row whose left slot holds a faded vector icon: the row itself comes from
 * ItemActionIconView, and this class only supplies the icon view through createIconImageView.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_action

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.widgetV2.image.AbstractIconImageView
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorFadeView

/**
 * Action row with a faded vector icon on the left.
 */
public class ItemVectorFadeActionView : ItemActionIconView {
    public constructor(context: Context) : this(context, null)
    /**
     * XML inflation uses this constructor, and AttrRes2.itemActionIconViewStyle becomes the
     * default style attribute.
     */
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

    override fun createIconImageView(): AbstractIconImageView {
        // A fresh IconVectorFadeView on the row's own context, so it picks up the row's theme.
        return IconVectorFadeView(context)
    }
}
