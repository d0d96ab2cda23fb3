package websocket.compression

import okio.ByteString

/**
 * Five bytes 00 00 00 ff ff; the deflater removes only the last four, so one zero byte is left.
 */
internal val TAIL: ByteString = ByteString.d.b("000000ffff")
