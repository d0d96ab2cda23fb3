/*
 * Loading placeholder shaped like OfferViewM: a card with the shared elevation, corner radius and
 * theme card background. The shimmer animation starts at construction, and onMeasure forces the
 * same fixed width and height as the full offer card.
 */
package ru.quasano.money.offers.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.res.OfferDimens
import app.ui.binding4.ShimmerImageBinding
import ru.evtatia.sdk.gui.gui.AttrRes2
import ru.evtatia.sdk.gui.gui.DimenRes2
import ru.evtatia.sdk.gui.utils.extensions.resolveColor
import ru.evtatia.sdk.gui.widget.CardWidget

internal class OfferViewMProgress @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CardWidget(context, attrs, defStyleAttr) {

    private val binding = ShimmerImageBinding.inflate(LayoutInflater.from(context), this)

    init {
        cardElevation = context.resources.getDimension(DimenRes2.cardElevation)
        radius = context.resources.getDimension(DimenRes2.cornerRadius)
        setCardBackgroundColor(context.resolveColor(AttrRes2.cardBackground))
        // Starting in init means the placeholder animates as soon as it exists; nothing in this
        // class stops the shimmer.
        binding.shimmer.startShimmer()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // toInt drops the fraction, so for example 180.6 px becomes 180.
        val cardWidth = resources.getDimension(OfferDimens.cardWidth).toInt()
        val cardHeight = resources.getDimension(OfferDimens.cardHeight).toInt()
        val widthSpec = MeasureSpec.makeMeasureSpec(cardWidth, MeasureSpec.EXACTLY)
        val heightSpec = MeasureSpec.makeMeasureSpec(cardHeight, MeasureSpec.EXACTLY)
        super.onMeasure(widthSpec, heightSpec)
    }
}
