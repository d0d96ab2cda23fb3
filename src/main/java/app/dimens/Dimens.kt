/*
 * Holds three fixed Compose dp sizes: small 100, medium 120, large 192.
 */
package app.dimens

import androidx.compose.ui.unit.dp

object Dimens {

    val smallSize = 100.dp

    val largeSize = 192.dp

    val mediumSize = 120.dp
}
