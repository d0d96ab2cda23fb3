/*
 * Declares the sealed base type for wallet start dialog effects.
 */
package obrivik

sealed class WalletStartDialogsEffect
