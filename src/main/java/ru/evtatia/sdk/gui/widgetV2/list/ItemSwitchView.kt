package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.materialswitch.MaterialSwitch
import ru.evtatia.sdk.gui.gui.R

/**
 * List row with a text and a switch at the end, e.g. "Save the card"; the whole row toggles the
 * switch.
 */
open class ItemSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialSwitchStyle
) : MaterialSwitch(context, attrs, defStyleAttr) {

    init {
        minHeight = resources.getDimensionPixelSize(R.dimen.gui_list_item_min_height)
        val horizontal = resources.getDimensionPixelSize(R.dimen.gui_list_item_padding_horizontal)
        val vertical = resources.getDimensionPixelSize(R.dimen.gui_list_item_padding_vertical)
        setPaddingRelative(horizontal, vertical, horizontal, vertical)
    }
}
