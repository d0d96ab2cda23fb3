package marketing.suggestion

import android.app.Activity
import app.vallelor.model.ValleLorViewEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface ValleLorController {

    /**
     * Returns the suggestion stream together with a separate boolean state flow.
     */
    suspend fun observeSuggestion(): Pair<Flow<ValleLorViewEntity>, StateFlow<Boolean>>

    fun openUrl(activity: Activity, url: String)
}
