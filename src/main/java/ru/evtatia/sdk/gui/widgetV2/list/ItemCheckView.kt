package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.checkbox.MaterialCheckBox
import ru.evtatia.sdk.gui.gui.R

/**
 * List row with a check box and its text, e.g. an answer of a questionnaire or a channel of
 * notifications; the whole row toggles the box.
 */
open class ItemCheckView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.checkboxStyle
) : MaterialCheckBox(context, attrs, defStyleAttr) {

    init {
        minHeight = resources.getDimensionPixelSize(R.dimen.gui_list_item_min_height)
        val horizontal = resources.getDimensionPixelSize(R.dimen.gui_list_item_padding_horizontal)
        val vertical = resources.getDimensionPixelSize(R.dimen.gui_list_item_padding_vertical)
        setPaddingRelative(paddingStart + horizontal, vertical, horizontal, vertical)
        // A row made with no default style (a theme of its own) still shows the check box's mark.
        if (buttonDrawable == null) setButtonDrawable(androidx.appcompat.R.drawable.abc_btn_check_material_anim)
    }
}
