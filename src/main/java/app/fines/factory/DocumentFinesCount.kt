/*
 * Gson-mapped record pairing a document with its fines count and driver-license flag.
 */
package app.fines.factory

import com.google.gson.annotations.SerializedName

data class DocumentFinesCount(

    @SerializedName("document")
    val document: String,

    @SerializedName("isDriverLicense")
    val isDriverLicense: Boolean,

    @SerializedName("count")
    val count: Int,
)
