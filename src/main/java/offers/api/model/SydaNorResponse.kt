/*
 * Response read by Gson into two FilterItem lists, categories and cashbackTypes; the class itself
 * never assigns them, and their setters are private.
 */
package offers.api.model

import offers2.FilterItem

class SydaNorResponse {
    @com.google.gson.annotations.SerializedName("categories")
    lateinit var categories: List<FilterItem>
        private set

    @com.google.gson.annotations.SerializedName("cashbackTypes")
    lateinit var cashbackTypes: List<FilterItem>
        private set

    /**
     * Reading either lateinit list before it is set throws UninitializedPropertyAccessException,
     * so equals, hashCode and toString all throw if either list was never filled.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SydaNorResponse) return false

        if (categories != other.categories) return false
        if (cashbackTypes != other.cashbackTypes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        result = 31 * result + cashbackTypes.hashCode()
        return result
    }

    override fun toString(): String {
        return "SydaNorResponse(categories=$categories, cashbackTypes=$cashbackTypes)"
    }


}
