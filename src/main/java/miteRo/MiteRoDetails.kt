/*
 * Top-level credit details as read by Gson: each field maps to a JSON key, with the term parsed
 * into a Period by MiteRoPeriodDeserializer and the document and insurance lists built from their
 * own item classes. The setters are private, so the values come only from deserialization. equals,
 * hashCode and toString walk all eight fields in one order, so adding a field means updating all
 * three.
 */
package miteRo

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import org.threeten.bp.Period
import ru.quasano.money.credit.api.miteRo.MiteRoPeriodDeserializer
import ru.quasano.money.credit.model.miteRo.Status
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * POS Credit response entity
 */
@Suppress("PropertyName")
class MiteRoDetails {

    @SerializedName("amount")
    lateinit var amount: MonetaryAmount
        private set

    @SerializedName("creditorOrganization")
    lateinit var creditorOrganization: String
        private set

    /**
     * The JSON key is applicationId, but the property is exposed as contractId.
     */
    @SerializedName("applicationId")
    lateinit var contractId: String
        private set

    /**
     * Stays 0.0 when the JSON has no interestRate, since a primitive Double cannot be left unset.
     */
    @SerializedName("interestRate")
    var interestRate: Double = 0.toDouble()
        private set

    /**
     * The term is parsed into a Period by MiteRoPeriodDeserializer.
     */
    @SerializedName("term")
    @JsonAdapter(MiteRoPeriodDeserializer::class)
    lateinit var term: Period
        private set

    @SerializedName("creditDocuments")
    lateinit var documents: List<CreditDocumentItem>
        private set

    @SerializedName("insurances")
    lateinit var insurances: List<CreditInsuranceItem>
        private set

    @SerializedName("status")
    lateinit var status: Status
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MiteRoDetails) return false

        val that = other

        if (amount != that.amount) return false
        if (creditorOrganization != that.creditorOrganization) return false
        if (contractId != that.contractId) return false
        // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
        // the bit-based hash below.
        if (java.lang.Double.compare(interestRate.toDouble(), that.interestRate.toDouble()) != 0) return false
        if (term != that.term) return false
        if (documents != that.documents) return false
        if (insurances != that.insurances) return false
        return status == that.status
    }

    override fun hashCode(): Int {
        var result = amount.hashCode()
        result = 31 * result + creditorOrganization.hashCode()
        result = 31 * result + contractId.hashCode()
        var temp: Long
        temp = java.lang.Double.doubleToLongBits(interestRate.toDouble())
        // Folds the 64 raw bits into an Int by xoring the high half into the low half. For 1.0 the
        // bits are 0x3FF0000000000000, which gives 0x3FF00000.
        result = 31 * result + (temp xor temp.ushr(32)).toInt()
        result = 31 * result + term.hashCode()
        result = 31 * result + documents.hashCode()
        result = 31 * result + insurances.hashCode()
        result = 31 * result + status.hashCode()
        return result
    }

    override fun toString(): String {
        return "MiteRoDetails(" +
                "amount=$amount, " +
                "creditorOrganization=$creditorOrganization, " +
                "contractId=$contractId, " +
                "interestRate=$interestRate, " +
                "term=$term, " +
                "documents=$documents, " +
                "insurances=$insurances, " +
                "status=$status" +
                ')'.toString()
    }
}
