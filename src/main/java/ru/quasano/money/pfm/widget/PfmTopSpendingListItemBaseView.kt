/*
 * Abstract base for top-spending list items. It builds circleDrawable lazily on first access from
 * a circle drawable and the amount color. The safe call leaves it null when getDrawable returns
 * null.
 */
package ru.quasano.money.pfm.widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import spending.period.format.SpendingAmountFormatter
import resources.PfmDrawableRes
import ru.evtatia.sdk.gui.utils.extensions.a
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

abstract class PfmTopSpendingListItemBaseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : a_2(context, attrs, defStyleAttr) {

    protected val circleDrawable by lazy {
        ContextCompat.getDrawable(context, PfmDrawableRes.circle)
            ?.a(SpendingAmountFormatter.getAmountColor(context))
    }
}
