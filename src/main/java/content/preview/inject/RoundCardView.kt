/*
 * Shows content in a flat card of fixed size. init removes the elevation and takes the corner
 * radius from a dimension resource, and onMeasure replaces both incoming specs with EXACTLY specs.
 */
package content.preview.inject

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.theme.ids.Dimens
import ru.evtatia.sdk.gui.gui.e

open class RoundCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CardView(context, attrs, defStyleAttr) {

    init {
        cardElevation = 0F
        radius = context.resources.getDimension(e.u)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The card always takes its fixed size, whatever the parent asks for
        val width = View.MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(Dimens.cardWidth), View.MeasureSpec.EXACTLY)
        val height = View.MeasureSpec.makeMeasureSpec(resources.getDimensionPixelSize(Dimens.cardHeight), View.MeasureSpec.EXACTLY)
        // Children are then measured against these exact sizes, so the layout width and height set
        // on this view do not change its measured size.
        super.onMeasure(width, height)
    }
}
