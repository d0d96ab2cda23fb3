/*
 * Resolver that maps every Uri to PhotoState.Failed without reading it.
 */
package app.uri.resolve

import android.net.Uri
import photopicker.PhotoState

class DefaultUriResolver : UriResolver {

    override suspend fun toPhotoState(uri: Uri): PhotoState {
        return PhotoState.Failed
    }
}
