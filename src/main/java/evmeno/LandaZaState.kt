/*
 * Three screen states that each hold CardInfo. Only ExpectationFromLandaZa and Content also record
 * whether LandaZa is installed.
 */
package evmeno

import ru.quasano.money.cards.landaZa.domain.CardInfo

sealed class LandaZaState {

    data class Empty(
        val cardInfo: CardInfo
    ) : LandaZaState()

    data class ExpectationFromLandaZa(
        val landaZaInstalled: Boolean,
        val cardInfo: CardInfo
    ) : LandaZaState()

    data class Content(
        val landaZaInstalled: Boolean,
        val cardInfo: CardInfo
    ) : LandaZaState()


}
