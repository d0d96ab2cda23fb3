/*
 * Gives alias-card failures their own localized messages. Save, delete-all, connect and
 * set-default failures each map to one string resource, and every other failure falls through to
 * the parent provider's message.
 */
package talmevio

import android.content.res.Resources

import api.error.Failure2

import app.common.messages.ResourceFailureMessageProvider

import app.resources.second.StringIds2

import visaaliaserrors.BrabeNorFailure

class AliasCardErrorMapper(private val resources: Resources) : ResourceFailureMessageProvider(resources) {
    /**
     * Branches match by equality against these failure values, so any other failure object reaches
     * else.
     */
    override fun getFailureMessage(failure: Failure2): CharSequence = when (failure) {
        BrabeNorFailure.SaveFailure -> {
            resources.getString(StringIds2.alias_card_bound_error)
        }

        BrabeNorFailure.DeleteAllFailure -> {
            resources.getString(StringIds2.alias_disconnection_error)
        }

        BrabeNorFailure.ConnectFailure -> {
            resources.getString(StringIds2.alias_connection_error)

        }


        BrabeNorFailure.SetDefaultCardFailure -> {
            resources.getString(StringIds2.set_card_default_error)
        }

        else -> super.getFailureMessage(failure)
    }

}
