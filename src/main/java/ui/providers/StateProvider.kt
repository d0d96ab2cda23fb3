/*
 * Exposes the current Outcome of the refresh, list and detail loads of MiteRo data.
 */
package ui.providers

import api.result.Outcome
import miteRo.MiteRoDetails
import miteRo.MiteRoExtendedInfo
import miteRo.MiteRoInfo

interface StateProvider {

    val refreshState: Outcome<MiteRoInfo>

    val listState: Outcome<MiteRoExtendedInfo>

    val detailState: Outcome<MiteRoDetails>
}
