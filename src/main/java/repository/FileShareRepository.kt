package repository

import java.io.File

/**
 * Prepares the file that a screen shares with other apps.
 */
interface FileShareRepository {

    /**
     * Writes the content to share into a file and returns it, or null when there is nothing to
     * share or the file could not be written.
     */
    fun prepareShareFile(): File?
}
