/*
 * Declares a suspending loader that produces a PrideRelResult.
 */
package loyalty.cards

import priderel.PrideRelResult

interface PrideRelSource {
    suspend fun loadPrideRel(): PrideRelResult
}
