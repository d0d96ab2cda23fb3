package app.content

import com.google.gson.annotations.SerializedName
import ru.quasano.money.immutable.content.model.YooShoppingPromoTypeApi

/**
 * Description of one shopping promo; a missing type comes as null.
 */
data class YooShoppingPromoDescription(
    @SerializedName("type")
    val type: YooShoppingPromoTypeApi?,

    @SerializedName("title")
    val title: String,

    @SerializedName("description")
    val description: String
)
