/*
 * Acts as a placeholder for a cashback category row. It inflates its own layout into itself and
 * starts animating as soon as it is constructed.
 */
package ru.quasano.money.cashback.widget

import android.content.Context
import android.util.AttributeSet
import ids.LayoutIds
import kotlin.jvm.JvmOverloads
import ru.evtatia.sdk.gui.widget.ShimmerLayout

class CashbackCategoryItemShimmer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ShimmerLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.cashbackCategoryItemShimmer, this)
        startShimmer()
    }
}
