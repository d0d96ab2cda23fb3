/*
 * A success carries no data, so one shared object stands for it.
 */
package settings

object PutMobileApplicationSettingsSuccessResponse : PutMobileApplicationSettingsResponse()
