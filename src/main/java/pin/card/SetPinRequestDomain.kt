/*
 * Domain form of a set-PIN request: a PIN token and an ACS URI, both non-null.
 */
package pin.card

data class SetPinRequestDomain(
    val pinToken: String,
    val acsUri: String
)
