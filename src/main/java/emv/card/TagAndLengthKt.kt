package emv.card

import emv.tags.EmvTags
import nfc.tlv.HexUtils

/**
 * Builds a zero-filled value of the declared length.
 */
internal fun TagAndLength.toValueBytes(): ByteArray {
	val valueLength = lengthValue

	// Only this tag gets a preset value: 4 bytes with bit 5 of the first byte set
	var value: ByteArray? = null
	if (tag == EmvTags.presetValueTag()) {
		value = ByteArray(4).apply { this[0] = HexUtils.setBit(this[0], 5, true) }
	}

	return ByteArray(valueLength).apply {
		value?.let {
			// Copies at most valueLength bytes, so lengths under 4 truncate and longer ones
			// zero-pad.
			System.arraycopy(it, 0, this, 0, Math.min(it.size, valueLength))
		}
	}
}
