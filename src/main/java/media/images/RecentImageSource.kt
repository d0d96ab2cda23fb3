/*
 * Declares a loader of recent images as pairs of Uri and String.
 */
package media.images

import android.net.Uri

interface RecentImageSource {
    fun loadRecentImages(): List<Pair<Uri, String>>
}
