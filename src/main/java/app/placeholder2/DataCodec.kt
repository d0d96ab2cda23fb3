/*
 * Converts between one string and a list of byte arrays, and encode takes several arrays at once.
 */
package app.placeholder2

interface DataCodec {

    fun decode(data: String): List<ByteArray>

    fun encode(vararg data: ByteArray): String
}
