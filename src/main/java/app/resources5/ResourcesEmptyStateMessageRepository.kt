/*
 * Fills the empty-state contract for offer search. The icon is a fixed placeholder drawable id.
 * The title and description strings are looked up from Resources again on every property read.
 */
package app.resources5

import android.content.res.Resources
import androidx.annotation.DrawableRes
import app.res.StringResources
import ru.evtatia.sdk.gui.gui.DrawableRes2

class ResourcesEmptyStateMessageRepository(
    private val resources: Resources
) : EmptyStateMessageRepository {

    @get:DrawableRes
    override val icon: Int
        get() = DrawableRes2.ic_placeholder

    override val title: String
        get() = resources.getString(StringResources.offers_search_empty_title)

    override val description: String
        get() = resources.getString(StringResources.offers_search_empty_description)
}
