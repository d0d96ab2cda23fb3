/*
 * Implements LoyaltyCardLabels by fetching each string from the given Android Resources with an id
 * from CardEditorResources. The lookup runs on every call, so nothing is cached between calls.
 */
package app.cards.labels

import android.content.res.Resources
import loyalty.partners.CardEditorResources

class ResourceCardLabels(private val resources: Resources): LoyaltyCardLabels {

    override fun getShowAllPartnersText(): String {
        return resources.getString(CardEditorResources.loyalty_cards_show_all_partners)
    }

    override fun getAddNewCardText(): String {
        return resources.getString(CardEditorResources.loyalty_cards_add_new_card)
    }

    override fun getEmptyListTitle(): String {
        return resources.getString(CardEditorResources.loyalty_cards_empty_card_list_title)
    }

    override fun getEmptyListSubtitle(): String {
        return resources.getString(CardEditorResources.loyalty_cards_empty_card_list_subtitle)
    }
}
