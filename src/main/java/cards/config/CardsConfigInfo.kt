/*
 * Holds the cost for each card kind and whether plastic card issue is enabled.
 */
package cards.config

data class CardsConfigInfo(
    val plasticCardCost: Float,
    val virtualCardCost: Float,
    val stickerCost: Float,
    val hceCardCost: Float,
    val isPlasticIssueEnabled: Boolean
)
