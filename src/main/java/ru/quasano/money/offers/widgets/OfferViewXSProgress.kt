/*
 * Loading placeholder for the compact offer card. It sets the extra-small corner radius and the
 * theme card background, starts the shimmer at construction, and measures to the fixed compact
 * width and height.
 */
package ru.quasano.money.offers.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.res.OfferDimens
import app.ui.binding4.ShimmerAvatarBinding
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.CardWidget

internal class OfferViewXSProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val binding = ShimmerAvatarBinding.inflate(LayoutInflater.from(context), this)

    init {
        // No cardElevation is set here, unlike OfferViewMProgress, so the value CardWidget
        // provides is kept.
        radius = context.resources.getDimension(DimenRes2.xsCornerRadius)
        setCardBackgroundColor(context.resolveColor(AttrRes2.cardBackground))
        binding.shimmer.startShimmer()
    }

    /**
     * Parent constraints are ignored; each dimension is truncated to whole pixels, so 96.7 px
     * becomes 96.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val cardWidth = resources.getDimension(OfferDimens.compactCardWidth).toInt()
        val cardHeight = resources.getDimension(OfferDimens.compactCardHeight).toInt()
        val widthSpec = MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightSpec)
    }
}
