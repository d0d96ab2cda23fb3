/*
 * Failure reported when the keystore throws KeyPermanentlyInvalidatedException while a decrypt
 * cipher is being built.
 */
package app.placeholder2

object KeyInvalidated : BiometricCryptoFailure()
