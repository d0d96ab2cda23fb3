/*
 * Holds a session ticket, an IV and encrypted JSON. Equality, hashing and text output are based on
 * the array contents rather than array identity.
 */
package crypto.payload

class DecodedCryptogram(
    val sessionTicket: String,
    val initialVector: ByteArray,
    val encryptedJson: ByteArray,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact class match, so an instance of a subclass never equals this type.
        if (javaClass != other?.javaClass) return false

        other as DecodedCryptogram

        if (sessionTicket != other.sessionTicket) return false
        if (!initialVector.contentEquals(other.initialVector)) return false
        if (!encryptedJson.contentEquals(other.encryptedJson)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sessionTicket.hashCode()
        // Folds each part in with 31, so equal contents always give equal hashes, consistent with
        // equals.
        result = 31 * result + initialVector.contentHashCode()
        result = 31 * result + encryptedJson.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "DecodedCryptogram(sessionTicket=$sessionTicket, initialVector=${initialVector.contentToString()}, " +
            "encryptedJson=${encryptedJson.contentToString()})"
    }
}
