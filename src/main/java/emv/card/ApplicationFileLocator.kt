/*
 * Describes one file to read from a card: the SFI, the record range and an offline-authentication
 * flag.
 */
package emv.card

internal data class ApplicationFileLocator(
	val sfi: Int,
	val firstRecord: Int,
	val lastRecord: Int,
	val isOfflineAuthentication: Boolean
)
