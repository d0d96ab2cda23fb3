package app.landaza.model

/**
 * A token of a card in the payment app, known by the identifier the payment app gave it.
 */
data class TokenReference(
    val tokenIdentifier: String
)
