/*
 * Measures a placeholder card to exactly half of its given width, whatever height the parent
 * offers. Each measure pass also registers a one-shot global layout listener. Once layout has run,
 * that listener sizes the inner image to its own width and a third of that width.
 */
package ru.quasano.money.offers.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.ui.binding4.IncludedImageBinding
import ru.evtatia.sdk.gui.gui.e
import ru.evtatia.sdk.gui.utils.extensions.ViewHelpers
import ru.evtatia.sdk.gui.widget.a_2

/**
 * A loading placeholder card whose height is half of its width
 */
class OfferViewLProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : a_2(context, attrs, defStyleAttr) {

    private val binding: IncludedImageBinding =
        IncludedImageBinding.inflate(LayoutInflater.from(getContext()), this)

    init {
        // With no elevation, the placeholder card casts no shadow.
        cardElevation = 0.0f
        radius = context.resources.getDimension(e.z)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A new listener is added on every measure pass. Each one removes itself on its first
        // callback, so they do not pile up across layouts.
        binding.imageView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself, and params are replaced only when the size changes,
                // so the relayout they request does not start another round.
                ViewHelpers.l(binding.imageView, this)
                binding.imageView.apply {
                    val measuredProgressWidth = width
                    // Example: an image 900 px wide gets a height of 300 px, and integer division
                    // drops any remainder.
                    val measuredProgressHeight = measuredProgressWidth / 3
                    val currentParams = layoutParams
                    if (currentParams == null || currentParams.width != measuredProgressWidth ||
                        currentParams.height != measuredProgressHeight
                    ) {
                        layoutParams = FrameLayout.LayoutParams(
                            measuredProgressWidth,
                            measuredProgressHeight
                        )
                    }
                }
            }
        })

        // Example: a width spec of 1080 px gives an exact height of 540 px, and the incoming
        // height spec is ignored.
        val evenHeightSpec = MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / 2, MeasureSpec.EXACTLY)
        super.onMeasure(widthMeasureSpec, evenHeightSpec)
    }
}
