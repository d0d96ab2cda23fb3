/*
 * Describes one EMV tag by its hex id, value type, name and description. At construction it
 * derives the raw tag bytes and a primitive or constructed class from the id. Equality and hashing
 * cover the four constructor values only, since the derived fields follow from tagId.
 */
package ru.quasano.money.cardnfcscanner.domain

import nfc.tlv.HexUtils

class EvmTagInfo(
    val tagId: String,
    private val tagValueType: TagValueType,
    private val name: String,
    private val description: String
) {
    val tagBytes: ByteArray

    private val tagType: TagType

    val isConstructed: Boolean
        get() = tagType == TagType.CONSTRUCTED

    init {
        tagBytes = HexUtils.hexToBytes(tagId)
        // The class comes from one bit of the first tag byte, as tested by HexUtils.isBitSet with
        // index 5. Later bytes of a multi-byte id are not consulted.
        tagType = if (HexUtils.isBitSet(tagBytes[0].toInt(), 5)) TagType.CONSTRUCTED else TagType.PRIMITIVE
    }

    enum class TagType {
        PRIMITIVE, CONSTRUCTED
    }

    enum class TagValueType {
        BINARY, NUMERIC, TEXT, MIXED, DOL
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is EvmTagInfo) return false
        val that: EvmTagInfo = o
        if (tagId != that.tagId) return false
        if (tagValueType != that.tagValueType) return false
        if (name != that.name) return false
        return description == that.description
    }

    override fun hashCode(): Int {
        var result: Int = tagId.hashCode()
        result = 31 * result + tagValueType.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + description.hashCode()
        return result
    }

    override fun toString(): String {
        return "EvmTagInfo(" +
                "tagId=" + tagId +
                ", tagValueType=" + tagValueType +
                ", name=" + name +
                ", description=" + description +
                ")"
    }
}
