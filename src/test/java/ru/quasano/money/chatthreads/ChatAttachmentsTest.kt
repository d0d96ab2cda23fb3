package ru.quasano.money.chatthreads

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import androidx.lifecycle.ViewModel
import app.result2.DownloadResult
import app.result2.ProcessStatus
import app.result2.State
import fileuri.DirectoryUriProcessor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ru.evtatia.sdk.march.RuntimeViewModel
import ru.quasano.money.chatthreads.downloadFiles.impl.DownloadFilesViewModelFactoryImpl
import java.io.ByteArrayInputStream
import java.io.File
import ru.quasano.money.next

/**
 * Attaching files in the support chat, as the chat screen builds its file step: a file picked from a cloud drive is
 * copied into the app's cache and handed on as that local file, ready to be sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatAttachmentsTest {

    /** The cloud drive's side: the document's name (its bytes are registered with the resolver). */
    class Drive : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME)).apply { addRow(arrayOf("receipt.pdf")) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    @Test
    fun aDriveFileIsCopiedIntoTheCacheAndHandedOn() {
        Robolectric.setupContentProvider(Drive::class.java, "com.google.android.apps.docs.storage")
        val context = RuntimeEnvironment.getApplication()
        val document = Uri.parse("content://com.google.android.apps.docs.storage/doc/1")
        shadowOf(context.contentResolver).registerInputStream(document, ByteArrayInputStream("PDF-1".toByteArray()))
        val cache = File(context.cacheDir, "chat")
        @Suppress("UNCHECKED_CAST")
        val viewModel = DownloadFilesViewModelFactoryImpl(DirectoryUriProcessor(context.contentResolver, cache.path))
            .create(ViewModel::class.java) as RuntimeViewModel<State, DownloadResult, ProcessStatus>
        next { viewModel.states.value }

        viewModel.handleAction(DownloadResult.LoadFiles(listOf(document)))

        val copy = File(cache, "receipt.pdf")
        assertEquals(ProcessStatus.Finish(listOf(Uri.fromFile(copy))), next { viewModel.effects.tryReceive().getOrNull() })
        assertEquals("PDF-1", copy.readText())
    }
}
