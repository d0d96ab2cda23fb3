package landaza.model

import g3.c_2

/**
 * Holds one token id; the field is read and written under the "tokenIdentifier" key.
 */
data class WelmeVelTokenReference(@field:c_2("tokenIdentifier") val tokenIdentifier: String)
