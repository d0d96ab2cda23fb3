/*
 * One-off effect that carries a scid and form parameters to show.
 */
package showcase5

sealed interface BillEffect {

    data class ShowShowcase(
        val scid: String,
        val formParameters: Map<String, String>
    ) : BillEffect
}
