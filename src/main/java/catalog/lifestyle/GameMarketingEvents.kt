/*
 * Maps each game id to a fixed marketing event name, using one private constant per game.
 */
package catalog.lifestyle

import ru.quasano.money.remoteconfig.model.GameId

internal fun GameId.toMarketingEvent(): String {
    // The when expression has no else branch, so adding a GameId value stops this from compiling
    // until a mapping is added.
    return when (this) {
        GameId.MEMORIA -> MARKETING_EVENT_MEMORIA
        GameId.MONEY_LANDIA -> MARKETING_EVENT_MONEYLANDIA
        GameId.CYBERPUNK -> MARKETING_EVENT_CYBERPUNK
        GameId.YOOVILLAGE -> MARKETING_EVENT_YOOVILLAGE
    }
}

private const val MARKETING_EVENT_MEMORIA = "marketing.Games.tapOnMemoria"

private const val MARKETING_EVENT_MONEYLANDIA = "marketing.Games.tapOnMoneylandia"

private const val MARKETING_EVENT_CYBERPUNK = "marketing.Games.tapOnCyberpunk"

private const val MARKETING_EVENT_YOOVILLAGE = "marketing.Games.YooVillage"
