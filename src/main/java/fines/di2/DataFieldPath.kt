/*
 * Gson-mapped location of a response value, given as a Self, an xpath string, or an ArrayDataPath;
 * each may be null.
 */
package fines.di2

import com.google.gson.annotations.SerializedName
import ru.quasano.sdk.fines.data.photo.Self

data class DataFieldPath(
        @SerializedName("self") val self: Self?,
        @SerializedName("xpath") val xpath: String?,
        @SerializedName("arrayDataPath") val arrayDataPath: ArrayDataPath?
)
