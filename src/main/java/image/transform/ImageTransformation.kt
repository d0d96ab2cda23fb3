package image.transform

import android.graphics.Bitmap
import image.size.Size

interface ImageTransformation {

    suspend fun transform(input: Bitmap, size: Size): Bitmap
    val cacheKey: String
}
