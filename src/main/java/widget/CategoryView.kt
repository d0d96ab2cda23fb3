package widget

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import categories.CategoryListItem
import resources.PfmDrawableRes
import ru.evtatia.sdk.gui.utils.extensions.tint
import ru.evtatia.sdk.gui.widgetV2.list.item_detail_large.a_2

/**
 * Row of the list of categories an operation can be moved to: a circle in the category's colour
 * and its name.
 */
class CategoryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : a_2(context, attrs, defStyleAttr) {

    /**
     * Shows [category]; the circle is a fresh drawable each time, so rows keep their own colour.
     */
    fun setViewEntity(category: CategoryListItem.StyledCategory) {
        setTitle(category.name)
        setLeftImage(ContextCompat.getDrawable(context, PfmDrawableRes.circle)?.tint(category.color))
    }
}
