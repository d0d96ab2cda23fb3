/*
 * Base card for the informer widgets; its constructor sets the corner radius from a dimension
 * resource read as whole pixels.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import ru.evtatia.sdk.gui.gui.e

open class PfmInformerDefaultView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : CardView(context, attrs, defStyleAttr) {

    init {
        radius = resources.getDimensionPixelOffset(e.C).toFloat()
    }
}
