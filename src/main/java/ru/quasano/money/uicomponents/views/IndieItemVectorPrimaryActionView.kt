/*
 * Makes an ItemVectorPrimaryActionView variant whose icon takes the fixed image and background
 * colours of InverseIconVectorPrimaryView.
 */
package ru.quasano.money.uicomponents.views

import android.content.Context
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.widgetV2.list.item_action.ItemVectorPrimaryActionView

class IndieItemVectorPrimaryActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = c_2.Z
) : ItemVectorPrimaryActionView(
    context,
    attrs,
    defStyleAttr
) {

    /**
     * The parent class calls this to obtain its icon view, so the icon swap needs no other
     * changes.
     */
    override fun createIconImageView(): InverseIconVectorPrimaryView {
        return InverseIconVectorPrimaryView(context = context)
    }
}
