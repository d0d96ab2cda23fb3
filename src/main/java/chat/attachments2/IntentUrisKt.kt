/*
 * Collects an Intent's URIs in order, with data first and then each clip item URI, skipping
 * duplicates.
 */
package chat.attachments2

import android.content.Intent
import android.net.Uri

fun Intent.getUris(): List<Uri> {
  return listOfNotNull(
    data
  ).toMutableList().apply {
    clipData?.let { clipData ->
      (0 until clipData.itemCount)
        .mapNotNull { clipData.getItemAt(it)?.uri }
        .forEach {
          if (!contains(it)) {
            add(it)
          }
        }
    }
  }.toList()
}
