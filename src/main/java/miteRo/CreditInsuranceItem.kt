/*
 * Holds one insurance entry of a credit, populated by Gson through the protected no-argument
 * constructor, with the setters kept private.
 */
package miteRo

import com.google.gson.annotations.SerializedName
import ru.quasano.money.credit.model.miteRo.InsuranceType
import ru.quasano.money.payments.api.model.MonetaryAmount

/**
 * POS credit insurance item
 */
class CreditInsuranceItem protected constructor() : CreditItem() {

    @SerializedName("amount")
    lateinit var amount: MonetaryAmount
        private set

    @SerializedName("insuranceType")
    var insuranceType: InsuranceType? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreditInsuranceItem) return false

        val that = other

        if (insuranceType != that.insuranceType) return false
        return amount == that.amount
    }

    /**
     * A null insuranceType adds 0, so the hash is then just amount's hash. Because amount is
     * lateinit, hashing or comparing an item whose JSON lacked "amount" throws
     * UninitializedPropertyAccessException.
     */
    override fun hashCode(): Int {
        var result = insuranceType?.hashCode() ?: 0
        result = 31 * result + amount.hashCode()
        return result
    }

    override fun toString(): String {
        return "CreditInsuranceItem(" +
                "insuranceType=$insuranceType, " +
                "amount=$amount" +
                ')'.toString()
    }
}
