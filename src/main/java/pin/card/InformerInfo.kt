/*
 * Holds an informer's message and its action label, either of which may be null.
 */
package pin.card

data class InformerInfo(
    val informerText: String?,
    val actionText: String?,
)
