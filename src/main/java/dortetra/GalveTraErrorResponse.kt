package dortetra

/**
 * Answer of the history request that carries an error instead of items; [message] is the raw JSON text of the
 * "error" field.
 */
class GalveTraErrorResponse(val message: String) : GalveTraResponse() {

    override fun equals(other: Any?): Boolean = other is GalveTraErrorResponse && message == other.message

    override fun hashCode(): Int = message.hashCode()

    override fun toString(): String = "GalveTraErrorResponse(message=$message)"
}
