/*
 * Defines one-off effects: a notice naming the copied card parameter, and opening the support
 * chat.
 */
package fennemex

import ru.quasano.money.cards.belbeTia.domain.CardParameterType

sealed class BelbeTiaEffect {

    data class NoticeSuccessCopied(
        val parameterType: CardParameterType
    ) : BelbeTiaEffect()

    object OpenSupportChat : BelbeTiaEffect() {
        override fun toString() = "Effect.OpenSupportChat"
    }
}
