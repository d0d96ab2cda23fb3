package marketing.suggestion

import android.app.Activity
import app.vallelor.model.ValleLorViewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow

interface ValleLorController {

    /**
     * Returns the stream the caller emits suggestions into, together with the flow of the user's
     * answers (true when the suggestion was accepted).
     */
    suspend fun observeSuggestion(): Pair<MutableSharedFlow<ValleLorViewEntity>, Flow<Boolean>>

    fun openUrl(activity: Activity, url: String)
}
