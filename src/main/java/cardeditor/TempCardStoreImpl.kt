/*
 * Keeps the temp card in a mutable property seeded from the constructor.
 */
package cardeditor

import teldazo.LoyaltyCardStateEntity

internal class TempCardStoreImpl(tempCard: LoyaltyCardStateEntity) : TempCardStore {

    override var tempCard: LoyaltyCardStateEntity = tempCard

}
