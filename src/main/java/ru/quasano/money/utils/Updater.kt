/*
 * Runs one-off migration work at app start, driven by version codes kept in app settings.
 * runUpdates schedules registration reminders on a first launch, which it detects from a saved
 * code of -1. It then starts a background refresh of the bundled showcase data and runs each keyed
 * update not yet marked done. Only after that does it save the current version code.
 * updateShowcaseVersion tracks a second, separate version code.
 */
package ru.quasano.money.utils

import android.content.Context
import app.dao.YmAccountRepository
import app.datetime.format.DeviceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import ru.quasano.money.App
import ru.quasano.money.notifications.RegistrationReminder
import ru.quasano.money.payments.model.LocalCategoriesWithShowcases

object Updater {

    private fun currentVersionCode(context: Context): Int {
        return DeviceUtils.getVersionCode(context)
    }

    private val savedVersionCode: Int
        get() = App.getAppSettings().lastVersionCodePreference().value

    private val savedShowcaseVersionCode: Int
        get() = App.getAppSettings().lastVersionCodeForAppLaunchPreference().value

    private fun isUpdateDone(key: String): Boolean {
        return App.getAppSettings().customBooleanPreference(key).value
    }

    private val isFirstLaunch: Boolean
        get() = savedVersionCode == -1

    @JvmStatic
    fun runUpdates(context: Context, ymAccountRepository: YmAccountRepository) {
        if (isFirstLaunch) {
            RegistrationReminder.scheduleAlarms(context)
        }
        updateShowcaseData(context)
        // This must run before saveVersionCode below, because each migration in Updates compares
        // against the saved code. If that code were saved first, every guard would see the current
        // version and return early.
        runKeyedUpdates(context, ymAccountRepository)
        val currentVersionCode = currentVersionCode(context)
        if (savedVersionCode != currentVersionCode) {
            saveVersionCode(currentVersionCode)
        }
    }

    @JvmStatic
    fun updateShowcaseVersion(context: Context) {
        val currentVersionCode = currentVersionCode(context)
        if (savedShowcaseVersionCode != currentVersionCode) {
            saveShowcaseVersion(currentVersionCode)
        }
    }

    private fun saveVersionCode(versionCode: Int) {
        Updater.saveAppVersion(versionCode)
    }

    private fun saveAppVersion(version: Int) {
        App.getAppSettings().lastVersionCodePreference().value = version
    }

    private fun saveShowcaseVersion(version: Int) {
        App.getAppSettings().lastVersionCodeForAppLaunchPreference().value = version
    }

    private fun runKeyedUpdates(context: Context, repository: YmAccountRepository) {
        // On a fresh install every key is marked done without running, so later starts never run
        // those migrations.
        if (isFirstLaunch) {
            Updates.UpdateKey.values().forEach {
                App.getAppSettings().customBooleanPreference(it.name).value = true
            }
        } else {
            // Keys run in enum declaration order, and each is marked done only after it returns. A
            // throwing update stays unmarked, stops the remaining keys and the version save, and
            // is tried again on the next start.
            Updates.UpdateKey.values().filterNot { isUpdateDone(it.name) }.forEach {
                Updates.runUpdate(context, it, repository)
                App.getAppSettings().customBooleanPreference(it.name).value = true
            }
        }
    }

    private fun updateShowcaseData(context: Context) {
        // This is fire-and-forget on the IO dispatcher, so runUpdates can return before the
        // showcase check finishes.
        GlobalScope.launch(Dispatchers.IO) {
            val showcases = LocalCategoriesWithShowcases.loadFromResources(context)
            App.getAppSettings().showcaseStylesVersionPreference().also {
                // Bundled showcases replace the stored ones only when their version is higher. For
                // example, with stored 3, bundled 4 clears the repository and saves the new set,
                // while bundled 3 leaves it untouched.
                if (showcases.version > it.value) {
                    it.value = showcases.version
                    App.getInstance().settingsRepository.also {
                        it.clear()
                        it.save(showcases)
                    }
                }
            }
        }
    }
}
