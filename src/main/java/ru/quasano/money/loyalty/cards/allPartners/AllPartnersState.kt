/*
 * Models the all-partners screen as one of three states: loading, loaded content, or an error
 * message.
 */
package ru.quasano.money.loyalty.cards.allPartners

sealed class AllPartnersState {
    object Loading : AllPartnersState()
    data class Content(
        val searchWidgetState: SearchWidgetState,
        val partnerList: List<PartnersListItem>,
        val searchTextState: String,
        val allLoaded: Boolean
    ) : AllPartnersState()

    /**
     * Carries only the text to show, with no exception or cause attached.
     */
    data class Error(
        val text: String
    ) : AllPartnersState()
}
