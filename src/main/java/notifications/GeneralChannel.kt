/*
 * Fixed channel with id "general", with texts read from resources on each access; groupId stays
 * null, and only this class may set it.
 */
package notifications

import android.content.Context
import app.resources2.StringResources

class GeneralChannel(private val context: Context) : NotificationChannelSpec {
    override val id: String = "general"
    override val name: String
        get() = context.getString(StringResources.channel_ad_name)
    override val description: String
        get() = context.getString(StringResources.channel_general_description)

    override var groupId: String? = null
        private set
}
