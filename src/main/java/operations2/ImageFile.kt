/*
 * Provides an image as a file, or null when no image is available.
 */
package operations2

import java.io.File

interface ImageFile {
    val imageFile: File?
}
