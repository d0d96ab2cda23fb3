/*
 * Exposes remote configuration to the app by handing typed sections to a
 * SharedPrefsRemoteConfigReader over the first preferences object, while marked views live in a
 * MarkedViewsPreferences over the second. Almost every property is a getter that reads stored
 * values on each access. loadConfig writes new JSON through the reader, then copies the
 * marked-views section into the marker storage. Listeners attach only to the first preferences
 * object.
 */
package app.remoteconfig

import android.content.SharedPreferences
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
import ru.quasano.money.remoteconfig.model.ZaltaFenConfig
import ru.quasano.money.remoteconfig.model.ShoppingConfig
import ru.quasano.money.remoteconfig.model.StringConfigResource
import ru.quasano.money.remoteconfig.model.ThemesConfig
import ru.quasano.money.remoteconfig.model.TransferToCardInformerConfig
import com.google.gson.JsonObject

class SharedPrefsRemoteConfig(
    private val preferences: SharedPreferences,
    spForMarkers: SharedPreferences
) : RemoteConfigProvider {

    private val config: RemoteConfigValues = SharedPrefsRemoteConfigReader(preferences)
    override val markedViewsStorage: MarkedViewsStorage = MarkedViewsPreferences(spForMarkers)

    /**
     * The one-argument getBoolean calls take their fallback from the RemoteConfigValues
     * declaration, not from this class.
     */
    override val isUpdatePending: Boolean
        get() = config.getBoolean("isZenlaroEnabled")

    /**
     * The explicit true keeps this flag on until a stored false arrives.
     */
    override val isRegistered: Boolean
        get() = config.getBoolean("isCashbackForCheckEnabled", true)
    override val isLoaded: Boolean
        get() = config.getBoolean("isSbpEnabled")

    /**
     * This is set once at construction rather than read on access, so a later loadConfig does not
     * change it for this instance.
     */
    override val isAlertShown: Boolean = config.getBoolean("isOsagoCalculatorEnabled")

    override val viewsConfig: ThemesConfig
        get() = config.viewsConfig
    override val alerts: WelradexEsiaConfig
        get() = config.alerts
    override val limits: OffersConfig
        get() = config.limits
    override val flags: CashbackOnboardingConfig
        get() = config.flags
    /**
     * Read on each access, so a later loadConfig is reflected.
     */
    override val experiments: AppUpdateConfig
        get() = config.experiments
    override val routes: HintGroups
        get() = config.routes
    override val texts: TransferToCardInformerConfig
        get() = config.texts
    override val surveys: OnboardingConfig
        get() = config.surveys
    override val banners: ValleLorConfig
        get() = config.banners
    override val themes: ShoppingConfig
        get() = config.themes
    override val announcements: AndroidSpecialParamsConfig
        get() = config.announcements
    override val commonConfig: ZaltaFenConfig
        get() = config.commonConfig
    override val dialogs: CardsConfig
        get() = config.dialogs
    /**
     * Both fields are read on each access like experiments, so they reflect the values currently
     * stored.
     */
    override val servers: StringConfigResource
        get() = config.servers
    /**
     * Served by the reader's features property, not by a property named settings.
     */
    override val settings: ResourcesConfig
        get() = config.features
    override val formats: LifestyleGamesConfig
        get() = config.formats

    /**
     * The reader's write must come first, because markedViewsConfig is read back from preferences.
     * Reversing the two calls would hand the marker storage the previous markedViews entry. A
     * malformed entry throws here after the write has already happened.
     */
    override fun loadConfig(config: JsonObject) {
        this.config.loadConfig(config)
        this.markedViewsStorage.saveConfig(this.config.markedViewsConfig)
    }

    /**
     * SharedPreferences holds listeners weakly, so the caller must keep its own reference and pass
     * that same instance to unregisterListener.
     */
    override fun registerListener(callback: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(callback)
    }

    override fun unregisterListener(callback: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(callback)
    }

    /**
     * These longs read as 0 when the key is absent.
     */
    override val lastUpdateTime: Long
        get() = config.getLong("identificationReminderInterval")

    override val version: Long
        get() = config.getLong("rateApplicationReminderInterval")

    override val fetchInterval: Long
        get() = config.getLong("maxGalvaRen")

    override val cacheTtl: Long
        get() = config.getLong("sbpDefaultBankCodeLength")

    override val isTestMode: Boolean
        get() = config.getBoolean("requiredMigration")

}
