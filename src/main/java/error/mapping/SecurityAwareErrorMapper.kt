/*
 * Maps a SecurityException to ContactResult.Empty and hands any other error to DefaultErrorMapper.
 */
package error.mapping

import api.error.Failure2
import app.contacts2.ContactResult
import errors.DefaultErrorMapper

public class SecurityAwareErrorMapper : DefaultErrorMapper() {
    override fun map(e: Throwable): Failure2 {
        return if (e is SecurityException) ContactResult.Empty else super.map(e)
    }
}
