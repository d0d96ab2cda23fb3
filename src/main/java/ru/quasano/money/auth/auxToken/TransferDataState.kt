/*
 * Defines the transfer-data state, the third type parameter of the RuntimeViewModel. Its only
 * case, TransferDataReady, holds a cryptogram and equals another instance only when the two
 * cryptogram strings match.
 */
package ru.quasano.money.auth.auxToken

sealed class TransferDataState {
    class TransferDataReady(val cryptogram: String) : TransferDataState() {
        override fun toString(): String {
            return "TransferDataReady(cryptogram=$cryptogram)"
        }

        override fun equals(other: Any?): Boolean {
            if (other !is TransferDataReady) return false
            if (cryptogram != other.cryptogram) return false
            return true
        }

        override fun hashCode(): Int {
            // Equal states have equal hashes because the hash comes only from the cryptogram.
            return cryptogram.hashCode()
        }
    }

}
