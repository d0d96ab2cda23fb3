package network.converter

/**
 * Supplies the value of the "User-Agent" header that a client sends with each request.
 */
interface UserAgent {

    val name: String
}
