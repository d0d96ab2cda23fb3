/*
 * Display data for one partner: title, logo URL and shop URL.
 */
package partners2

data class PartnerViewEntity(
    val title: CharSequence,
    val logoUrl: String,
    val shopUrl: String
)
