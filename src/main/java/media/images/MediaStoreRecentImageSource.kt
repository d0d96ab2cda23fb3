/*
 * Queries MediaStore for external images, newest modified first, and returns up to ten pairs of
 * content Uri and DATA path. loadRecentImages builds the projection and sort order, runs the query
 * through queryMediaStoreImages, then reads the cursor by position. Rows with a missing path or
 * Uri are skipped.
 */
package media.images

import android.content.ContentResolver
import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import androidx.core.content.ContentResolverCompat
import kotlin.math.min

internal class MediaStoreRecentImageSource(
    private val contentResolver: ContentResolver
) : RecentImageSource {

    override fun loadRecentImages(): List<Pair<Uri, String>> {
        val recentImages = mutableListOf<Pair<Uri, String>>()

        val projection = arrayOf(
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media._ID
        )

        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        val cursor = queryMediaStoreImages(projection, sortOrder)

        // use closes the cursor after reading. A null cursor skips the block, and an empty list is
        // returned.
        cursor?.use {
            val idColumnIndex = it.getColumnIndex(MediaStore.Images.Media._ID)

            // take at most the first 10 images
            val count = min(it.count, 10)
            // With 3 rows, count is 3; with 50 rows, only positions 0 to 9 are read.
            for (position in 0 until count) {
                it.moveToPosition(position)

                val imageFilePath = it.getString(
                    it.getColumnIndex(MediaStore.Images.Media.DATA)
                )

                // A failure while reading the id or building the Uri becomes null instead of
                // throwing, and that row is then dropped.
                val imageUri = runCatching {
                    ContentUris.withAppendedId(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        it.getInt(idColumnIndex).toLong()
                    )
                }.getOrNull()

                if (imageUri != null && imageFilePath != null) {
                    recentImages.add(imageUri to imageFilePath)
                }
            }
        }

        return recentImages
    }

    /**
     * No selection is passed, so every image row matches; the caller limits how many are read.
     */
    private fun queryMediaStoreImages(
        projection: Array<String>,
        sortOrder: String
    ): Cursor? = ContentResolverCompat.query(
        /* contentResolver = */ contentResolver,
        /* uri = */ MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
        /* projection = */ projection,
        /* selection = */ null,
        /* selectionArgs = */ null,
        /* sortOrder = */ sortOrder,
        /* cancellationSignal = */ null as android.os.CancellationSignal?,
    )
}
