/*
 * Declares how callers launch the subscribe activity and read its outcome. The input is Unit, and
 * the output pairs a flag for RESULT_OK with the optional message extra.
 */
package ru.quasano.money.vallaNex.subscribe.presentation

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

internal class VallaNexSubscribeResultContract : ActivityResultContract<Unit, Pair<Boolean, String?>>() {

    companion object {
        const val EXTRA_MESSAGE = "ru.quasano.money.extra.Message"
    }

    /**
     * For example, a cancelled activity with no intent yields (false, null).
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Pair<Boolean, String?> {
        return (resultCode == Activity.RESULT_OK) to intent?.getStringExtra(EXTRA_MESSAGE)
    }

    override fun createIntent(context: Context, input: Unit): Intent =
        VallaNexSubscribeActivity.createIntent(context)
}
