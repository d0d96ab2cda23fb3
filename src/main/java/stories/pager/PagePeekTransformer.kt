/*
 * Cancels the normal slide so every page stays in place, then shrinks and fades pages as they move
 * off centre, giving a cross-fade.
 */
package stories.pager

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.max

internal class PagePeekTransformer: ViewPager2.PageTransformer {

    override fun transformPage(page: View, position: Float) {
        page.translationX = -position * page.width
        if (abs(position) < 0.5) {
            // Offsets from 0.3 to 0.5 clamp the scale at 0.7.
            val scale = max(MIN_SCALE, 1 - abs(position))
            page.scaleX = scale
            page.scaleY = scale
            // Maps scale 0.7–1 to alpha 0.2–1, so offset 0.2 gives scale 0.8 and alpha about 0.47.
            page.alpha = MIN_ALPHA + (scale - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA)
        } else if (abs(position) > 0.5) {
            page.alpha = 0F
        }
    }

    private companion object {
        private const val MIN_SCALE = 0.7F
        private const val MIN_ALPHA = 0.2F
    }

}
