/*
 * Root sealed type of successful use-case results, matched exhaustively by the output mapper.
 */
package pin.activation

sealed class GarteRelOutput
