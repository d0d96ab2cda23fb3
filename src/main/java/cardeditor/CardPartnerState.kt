/*
 * Partner display data; the name and the image URL may each be null.
 */
package cardeditor

data class CardPartnerState(val name: String?, val imageUrl: String?)
