/*
 * Fixed advertising channel with id "ads"; its name and description are read from string resources
 * on each access, so they follow the context's current configuration.
 */
package notifications

import android.content.Context
import app.resources2.StringResources

class AdsChannel(private val context: Context) : NotificationChannelSpec {
    override val id: String = "ads"
    override val name: String
        get() = context.getString(StringResources.channel_ads_name)
    override val description: String
        get() = context.getString(StringResources.channel_ads_description)
    override var groupId: String? = null
        private set
}
