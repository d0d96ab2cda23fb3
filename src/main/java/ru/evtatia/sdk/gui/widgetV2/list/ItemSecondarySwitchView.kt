package ru.evtatia.sdk.gui.widgetV2.list

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.TextViewCompat
import ru.evtatia.sdk.gui.gui.R

/**
 * Switch row whose text is drawn in the secondary style, for consents and other fine print beside
 * a switch.
 */
class ItemSecondarySwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.materialSwitchStyle
) : ItemSwitchView(context, attrs, defStyleAttr) {

    init {
        TextViewCompat.setTextAppearance(this, R.style.GuiWidget_Text_Body_Secondary)
    }
}
