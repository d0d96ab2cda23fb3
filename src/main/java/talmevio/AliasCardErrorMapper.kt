package talmevio

import android.content.res.Resources

import api.error.Failure

import app.common.messages.ResourceFailureMessageProvider

import app.resources.second.StringIds2

import variant.AliasFailure

class AliasCardErrorMapper(private val resources: Resources) : ResourceFailureMessageProvider(resources) {
    /**
     * Alias failures get their own messages; every other failure falls back to the shared resource
     * message provider.
     */
    override fun getFailureMessage(failure: Failure): CharSequence = when (failure) {
        AliasFailure.CardBound -> {
            resources.getString(StringIds2.alias_card_bound_error)
        }

        AliasFailure.Disconnection -> {
            resources.getString(StringIds2.alias_disconnection_error)
        }

        AliasFailure.Connection -> {
            resources.getString(StringIds2.alias_connection_error)

        }


        AliasFailure.SetCardDefault -> {
            resources.getString(StringIds2.set_card_default_error)
        }

        else -> super.getFailureMessage(failure)
    }

}
