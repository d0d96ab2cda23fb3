/*
 * Wraps a showcase reference and drawable resource id for a bonus row drawn with a brand image.
 */
package app.showcase.list

import androidx.annotation.DrawableRes
import ru.quasano.money.showcase.model.ShowcaseReference

internal data class BrandBonusItem(private val showcase: ShowcaseReference, @DrawableRes val icon: Int) :
    ShowcaseListItem(showcase, icon) {

    override fun getShowcase(): ShowcaseReference = showcase
}
