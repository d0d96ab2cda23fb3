/*
 * Holds one additional-data field parsed by Gson, each property bound to its JSON key through
 * SerializedName. equals, hashCode and toString are written by hand over all nine properties, so
 * two instances compare equal exactly when every field matches, as a data class would.
 */
package showcase.element

import com.google.gson.annotations.SerializedName

/**
 * DTO that represents additional data element.
 */
class ShowcaseAdditionalDataElement {
    /**
     * type and name are lateinit: if Gson or other code never sets them, the first read throws
     * UninitializedPropertyAccessException, and equals, hashCode and toString all read both.
     */
    @SerializedName("type")
    lateinit var type: String

    @SerializedName("name")
    lateinit var name: String

    @SerializedName("label")
    var label: String? = null

    @SerializedName("hint")
    var hint: String? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("value_autofill")
    var valueAutofill: String? = null

    /**
     * A nullable Boolean keeps an absent key (null) apart from an explicit false.
     */
    @SerializedName("required")
    var required: Boolean? = null

    @SerializedName("readonly")
    var readonly: Boolean? = null

    @SerializedName("alert")
    var alert: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShowcaseAdditionalDataElement) return false

        if (type != other.type) return false
        if (name != other.name) return false
        if (label != other.label) return false
        if (hint != other.hint) return false
        if (value != other.value) return false
        if (valueAutofill != other.valueAutofill) return false

        if (required != other.required) return false
        if (readonly != other.readonly) return false
        if (alert != other.alert) return false

        return true
    }

    /**
     * Combines the same fields equals compares, multiplying by 31 at each step and counting null
     * as 0, so equal instances always get equal hashes.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (label?.hashCode() ?: 0)
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (valueAutofill?.hashCode() ?: 0)
        result = 31 * result + (required?.hashCode() ?: 0)
        result = 31 * result + (readonly?.hashCode() ?: 0)
        result = 31 * result + (alert?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ShowcaseAdditionalDataElement(" +
                "type=$type, " +
                "name=$name, " +
                "label=$label, " +
                "hint=$hint, " +
                "value=$value, " +
                "valueAutofill=$valueAutofill, " +
                "required=$required, " +
                "readonly=$readonly, " +
                "alert=$alert)"
    }
}
