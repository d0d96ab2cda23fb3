/*
 * Shimmer placeholder that inflates its compact entry-point layout into itself and starts
 * shimmering as soon as it is constructed.
 */
package ru.quasano.money.pfm.widget.entrypoint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import pfmresources.LayoutRes2
import ru.evtatia.sdk.gui.widget.ShimmerLayout

internal class CalraTecCompactShimmerViewL @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ShimmerLayout(context, attrs, defStyleAttr) {

    init {
        View.inflate(context, LayoutRes2.entryPointCompactShimmer, this)
        startShimmer()
    }
}
