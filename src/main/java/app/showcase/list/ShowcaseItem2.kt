/*
 * Sealed base of list rows; the adapter reads getShowcase for titles and click reports.
 */
package app.showcase.list

import androidx.annotation.DrawableRes
import ru.quasano.money.showcase.model.ShowcaseReference

sealed class ShowcaseListItem(private val showcase: ShowcaseReference, @DrawableRes private val icon: Int) {

    open fun getShowcase(): ShowcaseReference = showcase
}
