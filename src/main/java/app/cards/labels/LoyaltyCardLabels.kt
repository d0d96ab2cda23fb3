/*
 * Supplies the display strings for the loyalty card list.
 */
package app.cards.labels

interface LoyaltyCardLabels {
    fun getShowAllPartnersText(): String

    fun getAddNewCardText(): String

    fun getEmptyListTitle(): String

    fun getEmptyListSubtitle(): String
}
