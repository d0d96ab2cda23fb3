/*
 * Sealed base for biometric crypto failures, itself a GenericFailure, which KeyInvalidated
 * extends.
 */
package app.placeholder2

import api.error.GenericFailure

sealed class BiometricCryptoFailure : GenericFailure()
