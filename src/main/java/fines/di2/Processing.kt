/*
 * Wraps the single status rule that ResponseRules keeps under its nullable processing field.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class Processing(@SerializedName("statusRule") val statusRule: ResponseStatusRule)
