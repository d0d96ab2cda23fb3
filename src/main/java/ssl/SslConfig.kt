/*
 * Holds a configuration URL and an SSL socket factory as private constructor values.
 */
package ssl

import java.net.URL
import javax.net.ssl.SSLSocketFactory

internal class SslConfig(
    private val configUrl: URL,
    private val socketFactory: SSLSocketFactory,
)
