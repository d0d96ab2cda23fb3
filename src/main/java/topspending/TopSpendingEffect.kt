package topspending

import api.error.Failure

/**
 * One-off effects of the top spending block.
 */
sealed class TopSpendingEffect {

    /**
     * A reload failed while content is shown: the screen reports [failure] for all its blocks.
     */
    data class TopSpendingEffectAction(val failure: Failure) : TopSpendingEffect()
}
