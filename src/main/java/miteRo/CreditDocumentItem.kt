/*
 * Holds one document entry of a credit, filled in by Gson. The protected no-argument constructor
 * gives Gson an instance to populate, and the private setters leave the document type and url
 * writable only through that deserialization. Equality, hashing and the text form all use the same
 * two fields.
 */
package miteRo

import com.google.gson.annotations.SerializedName
import ru.quasano.money.credit.model.miteRo.DocumentType

/**
 * POS сredit document item
 */
class CreditDocumentItem protected constructor() : CreditItem() {

    @SerializedName("documentType")
    var documentType: DocumentType? = null
        private set

    @SerializedName("url")
    lateinit var url: String
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditDocumentItem) return false

        val that = other

        if (documentType != that.documentType) return false
        return url == that.url
    }

    override fun hashCode(): Int {
        var result = documentType?.hashCode() ?: 0
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditDocumentItem(" +
                "documentType=$documentType, " +
                "url=$url" +
                ')'.toString()
    }
}
