/*
 * Resolves a URI's display name and copies the URI's content into a file of that name in a given
 * directory.
 */
package chat.attachments2

import android.content.ContentResolver
import android.content.ContentResolver.SCHEME_CONTENT
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/**
 * For content URIs, the name comes from the DISPLAY_NAME column of the first row, or null if the
 * query returns no cursor. Other schemes use the last path segment.
 */
fun Uri.getDisplayName(contentResolver: ContentResolver) = if (scheme == SCHEME_CONTENT) {
  contentResolver.query(this, null, null, null, null)?.use { cursor ->
    val displayNameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
    cursor.moveToFirst()
    cursor.getString(displayNameIndex)
  }
} else {
  lastPathSegment
}

fun Uri.copyToDirectory(contentResolver: ContentResolver, directoryPath: String): File? {
  // Without a resolvable name, nothing is copied.
  val fileName = getDisplayName(contentResolver) ?: return null

  val dir = File(directoryPath)
  dir.mkdir()
  // Only the last name part is used so the file stays inside the directory
  val file = File(dir, File(fileName).name)

  // If no input stream opens, the result is null. A file with the same name is overwritten.
  contentResolver.openInputStream(this)?.let { inputStream ->
    inputStream.buffered().use { bis ->
      file.outputStream().buffered().use { bos ->
        bis.copyTo(bos)
      }
    }
    return file
  } ?: return null
}
