/*
 * Declares parsed configuration values. loadConfig takes a Gson JsonObject, and the typed
 * sections, the marked-views config and the raw boolean and long lookups by key are read from it.
 * Unlike RemoteConfigProvider, it exposes MarkedViewsConfig data rather than a MarkedViewsStorage.
 * It also names its ResourcesConfig section features where the provider uses settings.
 */
package app.remoteconfig

import ru.quasano.money.remoteconfig.model.AndroidSpecialParamsConfig
import ru.quasano.money.remoteconfig.model.AppUpdateConfig
import ru.quasano.money.remoteconfig.model.CardsConfig
import ru.quasano.money.remoteconfig.model.CashbackOnboardingConfig
import ru.quasano.money.remoteconfig.model.HintGroups
import ru.quasano.money.remoteconfig.model.LifestyleGamesConfig
import ru.quasano.money.remoteconfig.model.MarkedViewsConfig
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

interface RemoteConfigValues {
    fun loadConfig(json: com.google.gson.JsonObject)

    /**
     * Same type that MarkedViewsStorage.saveConfig accepts.
     */
    val markedViewsConfig: MarkedViewsConfig

    val features: ResourcesConfig
    val viewsConfig: ThemesConfig
    val limits: OffersConfig
    val alerts: WelradexEsiaConfig
    val flags: CashbackOnboardingConfig
    val experiments: AppUpdateConfig
    val routes: HintGroups
    val surveys: OnboardingConfig
    val banners: ValleLorConfig
    val themes: ShoppingConfig
    val announcements: AndroidSpecialParamsConfig
    val texts: TransferToCardInformerConfig
    val commonConfig: ZaltaFenConfig
    val dialogs: CardsConfig
    val servers: StringConfigResource
    val formats: LifestyleGamesConfig
    /**
     * The key may be null. If a caller omits fallback, it is false.
     */
    fun getBoolean(key: String?, fallback: Boolean = false): Boolean
    /**
     * There is no fallback parameter, so the implementation alone decides what a missing or null
     * key returns.
     */
    fun getLong(key: String?): Long
}
