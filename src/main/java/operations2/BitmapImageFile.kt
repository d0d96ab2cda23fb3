/*
 * Each read of imageFile calls the bitmap provider again. When the provider gives null, imageFile
 * is null. Otherwise the bitmap is written as a PNG into the images folder under cacheDir.
 */
package operations2

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream

class BitmapImageFile(
    private val cacheDir: File,
    private val bitmap: () -> Bitmap?
) : ImageFile {

    override val imageFile
        get(): File? {
            val image = bitmap()
            return if (image == null) {
                null
            } else {
                val imagesDir = File(cacheDir.path, "images")
                // The images folder is created before the stream opens, because opening a file in
                // a missing folder fails.
                imagesDir.mkdirs()
                // The name is fixed, so each read overwrites the PNG from the previous read.
                val stream = FileOutputStream("$imagesDir/image.png")
                image.compress(Bitmap.CompressFormat.PNG, 100, stream)
                stream.close()
                File(File(cacheDir, "images"), "image.png")
            }
        }
}
