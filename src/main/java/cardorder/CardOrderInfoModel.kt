package cardorder

import androidx.annotation.ColorInt
import ru.evtatia.sdk.gui.widgetV2.card.CardDetailsModel

/**
 * Content of the card order promo screen.
 *
 * @property title promo title
 * @property description promo description
 * @property actionName text of the order button
 * @property backgroundColor background colour of the card
 * @property additionalDescription additional description from the remote config
 * @property additionalTitle title of the additional description, may be absent
 * @property bonuses bonus lines, in display order
 * @property cardPreview preview of the ordered card
 */
data class CardOrderInfoModel(
    val title: String,
    val description: String,
    val actionName: String,
    @ColorInt val backgroundColor: Int,
    val additionalDescription: String?,
    val additionalTitle: String?,
    val bonuses: List<String>,
    val cardPreview: CardDetailsModel
)
