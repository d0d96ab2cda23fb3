package app.ui.animation

import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation

/**
 * Factory for creation animation with shaking effect.
 */
internal object ShakeAnimationFactory {

    /**
     * Create shaking animation effect.
     */
    fun createShakeAnimation(): TranslateAnimation {
        // Moves 10 px each side of the start on the x axis only.
        return TranslateAnimation(-10f, 10f, 0f, 0f).apply {
            // Five repeats in reverse mode give six 30 ms swings, about 180 ms in total.
            repeatCount = 5
            duration = 30
            repeatMode = Animation.REVERSE
            interpolator = LinearInterpolator()
        }
    }
}
