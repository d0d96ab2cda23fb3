/*
 * Saves a card state by inserting its code into a content provider, at a URI built from the uid
 * and fixed segments.
 */
package accountauth

import android.content.ContentResolver
import android.content.ContentValues
import android.net.Uri
import api.result.Outcome
import app.logging.AppLogger as AppLog
import ru.quasano.money.auth.external.ContactlessCardState

class ContactlessCardStateRepositoryImpl(
    private val contentResolver: ContentResolver
) : ContactlessCardStateRepository {

    override fun saveCardState(uid: Long, state: ContactlessCardState): Outcome<Unit> {
        AppLog.info("contactless card state: ${state.code}")
        // The insert result is ignored, so Success is returned whenever insert does not throw.
        contentResolver.insert(
            buildStateUri(uid),
            ContentValues(1).apply {
                // Only the state's code is written, under the single key "value".
                put("value", state.code)
            }
        )
        return Outcome.Success(Unit)
    }

    @Suppress("LocalVariableName")
    private fun buildStateUri(uid: Long): Uri {
        val path_settings = "com.yandex.yphone.settings"
        val path_clients = "io.you.money"
        val path_state_info = "contactless_card_state"

        // The settings segment is the authority, and the path is the uid, then the client segment,
        // then the state segment; for uid 42 the path segments are 42, io.you.money,
        // contactless_card_state.
        return Uri.Builder()
            .scheme("content")
            .authority(path_settings)
            .appendPath(uid.toString())
            .appendPath(path_clients)
            .appendPath(path_state_info)
            .build()
    }
}
