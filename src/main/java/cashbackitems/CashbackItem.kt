package cashbackitems

/**
 * A partner cashback as the partner cashbacks screens show it: a month category of the loyalty program mapped for
 * display. Only [id] and [title] are always known; the other fields are null when the category's kind does not carry
 * them.
 *
 * @param id category id
 * @param title category title
 * @param description what the cashback is for
 * @param cashbackAmount cashback size as the server formats it
 * @param detailUrl page with the partner's details, opened when the item is tapped
 * @param imageUrl partner logo
 */
data class CashbackItem(
    val id: String,
    val title: String,
    val description: String?,
    val cashbackAmount: String?,
    val detailUrl: String?,
    val imageUrl: String?
)
