/*
 * Pairs a tag with a value length, and equality and hashing use both fields.
 */
package emv.card

import ru.quasano.money.cardnfcscanner.domain.EvmTagInfo

class TagAndLength(val tag: EvmTagInfo, val length: Int) {

	val lengthValue: Int
		get() = length

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		// This is an is-check, so an instance of a subclass can compare equal.
		if (other !is TagAndLength) return false

		if (tag != other.tag) return false
		if (length != other.length) return false

		return true
	}

	override fun hashCode(): Int {
		var result = tag.hashCode()
		result = 31 * result + length.hashCode()
		return result
	}

	override fun toString(): String {
		return "TagAndLength(tag=$tag, length=${length})"
	}


}
