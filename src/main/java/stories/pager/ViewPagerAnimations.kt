/*
 * Pager helpers for wrap-around page indices, an animated page change driven by a fake drag, and
 * colour lookups for each reaction value.
 */
package stories.pager

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import ru.quasano.money.milanor.domain.Reaction

internal fun ViewPager2.nextPageIndex(itemsCount: Int): Int {
    // With 5 items, index 4 wraps to 0.
    return (currentItem + 1).rem(itemsCount)
}

internal fun ViewPager2.previousPageIndex(itemsCount: Int): Int {
    // rem keeps the sign, so from page 0 it gives -1; mod then maps that to 4 when there are 5
    // items.
    return (currentItem - 1).rem(itemsCount).mod(itemsCount)
}

/**
 * View Pager Animations.
 */
internal fun ViewPager2.setCurrentItemWithAnimation(
    item: Int,
    interpolator : TimeInterpolator = AccelerateDecelerateInterpolator(),
    pagePxWidth : Int = width
) {
    var previousValue = 0
    // Negative when moving back; from page 3 to page 1 with width 1080 this is -2160.
    val pxToDragX = pagePxWidth * (item - currentItem)
    ValueAnimator.ofInt(0, pxToDragX).apply {
        addUpdateListener {
            val currentValue = it.animatedValue as Int
            // fakeDragBy takes a relative offset, so only the change since the last frame is
            // applied.
            val currentPxToDrag = (currentValue - previousValue).toFloat()
            // Negated because dragging to the left moves the pager forward.
            fakeDragBy(-currentPxToDrag)
            previousValue = currentValue
        }
        addListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animation: Animator) {
                // The fake drag must be started before the first fakeDragBy call, and ending it
                // lets the pager settle on a page.
                beginFakeDrag()
            }

            override fun onAnimationEnd(animation: Animator) {
                endFakeDrag()
            }

            override fun onAnimationCancel(animation: Animator) = Unit

            override fun onAnimationRepeat(animation: Animator) = Unit

        })
        this.interpolator = interpolator
        duration = 500
        start()
    }
}


/**
 * Color for the reaction.
 */
internal fun Reaction.reactionColor(context: Context): Int {
    // UNSET uses plain white instead of a theme colour.
    return when (this) {
        Reaction.LIKE -> ContextCompat.getColor(context, app.theme.R.color.color_green)
        Reaction.DISLIKE -> ContextCompat.getColor(context, app.theme.R.color.color_link)
        Reaction.UNSET -> Color.WHITE
    }
}

/**
 * Same mapping as reactionColor, except LIKE uses the alternative green.
 */
internal fun Reaction.reactionAltColor(context: Context): Int {
    return when (this) {
        Reaction.LIKE -> ContextCompat.getColor(context, app.theme.R.color.color_green_alternative)
        Reaction.DISLIKE -> ContextCompat.getColor(context, app.theme.R.color.color_link)
        Reaction.UNSET -> Color.WHITE
    }
}
