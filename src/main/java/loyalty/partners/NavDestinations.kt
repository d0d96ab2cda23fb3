package loyalty.partners

import loyalty.R

/**
 * Ids of the loyalty cards navigation graph (res/navigation/loyalty_cards_navigation.xml) that the
 * loyalty cards activity and its screens navigate by.
 */
object NavDestinations {
    /** The nav host of the loyalty cards activity. */
    val navHostId: Int = R.id.nav_host

    /** The graph itself, popped inclusively when the activity opens a screen directly. */
    val popUpToId: Int = R.id.loyalty_cards_navigation

    /** Opens a card's details from anywhere in the graph. */
    val savedCardDetailsAction: Int = R.id.action_loyalty_cards_to_savedCardDetails

    /** Opens the loyalty cards onboarding. */
    val onboardingAction: Int = R.id.action_loyalty_cards_to_onboarding

    /** From the saved cards list to a card's details. */
    val savedCardDetails: Int = R.id.action_savedCards_to_savedCardDetails

    /** From the saved cards list to the partners catalog. */
    val allPartners: Int = R.id.action_savedCards_to_allPartners

    /** From the saved cards list to the card editor. */
    val simpleEditor: Int = R.id.action_savedCards_to_cardEditor

    /** From the saved cards list to the card editor, with the opening animation. */
    val editorWithAnimation: Int = R.id.action_savedCards_to_cardEditor_animated

    /** From a card's details back to the saved cards list. */
    val savedCards: Int = R.id.action_savedCardDetails_to_savedCards

    /** From the partners catalog to the card editor. */
    val CARD_EDITOR: Int = R.id.action_allPartners_to_cardEditor
}
