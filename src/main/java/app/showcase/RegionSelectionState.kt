/*
 * Holds the mutable selected region and progress flag for the region selection screen.
 */
package app.showcase

import app.region.RegionDetails

interface RegionSelectionState {
    var region: RegionDetails
    var isProgressVisible: Boolean
}
