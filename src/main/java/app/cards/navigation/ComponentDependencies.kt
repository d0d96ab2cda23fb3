/*
 * Exposes the cards feature's service, state holder, account API and the CardFeatureNavigator that
 * builds its screens.
 */
package app.cards.navigation

import api.cards.CardsService
import cards.issuing.CardsState
import cards.messages.CardApi

interface ComponentDependencies {

    fun getCardFeatureApi(): CardsService

    fun getCardsRepository(): CardsState

    fun getCardNavigator(): CardFeatureNavigator

    fun getCardAccountRepository() :CardApi


}
