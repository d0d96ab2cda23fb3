/*
 * Orders credit history items by dateTime, earliest first, with CreditTakenHistoryItem entries
 * placed ahead.
 */
package miteRo

class MiteRoItemComparator : Comparator<CreditHistoryItem> {
    override fun compare(o1: CreditHistoryItem, o2: CreditHistoryItem): Int {
        // items before o2 and taken credits go first
        val epochDay = o1.dateTime.compareTo(o2.dateTime).takeIf { it >= 0 && o1 !is CreditTakenHistoryItem }
            ?: return -1
        // Reached only when o1 is not earlier. Equal dates with o2 not a taken credit give 0,
        // otherwise 1.
        return if (epochDay <= 0 && o2 !is CreditTakenHistoryItem) {
            epochDay
        } else {
            1
        }
    }
}
