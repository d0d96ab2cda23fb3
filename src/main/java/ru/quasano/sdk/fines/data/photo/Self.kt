/*
 * A single-value enum whose one constant Gson reads and writes as the JSON string SELF.
 */
package ru.quasano.sdk.fines.data.photo

import com.google.gson.annotations.SerializedName

@Suppress("EnumEntryName")
enum class Self {

    @SerializedName("SELF")
    SELF
}
