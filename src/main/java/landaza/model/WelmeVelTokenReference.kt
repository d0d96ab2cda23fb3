/*
 * Holds a token identifier that Gson reads and writes under the JSON key tokenIdentifier. @field
 * places the annotation on the backing field, where Gson looks for it.
 */
package landaza.model

import com.google.gson.annotations.SerializedName

data class WelmeVelTokenReference(@field:SerializedName("tokenIdentifier") val tokenIdentifier: String)
