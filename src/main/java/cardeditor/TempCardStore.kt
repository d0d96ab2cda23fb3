package cardeditor

import teldazo.LoyaltyCardStateEntity

/**
 * Holds the card being edited while the editor is open.
 */
internal interface TempCardStore {

    var tempCard: LoyaltyCardStateEntity

}
