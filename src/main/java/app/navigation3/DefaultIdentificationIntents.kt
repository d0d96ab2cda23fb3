/*
 * Builds intents that open the identification statuses activity. One intent selects a status page,
 * and the other passes an action string that the activity reads.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import ru.quasano.money.identification.IdentificationStatusesActivity
import ru.quasano.money.identification_data.domain.StatusPage

class DefaultIdentificationIntents : IdentificationIntents {

    /**
     * Opens straight onto the NAMED status page.
     */
    override fun openIdentificationStatuses(context: Context): Intent =
            IdentificationStatusesActivity.createStatusPageIntent(context, StatusPage.NAMED)

    /**
     * Passes a fixed action string instead of a page, so the activity picks the screen from that
     * action.
     */
    override fun openSimplifiedIdentification(context: Context): Intent =
            IdentificationStatusesActivity.createActionIntent(context, "ru.quasano.money.action.SHOW_SIMPLIFIED_IDENTIFICATION")
}
