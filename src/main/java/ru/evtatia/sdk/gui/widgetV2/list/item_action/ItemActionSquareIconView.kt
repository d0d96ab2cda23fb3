/*
 * Action item that differs from its parent only in the icon it builds: a square image view. The
 * parent adds that view to its icon container during inflation, and the default style attribute is
 * the same as the parent's.
 */
package ru.evtatia.sdk.gui.widgetV2.list.item_action

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.widgetV2.image.IconImageSquareView

public class ItemActionSquareIconView : ItemActionIconView {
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
     * The narrower return type still satisfies the parent's factory contract.
     */
    override fun createIconImageView(): IconImageSquareView {
        return IconImageSquareView(context)
    }


}
