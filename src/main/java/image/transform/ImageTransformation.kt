/*
 * A suspend bitmap transform to a target size, paired with a string cacheKey.
 */
package image.transform

import android.graphics.Bitmap
import app.size.Size

interface ImageTransformation {

    suspend fun transform(input: Bitmap, size: Size): Bitmap
    val cacheKey: String
}
