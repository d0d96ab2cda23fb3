/*
 * Holds a successful tokens result: a required transferToken, a terms link and optional charge,
 * fee, identification, protection, personal and recipient details. Gson fills the fields from
 * their keys and passes personalInfo and recipientInfo through their own deserializers. charge and
 * secret are private, so callers reach them only through equals, hashCode and toString.
 */
package transfers.api

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.transfers.api.deserializer.PersonalInfoElementsDeserializer
import ru.quasano.money.transfers.api.deserializer.RecipientInfoDeserializer
import ru.quasano.money.transfers.api.model.Fee
import ru.quasano.money.transfers.api.model.IdentificationRequirement
import ru.quasano.money.transfers.api.model.MonetaryAmount
import ru.quasano.money.transfers.api.model.PersonalInfoElement
import ru.quasano.money.transfers.api.model.ProtectionInfo
import ru.quasano.money.transfers.api.model.RecipientInfo

/**
 * transferToken is declared non-null, and hashCode reads it without a check, so the parsed JSON
 * has to include it.
 */
class TokensSuccessResponse(
    @SerializedName("transferToken")
    val transferToken: String,
    @SerializedName("charge")
    private val charge: MonetaryAmount?,
    @SerializedName("fee")
    val fee: Fee?,
    @SerializedName("identificationRequirement")
    val identificationRequirement: IdentificationRequirement?,
    @SerializedName("protectionInfo")
    val protectionInfo: ProtectionInfo?,
    @SerializedName("personalInfo")
    @JsonAdapter(PersonalInfoElementsDeserializer::class)
    val personalInfo: List<PersonalInfoElement>?,
    @SerializedName("secret")
    private val secret: String?,
    @SerializedName("termsAndConditionsUrl")
    val termsAndConditionsUrl: String?,
    @SerializedName("recipientInfo")
    @JsonAdapter(RecipientInfoDeserializer::class)
    val recipientInfo: RecipientInfo?
) : TokensResponse() {
    /**
     * Compares all nine fields. personalInfo lists are equal only when they hold the same elements
     * in the same order, and a null list differs from an empty one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TokensSuccessResponse) return false
        val that: TokensSuccessResponse = other
        if (this.transferToken != that.transferToken) return false
        if (this.charge != that.charge) return false
        if (this.fee != that.fee) return false
        if (this.identificationRequirement != that.identificationRequirement) return false
        if (this.protectionInfo != that.protectionInfo) return false
        if (this.personalInfo != that.personalInfo) return false
        if (this.secret != that.secret) return false
        if (this.termsAndConditionsUrl != that.termsAndConditionsUrl) return false
        if (this.recipientInfo != that.recipientInfo) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = 0
        hash = hash * 31 + transferToken.hashCode()
        hash = hash * 31 + (charge?.hashCode() ?: 0)
        hash = hash * 31 + (fee?.hashCode() ?: 0)
        hash = hash * 31 + (identificationRequirement?.hashCode() ?: 0)
        hash = hash * 31 + (protectionInfo?.hashCode() ?: 0)
        // A null personalInfo adds 0 and an empty list adds 1, the hash of an empty List, so the
        // hash keeps those two cases apart as well.
        hash = hash * 31 + (personalInfo?.hashCode() ?: 0)
        hash = hash * 31 + (secret?.hashCode() ?: 0)
        hash = hash * 31 + (termsAndConditionsUrl?.hashCode() ?: 0)
        hash = hash * 31 + (recipientInfo?.hashCode() ?: 0)
        return hash
    }

    /**
     * Prints each field through its own toString and shows null fields as null.
     */
    override fun toString(): String = "TokensSuccessResponse(transferToken=$transferToken, charge=$charge, fee=$fee, identificationRequirement=$identificationRequirement, protectionInfo=$protectionInfo, personalInfo=$personalInfo, secret=$secret, termsAndConditionsUrl=$termsAndConditionsUrl, recipientInfo=$recipientInfo)"
}
