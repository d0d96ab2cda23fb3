/*
 * Gson-mapped pair linking a response dataFieldType string to a requestFieldName string.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class ResponseDataField(
        @SerializedName("dataFieldType") val dataFieldType: String,
        @SerializedName("requestFieldName") val requestFieldName: String
)
