/*
 * Single accessor that hands out the application's AppInfo.
 */
package app.di4

import app.AppInfo

interface AppDataProvider {

    fun getAppInfo(): AppInfo

}
