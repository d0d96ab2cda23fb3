/*
 * Supplies the region selection texts from Android resources. Both failure methods go through one
 * failure-message provider, so a failed search and any other failure get the same text for the
 * same failure.
 */
package provider

import android.content.res.Resources
import api.error.Failure2
import app.common.messages.ResourceFailureMessageProvider
import app.resources.first.SharedResources
import io.you.money.R
import regionselection.RegionSelectionResourceManager

/**
 * Texts of the region selection screen read from the app resources; failures get the common
 * failure texts.
 */
class ResourceProvider(private val resources: Resources) : RegionSelectionResourceManager {

    /**
     * Built once from the same Resources and shared by both failure methods.
     */
    private val failureMessages = ResourceFailureMessageProvider(resources)

    override fun getErrorMessage(failure: Failure2): CharSequence =
        failureMessages.getFailureMessage(failure)

    override fun getDefaultMessage(): CharSequence =
        resources.getString(SharedResources.errorCodeDefaultTitle)

    override fun getEmptyMessage(): CharSequence =
        resources.getString(R.string.no_suggestions)

    override fun getSuggestionsErrorMessage(failure: Failure2): CharSequence =
        failureMessages.getFailureMessage(failure)
}
