/*
 * Empty marker type whose ModelAlias annotation holds the settings path.
 */
package settings

import api.result.ModelAlias

@ModelAlias("wallet/v1/settings/mobile-application/")
class GetMobileApplicationSettingsRequest
