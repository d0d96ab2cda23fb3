/*
 * Describes an amount input parsed by Gson: its identity and texts, required and readonly flags,
 * current and autofill values, min, max and step as strings, a currency read through
 * CurrencyTypeAdapter and an optional Fee. equals, hashCode and toString are hand-written over all
 * fourteen properties, giving value equality like a data class.
 */
package showcase.element

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import ru.quasano.money.core.model.CurrencyTypeAdapter
import ru.quasano.money.core.model.YmCurrency
import ru.quasano.money.showcase.legacy.Fee

/**
 * DTO that represents showcase amount field element.
 */
class ShowcaseAmountElement {
    /**
     * type, name and currency are lateinit, so when the JSON lacks them they stay unset, and
     * equals, hashCode or toString then throws on the first read.
     */
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("label")
    var label: String? = null

    @SerializedName("hint")
    var hint: String? = null

    @SerializedName("alert")
    var alert: String? = null

    @SerializedName("required")
    var required: Boolean? = null

    @SerializedName("readonly")
    var readonly: Boolean? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_autofill")
    var valueAutofill: String? = null

    /**
     * Bounds and step are kept as strings, so any numeric check must parse them first; a missing
     * key leaves null.
     */
    @SerializedName("min")
    var min: String? = null

    @SerializedName("max")
    var max: String? = null

    @SerializedName("step")
    var step: String? = null

    /**
     * CurrencyTypeAdapter, not Gson's default reflection, turns the currency JSON value into a
     * YmCurrency.
     */
    @JsonAdapter(CurrencyTypeAdapter::class)
    @SerializedName("currency")
    lateinit var currency: YmCurrency

    /**
     * Fee takes part in equals and hashCode, so its own equality decides whether two amount
     * elements match.
     */
    @SerializedName("fee")
    var fee: Fee? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseAmountElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (alert != other.alert) return false

        if (required != other.required) return false
        if (readonly != other.readonly) return false
        if (value != other.value) return false
        if (valueAutofill != other.valueAutofill) return false

        if (min != other.min) return false
        if (max != other.max) return false
        if (step != other.step) return false
        if (currency != other.currency) return false
        if (fee != other.fee) return false

        return true
    }

    /**
     * Mixes the fourteen fields equals compares, in the same order, multiplying by 31 at each step
     * and using 0 for null ones, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (alert?.hashCode() ?: 0)
        result = 31 * result + (required?.hashCode() ?: 0)
        result = 31 * result + (readonly?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (valueAutofill?.hashCode() ?: 0)
        result = 31 * result + (min?.hashCode() ?: 0)
        result = 31 * result + (max?.hashCode() ?: 0)
        result = 31 * result + (step?.hashCode() ?: 0)
        result = 31 * result + currency.hashCode()
        result = 31 * result + (fee?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order; string templates print a null field as "null".
     */
    override fun toString(): String {
        return "ShowcaseAmountElement(" +
                "type=$type, " +
                "name=$name, " +
                "label=$label, " +
                "hint=$hint, " +
                "alert=$alert, " +
                "required=$required, " +
                "readonly=$readonly, " +
                "value=$value, " +
                "valueAutofill=$valueAutofill, " +
                "min=$min, " +
                "max=$max, " +
                "step=$step, " +
                "currency=$currency, " +
                "fee=$fee)"
    }
}
