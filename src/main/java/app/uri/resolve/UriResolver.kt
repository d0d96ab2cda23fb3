/*
 * Turns a Uri into a PhotoState; it suspends, so callers need a coroutine.
 */
package app.uri.resolve

import android.net.Uri
import photopicker.PhotoState

interface UriResolver {

    suspend fun toPhotoState(uri: Uri): PhotoState
}
