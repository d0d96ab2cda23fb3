/*
 * Makes an IconVectorPrimaryView whose image and background colours come from two fixed colour
 * resources, each wrapped as a single-colour state list.
 */
package ru.quasano.money.uicomponents.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import ru.evtatia.sdk.gui.gui.c_2
import ru.evtatia.sdk.gui.gui.d_2
import ru.evtatia.sdk.gui.widgetV2.image.IconVectorPrimaryView

/**
 * Переопределенная реализация [IconVectorPrimaryView] с черным изображением на белом фоне.
 */
class InverseIconVectorPrimaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = c_2.t0
) : IconVectorPrimaryView(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Because the state list holds one colour, the image looks the same in every view state, such
     * as pressed or disabled.
     */
    override fun getImageColor(): ColorStateList {
        return ColorStateList.valueOf(context.getColor(d_2.c))
    }

    /**
     * The colour is read through the context on every call, so it uses that context's current
     * resources.
     */
    override fun getBackgroundColor(): ColorStateList {
        return ColorStateList.valueOf(context.getColor(d_2.s))
    }
}
