/*
 * Declares the remote configuration values callers read. These are load and timing state,
 * SharedPreferences change-listener registration, a loadConfig entry that takes a Gson JsonObject,
 * marked-view storage, and one typed section object per configuration area. How each value is
 * stored and refreshed is left to implementations. Callers get typed sections rather than raw
 * JSON.
 */
package app.remoteconfig

import android.content.SharedPreferences

import com.google.gson.JsonObject

import ru.quasano.money.remoteconfig.model.AndroidSpecialParamsConfig
import ru.quasano.money.remoteconfig.model.AppUpdateConfig
import ru.quasano.money.remoteconfig.model.CardsConfig
import ru.quasano.money.remoteconfig.model.CashbackOnboardingConfig
import ru.quasano.money.remoteconfig.model.HintGroups
import ru.quasano.money.remoteconfig.model.LifestyleGamesConfig
import ru.quasano.money.remoteconfig.model.ValleLorConfig
import ru.quasano.money.remoteconfig.model.OffersConfig
import ru.quasano.money.remoteconfig.model.OnboardingConfig
import ru.quasano.money.remoteconfig.model.WelradexEsiaConfig
import ru.quasano.money.remoteconfig.model.ResourcesConfig
import ru.quasano.money.remoteconfig.model.ShoppingConfig
import ru.quasano.money.remoteconfig.model.ZaltaFenConfig
import ru.quasano.money.remoteconfig.model.StringConfigResource
import ru.quasano.money.remoteconfig.model.ThemesConfig
import ru.quasano.money.remoteconfig.model.TransferToCardInformerConfig

interface RemoteConfigProvider {
    val isLoaded: Boolean
    val isRegistered: Boolean
    val isTestMode: Boolean
    val version: Long
    val fetchInterval: Long
    val isUpdatePending: Boolean
    val lastUpdateTime: Long
    val isAlertShown: Boolean
    val cacheTtl: Long

    /**
     * The listener gets SharedPreferences change callbacks. Call unregisterListener with the same
     * instance to stop them.
     */
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)

    fun loadConfig(json: JsonObject)

    /**
     * This is storage with read and write operations, not a plain config value like the sections
     * below.
     */
    val markedViewsStorage: MarkedViewsStorage

    /**
     * Property names do not match their types, for example settings is a ResourcesConfig and
     * alerts is a WelradexEsiaConfig. When tracing a section, go by the type.
     */
    val settings: ResourcesConfig
    val viewsConfig: ThemesConfig
    val alerts: WelradexEsiaConfig
    val limits: OffersConfig
    val flags: CashbackOnboardingConfig
    val experiments: AppUpdateConfig
    val routes: HintGroups
    val texts: TransferToCardInformerConfig
    val surveys: OnboardingConfig
    val banners: ValleLorConfig
    val themes: ShoppingConfig
    val announcements: AndroidSpecialParamsConfig
    val commonConfig: ZaltaFenConfig
    val dialogs: CardsConfig
    val servers: StringConfigResource
    val formats: LifestyleGamesConfig
}
