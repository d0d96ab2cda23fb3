/*
 * Byte sequence that MessageDeflater checks for at the end of compressed output.
 */
package websocket.compression

import okio.ByteString
import okio.ByteString.Companion.decodeHex

internal val TAIL: ByteString = "000000ffff".decodeHex()
