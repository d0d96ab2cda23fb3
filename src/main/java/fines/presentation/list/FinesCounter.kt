/*
 * Counts across the driver and vehicle fines maps: groups are map keys, items are all listed
 * fines, and non-empty items have non-empty discounts.
 */
package fines.presentation.list

import fines.finesdata.FinesData

class FinesCounter(private val fines: FinesData) {

    fun countNonEmptyItems(): Int = (fines.driverFines.entries + fines.vehicleFines.entries).map {
        it.value.filter { !it.discounts.isNullOrEmpty() }.size
    }.sum()

    fun countGroups(): Int = fines.driverFines.keys.size + fines.vehicleFines.keys.size

    fun countItems(): Int = (fines.driverFines.entries + fines.vehicleFines.entries).map {
        it.value.size
    }.sum()

}
