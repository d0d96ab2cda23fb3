/*
 * Exposes the path of a SampleWallet folder under the public DCIM directory.
 */
package app.chat.di

import android.os.Environment
import java.io.File

private val photoDirectory =
    "${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM)}${File.separator}SampleWallet"

fun getPhotoDirectory(): String = photoDirectory
