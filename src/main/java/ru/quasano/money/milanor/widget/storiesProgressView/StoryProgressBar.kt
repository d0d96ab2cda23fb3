/*
 * Shows one segment of story progress by converting a ProgressState and a maximum time into the
 * bar's progress value. The bar starts tinted red until setTintColor is called.
 */
package ru.quasano.money.milanor.widget.storiesProgressView

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import io.you.money.R
import ru.evtatia.sdk.gui.gui.DimenRes2

class StoryProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr) {

    private var maxTime: Long = DEFAULT_MAX_TIME

    init {
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.story_progress)
        progressDrawable?.setTint(Color.RED)
    }

    private fun setProgressView(now: Long = 0L) {
        // Scales elapsed time to the bar's range in Long arithmetic; with max 100 and maxTime
        // 5000, 2500 ms gives 50.
        progress = (this.max * now / maxTime).toInt()
    }

    fun applyState(state: ProgressState) {
        when (state) {
            is ProgressState.Idle -> setProgressView()
            is ProgressState.InProgress -> setProgressView(state.currentTime)
            is ProgressState.Finished -> setProgressView(maxTime)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val horizontalPadding = resources.getDimensionPixelOffset(DimenRes2.progress_horizontal_padding)
        // The horizontal padding is set again from a dimension after every measure pass.
        setPadding(horizontalPadding, 0, horizontalPadding, 0)
    }

    fun setMaxTime(maxTimeValue: Long) {
        // Zero falls back to 5000 ms, so the division in setProgressView never divides by zero;
        // any other value, including a negative one, is kept as given.
        this.maxTime = maxTimeValue.takeIf { it != 0L } ?: DEFAULT_MAX_TIME
    }

    fun setTintColor(@ColorInt color: Int) {
        progressDrawable?.setTint(color)
    }

    companion object {
        private const val DEFAULT_MAX_TIME = 5000L
    }
}
