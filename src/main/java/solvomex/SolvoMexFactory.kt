/*
 * Builds a view intent for a bank-specific URI scheme. It returns null rather than an intent that
 * no app could open.
 */
package solvomex

import android.content.Context
import android.content.Intent
import android.net.Uri

object SolvoMexFactory {

    // Returns the deep link intent only when some installed app can handle it
    fun resolveSolvoMex(context: Context, participantSbpBankId: String): Intent? {
        val solvoMex = Intent(Intent.ACTION_VIEW, Uri.parse(buildBankUri(participantSbpBankId)))
        // Passing 0 applies no extra match flags. On newer Android versions the result also
        // depends on which packages this app is allowed to see.
        val resolvedActivities = context.packageManager.queryIntentActivities(solvoMex, 0)
        return if (resolvedActivities.isNotEmpty()) solvoMex else null
    }

    private fun buildBankUri(participantSbpBankId: String): String {
        return "bank$participantSbpBankId://me2mepull.nspk.ru/confirmation?id=bank100000000022"
    }
}
