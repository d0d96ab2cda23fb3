/*
 * Holds one parsed tag-length-value entry: the tag, its decoded length, the raw length bytes and
 * the value bytes. Equality and hashing compare array contents, not array references.
 */
package emv.card

import ru.quasano.money.cardnfcscanner.domain.EvmTagInfo

class TLV(
	var tag: EvmTagInfo,
	var length: Int,
	var rawEncodedLengthByteFormat: ByteArray,
	var valueByteFormat: ByteArray
) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// The classes must match exactly, so an instance of a subclass never equals a TLV.
		if (javaClass != other?.javaClass) return false

		other as TLV

		if (tag != other.tag) return false
		if (length != other.length) return false
		if (!rawEncodedLengthByteFormat.contentEquals(other.rawEncodedLengthByteFormat)) return false
		if (!valueByteFormat.contentEquals(other.valueByteFormat)) return false

		return true
	}

	override fun hashCode(): Int {
		var result = tag.hashCode()
		// Uses the same four fields as equals, so equal entries always produce equal hashes.
		result = 31 * result + length
		result = 31 * result + rawEncodedLengthByteFormat.contentHashCode()
		result = 31 * result + valueByteFormat.contentHashCode()
		return result
	}

	override fun toString(): String {
		return "TLVInfo(Tag=$tag, Length=$length, \u041aawEncodedLengthByteFormat=${rawEncodedLengthByteFormat.contentToString()}, ValueByteFormat=${valueByteFormat.contentToString()})"
	}
}
