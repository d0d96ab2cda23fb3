/*
 * Pairs two DataFieldPaths: the JSON keys "path" and "elementPath" fill self and arrayDataPath.
 */
package fines.di2

import com.google.gson.annotations.SerializedName

data class ArrayDataPath(@SerializedName("path") val self: DataFieldPath,
                         @SerializedName("elementPath") val arrayDataPath: DataFieldPath
)
