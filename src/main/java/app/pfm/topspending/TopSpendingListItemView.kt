/*
 * Row view that shows a budget category's name and passes the category's color to the base view's
 * circle drawable before setting that drawable as the left image.
 */
package app.pfm.topspending

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.ColorInt
import app.budget.category.BudgetCategoryItemViewEntity
import ru.quasano.money.pfm.widget.PfmTopSpendingListItemBaseView
import ru.evtatia.sdk.gui.utils.extensions.a

internal class TopSpendingListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : PfmTopSpendingListItemBaseView(context, attrs, defStyleAttr) {

    fun setViewEntity(viewEntity: BudgetCategoryItemViewEntity) {
        applyIconColor(viewEntity.color)
        setTitle(viewEntity.categoryName)
    }

    private fun applyIconColor(@ColorInt color: Int) {
        // When circleDrawable is null, the color is dropped and setLeftImage receives null.
        val icon = circleDrawable?.also { it.a(color) }
        setLeftImage(icon)
    }
}
