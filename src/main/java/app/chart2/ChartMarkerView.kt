/*
 * A chart marker that shows a highlighted bar's text in a tinted bubble and draws a coloured point
 * bitmap under it. The chart calls refreshContent first, which reads the entry's BarChartDataItem
 * and sets the text, the arrow and the stored click action. The chart then calls draw, which
 * positions the bubble through getOffset, draws the point and records where the marker went. The
 * color property keeps the bubble tint and the point paint in step. performAction runs whatever
 * action the last refresh stored.
 */
package app.chart2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import androidx.core.graphics.drawable.toBitmap
import pfm.IdRes2
import pfm.LayoutRes2
import pfm.PfmDrawableRes
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.dpToPx
import com.vk.core.extensions.setVisibleOrGone
import androidx.core.view.isGone
import ru.evtatia.sdk.gui.utils.extensions.tint

/**
 * posOffsetY lifts both the bubble and the point higher above the touched position.
 */
class ChartMarkerView @JvmOverloads constructor(
        context: Context,
        private val posOffsetY: Float = context.resources.getDimensionPixelSize(DimenRes2.markerOffsetY)
                .toFloat()
) : MarkerView(context, LayoutRes2.chartMarker) {

    private val container: ConstraintLayout = findViewById(IdRes2.container)
    private val content: TextView = findViewById(IdRes2.content)
    private val arrow: ImageView = findViewById(IdRes2.arrow)
    private val stateIndex = 1

    private val paint = Paint().apply {
        color = color
        // The stroke width is 1dp, converted to pixels for the current screen.
        strokeWidth = context.dpToPx(1).toFloat()
    }

    /**
     * updateContent sets this, and it is cleared whenever the marker is hidden.
     */
    private var clickAction: (() -> Unit)? = null

    /**
     * These hold the last drawn marker position (the touched point plus getOffset), updated only
     * when the bubble is visible.
     */
    var drawingPosX: Float = 0f
    var drawingPosY: Float = 0f

    @field:ColorInt
    var color: Int = 0
        set(value) {
            field = value
            paint.color = value
            container.background.tint(value)
            invalidate()
        }

    init {
        container.background.tint(color)
    }

    /**
     * The content is updated before super so that the layout pass in MarkerView measures the new
     * text and arrow visibility.
     */
    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        entry?.let(::updateContent)
        super.refreshContent(entry, highlight)
    }

    override fun draw(canvas: Canvas, posX: Float, posY: Float) {
        super.draw(canvas, posX, posY)

        // A hidden bubble gets no point and does not update the stored position.
        if (container.isGone) {
            return
        }

        // SRC_IN recolours the point bitmap's opaque pixels with the current marker colour.
        paint.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)

        ContextCompat.getDrawable(context, PfmDrawableRes.markerPoint)?.let {
            canvas.drawBitmap(it.toBitmap(), posX - 10, posY - 14 - posOffsetY, paint)
        }

        drawingPosX = posX + offset.x
        drawingPosY = posY + offset.y
    }

    override fun getOffset(): MPPointF {
        // This centres the bubble over the point and raises it by its height plus 12 px plus
        // posOffsetY; for example, width 100, height 40 and offset 8 give (-50, -60).
        return MPPointF(-(width / 2).toFloat(), -height - 12 - posOffsetY)
    }

    private fun updateContent(entry: Entry) {
        when (val data = entry.data) {
            is BarChartDataItem -> {
                // An empty marker text hides the bubble, so a bar without text shows nothing when
                // tapped.
                if (data.markerText.isNotEmpty().not()) {
                    clickAction = null
                    container.setVisibleOrGone(false)
                } else {
                    content.text = data.markerText

                    // The arrow shows only when the bar has an action.
                    arrow.setVisibleOrGone(data.action != null)
                    clickAction = data.action

                    container.setVisibleOrGone(true)
                }
            }
            else -> container.setVisibleOrGone(false)
        }
    }

    fun performAction() {
        clickAction?.invoke()
    }
}
