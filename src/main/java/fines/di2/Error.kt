/*
 * One error case: a status rule to match, an optional data rule read from JSON key errorDataRule,
 * and an optional callback.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class Error(@SerializedName("statusRule") val statusRule: ResponseStatusRule,
                 @SerializedName("errorDataRule") val dataRule: ResponseDataRule?,
                 @SerializedName("callback") val callback: ResultCallbackRequest?)
