package repository

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Shares the image given by [bitmap] as a PNG file in [cacheDir]; the same file is overwritten on
 * every share. [bitmap] is read when sharing, so the image shown last is the one written.
 */
class FileShareRepositoryImpl(
    private val cacheDir: File,
    private val bitmap: () -> Bitmap?
) : FileShareRepository {

    override fun prepareShareFile(): File? {
        val image = bitmap() ?: return null
        val file = File(cacheDir, FILE_NAME)
        return try {
            FileOutputStream(file).use { stream ->
                if (image.compress(Bitmap.CompressFormat.PNG, 100, stream)) file else null
            }
        } catch (e: IOException) {
            null
        }
    }

    private companion object {
        const val FILE_NAME = "payment_order.png"
    }
}
