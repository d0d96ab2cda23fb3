/*
 * Holds one document as the JSON fields value, type and userDocumentSynonym, used both in outgoing
 * requests and inside fetched subscriptions, and compares instances by all three fields.
 */
package ru.quasano.sdk.fines.data.network.subscription.model

import com.google.gson.annotations.SerializedName

internal class DocumentDto (
        @SerializedName("value") val value: String,
        @SerializedName("type") val type: String,
        @SerializedName("userDocumentSynonym") val synonym: String?
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentDto) return false

        if (value != other.value) return false
        if (type != other.type) return false
        if (synonym != other.synonym) return false

        return true
    }

    /**
     * Hashing follows equals: fields combine with multiplier 31, and a null synonym contributes 0,
     * so equal DTOs always share a hash.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + (synonym?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DocumentDto(value=$value, type=$type, synonym=$synonym)"
    }
}
