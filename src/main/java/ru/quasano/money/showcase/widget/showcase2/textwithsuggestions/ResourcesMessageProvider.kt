/*
 * Supplies the three SuggestionTexts strings by resolving fixed string resources through the
 * Resources passed in. Each getter looks its string up again on every call, so nothing is cached.
 */
package ru.quasano.money.showcase.widget.showcase2.textwithsuggestions

import android.content.res.Resources
import app.events.CoreStrings
import app.res.ids2.BonusStrings

/**
 * Localization from Android resources.
 * @constructor
 * @param resources is encapsulated resources interface
 */
internal class ResourcesMessageProvider(
        private val resources: Resources
) : SuggestionTexts {

    /**
     * Resolved against the current configuration of the Resources passed in.
     */
    override fun getPrimaryText(): String {
        return resources.getString(CoreStrings.errors_illegal_params)
    }

    override fun getSecondaryText(): String {
        return resources.getString(BonusStrings.status_liquidated)
    }

    override fun getHint(): String {
        return resources.getString(BonusStrings.error_results_not_found)
    }

}
