package accountsettings

import app.region.RegionDetails

/**
 * Account-scoped settings; the nullable properties may be unset.
 */
interface AccountSettings {

    var accountAlias: String?
    var isPushEnabled: Boolean
    var email: String?
    var isBiometricEnabled: Boolean
    var token: String?
    var nickname: String?
    var isNotificationsEnabled: Boolean
    var theme: RegionDetails?

    /**
     * ETag of the loyalty card list last loaded, sent back to load the list only when it changed.
     */
    var prideRelEtag: String?
}
