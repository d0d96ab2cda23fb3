/*
 * Contract for intents into identification screens. Each one needs a Context to build.
 */
package app.navigation3

import android.content.Context
import android.content.Intent

interface IdentificationIntents {

    fun openIdentificationStatuses(context: Context): Intent

    fun openSimplifiedIdentification(context: Context): Intent
}
