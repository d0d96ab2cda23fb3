package emv.tags

import nfc.tlv.HexUtils
import ru.quasano.money.cardnfcscanner.domain.EvmTagInfo

/**
 * Registry of the EMV tags the card reader knows. [getTagInfo] hands back the registered instance
 * for a known tag id, so parsed tags compare equal to the constants below.
 */
object EmvTags {

	private val tags = LinkedHashMap<String, EvmTagInfo>()

	/** Application Identifier (AID) – card. */
	val aid: EvmTagInfo = register("4F", EvmTagInfo.TagValueType.BINARY, "Application Identifier (AID) - card", "Identifies the application as described in ISO/IEC 7816-5")

	/** Kernel Identifier, appended to the AID when the card lists one. */
	val aidExtension: EvmTagInfo = register("9F2A", EvmTagInfo.TagValueType.BINARY, "Kernel Identifier", "Indicates the card's preference for the kernel on which the contactless application can be processed")

	/** Short File Identifier (SFI). */
	val sfi: EvmTagInfo = register("88", EvmTagInfo.TagValueType.BINARY, "Short File Identifier (SFI)", "Identifies the SFI to be used in the commands related to a given AEF or DDF")

	/** Processing Options Data Object List (PDOL). */
	val pdol: EvmTagInfo = register("9F38", EvmTagInfo.TagValueType.DOL, "Processing Options Data Object List (PDOL)", "Contains a list of terminal resident data objects (tags and lengths) needed by the ICC in processing the GET PROCESSING OPTIONS command")

	/** Command Template. */
	val commandTemplate: EvmTagInfo = register("83", EvmTagInfo.TagValueType.BINARY, "Command Template", "Identifies the data field of a command message")

	/** Response Message Template Format 1. */
	val responseFormat1: EvmTagInfo = register("80", EvmTagInfo.TagValueType.BINARY, "Response Message Template Format 1", "Contains the data objects (without tags and lengths) returned by the ICC in response to a command")

	/** Application File Locator (AFL). */
	val afl: EvmTagInfo = register("94", EvmTagInfo.TagValueType.BINARY, "Application File Locator (AFL)", "Indicates the location (SFI, range of records) of the AEFs related to a given application")

	private val track2Equivalent: EvmTagInfo = register("57", EvmTagInfo.TagValueType.BINARY, "Track 2 Equivalent Data", "Contains the data elements of track 2 according to ISO/IEC 7813, excluding start sentinel, end sentinel, and LRC")

	private val track2Data: EvmTagInfo = register("9F6B", EvmTagInfo.TagValueType.BINARY, "Track 2 Data", "Track 2 Data contains the data objects of the track 2 according to ISO/IEC 7813, excluding start sentinel, end sentinel and LRC")

	private val terminalTransactionQualifiers: EvmTagInfo = register("9F66", EvmTagInfo.TagValueType.BINARY, "Terminal Transaction Qualifiers", "Provided by the reader in the GPO command and used by the card to determine processing choices")

	/** Track 2 Equivalent Data (57), where the card number and expiry are read from. */
	fun track2Tag(): EvmTagInfo = track2Equivalent

	/** Track 2 Data (9F6B), the place some cards keep track 2 instead of tag 57. */
	fun alternativeTrack2Tag(): EvmTagInfo = track2Data

	/** Terminal Transaction Qualifiers (9F66), the one PDOL entry sent with a preset value. */
	fun presetValueTag(): EvmTagInfo = terminalTransactionQualifiers

	/**
	 * The registered tag for [tagBytes], or a new binary tag described as unknown when the id is
	 * not registered.
	 */
	fun getTagInfo(tagBytes: ByteArray): EvmTagInfo {
		val tagId = HexUtils.bytesToHex(tagBytes).uppercase()
		return tags[tagId] ?: EvmTagInfo(tagId, EvmTagInfo.TagValueType.BINARY, "[UNKNOWN TAG]", "")
	}

	private fun register(
		tagId: String,
		tagValueType: EvmTagInfo.TagValueType,
		name: String,
		description: String
	): EvmTagInfo {
		val tag = EvmTagInfo(tagId, tagValueType, name, description)
		tags[tagId] = tag
		return tag
	}
}
