/*
 * Holds one mutable temp card entity that callers may read and replace.
 */
package cardeditor

import teldazo.LoyaltyCardStateEntity

interface TempCardStore {

    var tempCard: LoyaltyCardStateEntity

}
