/*
 * Wraps the package data of a ShowMultiCurrencyPackageDetails action in the matching effect for
 * showEffect; any other action type makes the cast throw.
 */
package ru.quasano.money.cards.info.impl

import cards.action.CardScreenAction
import cards.action.CardScreenEffect

internal suspend fun CardInfoBusinessLogic.packageDetailsEffect(action: CardScreenAction): Unit {
    return showEffect(CardScreenEffect.ShowMultiCurrencyPackageDetails((action as CardScreenAction.ShowMultiCurrencyPackageDetails).packageData))
}
