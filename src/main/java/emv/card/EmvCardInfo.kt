/*
 * Keeps a card number and expiry taken from track 2 data and turns them into CardReaderData.
 * parseCardData looks for either of two track 2 tags, hex-encodes the value and matches it against
 * digits, a 'D' separator and four expiry digits.
 */
package emv.card

import emv.tags.EmvTags
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern
import nfc.tlv.HexUtils
import nfc.tlv.TlvParser

data class EmvCardInfo(
	var cardNumber: String = "",
	var expireDateMonth: String = "",
	var expireDateYear: String = ""
) {

	fun toCardInfo(): CardReaderData {
		return CardReaderData(cardNumber, expireDateMonth, expireDateYear)
	}

	@Throws(IOException::class)
	fun parseCardData(data: ByteArray?): Boolean {
		val tlvTags = arrayOf(
			EmvTags.track2Tag(),
			EmvTags.alternativeTrack2Tag()
		)
		val tagValue = TlvParser.findTagValue(data, *tlvTags)

		val track2Equivalent =
			HexUtils.bytesToHex(tagValue)
		val matcher: Matcher = EXPIRY_PATTERN.matcher(track2Equivalent)
		if (matcher.find()) {
			// Only the first match fills the fields; later matches still return true but keep the
			// earlier values.
			if (cardNumber.isEmpty()) {
				cardNumber = matcher.group(1) ?: ""
				// The expiry group is YYMM
				expireDateMonth = matcher.group(2)?.substring(2, 4) ?: ""
				expireDateYear = matcher.group(2)?.substring(0, 2) ?: ""
			}
			return true
		}
		return false
	}

	companion object {
		// Card number, 'D' separator, expiry date, optional service code, remaining data
		private val EXPIRY_PATTERN: Pattern = Pattern.compile("([0-9]{1,19})D([0-9]{4})([0-9]{3})?(.*)")
	}
}
