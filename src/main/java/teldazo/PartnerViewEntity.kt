/*
 * Partner display data; image, subtitle, phone and terms link are optional.
 */
package teldazo

data class PartnerViewEntity(
	val slug: String,
	val templateId: String,
	val partnerImageUrl: String?,
	val partnerName: String,
	val subtitle: String?,
	val customerServicePhone: String?,
	val termsLink: String?
)
