/*
 * Models where a photo comes from: an existing content URI, the camera or the gallery. Both
 * objects print as their class name.
 */
package photopicker

import android.net.Uri

sealed class ImageSource {
    data class ContentSource(val photoUri: Uri) : ImageSource()
    object Camera : ImageSource() {
        override fun toString(): String = javaClass.simpleName
    }
    object Gallery : ImageSource() {
        override fun toString(): String = javaClass.simpleName
    }
}
