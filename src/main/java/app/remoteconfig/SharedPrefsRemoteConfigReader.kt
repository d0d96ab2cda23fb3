/*
 * Turns stored preference strings into typed configuration objects and writes incoming remote
 * config JSON into the same preferences. Each section getter reads one key on every access and
 * parses it with Gson, or with Jackson for the shopping entry. It returns a built-in default when
 * the key is absent or parses to null. Most getters wrap parsing in runCatching, so malformed JSON
 * also yields the default; viewsConfig, markedViewsConfig and formats do not, so their parse
 * errors reach the caller. Nothing is cached, so values written by loadConfig show on the next
 * read.
 */
package app.remoteconfig

import android.content.SharedPreferences
import androidx.core.content.edit
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.module.kotlin.jacksonObjectMapper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import network.converter.GsonProvider
import app.logging.AppLogger
import ru.quasano.money.remoteconfig.putInto
import ru.quasano.money.remoteconfig.model.AndroidSpecialParamsConfig
import ru.quasano.money.remoteconfig.model.AppUpdateConfig
import ru.quasano.money.remoteconfig.model.CardsConfig
import ru.quasano.money.remoteconfig.model.CashbackOnboardingConfig
import ru.quasano.money.remoteconfig.model.FeatureEnableSettings
import ru.quasano.money.remoteconfig.model.HintGroups
import ru.quasano.money.remoteconfig.model.LifestyleGamesConfig
import ru.quasano.money.remoteconfig.model.ValleLorConfig
import ru.quasano.money.remoteconfig.model.MarkedViewsConfig
import ru.quasano.money.remoteconfig.model.OffersConfig
import ru.quasano.money.remoteconfig.model.OnboardingConfig
import ru.quasano.money.remoteconfig.model.WelradexEsiaConfig
import ru.quasano.money.remoteconfig.model.ResourcesConfig
import ru.quasano.money.remoteconfig.model.ShoppingConfig
import ru.quasano.money.remoteconfig.model.ZaltaFenConfig
import ru.quasano.money.remoteconfig.model.StringConfigResource
import ru.quasano.money.remoteconfig.model.ThemesConfig
import ru.quasano.money.remoteconfig.model.TransferToCardInformerConfig

class SharedPrefsRemoteConfigReader(
    private val preferences: SharedPreferences
) : RemoteConfigValues {
    /**
     * Reads the "resources" key. A missing key, a JSON null (for which fromJson returns null) or
     * any parse exception all fall through to the link set below, which is built anew on each such
     * read.
     */
    override val features: ResourcesConfig
        get() {
            with(preferences) {
                return runCatching {
                    val serializedFeatures = getString("resources", null)
                    serializedFeatures?.let { json ->
                        val element = JsonParser().parse(json)
                        GsonProvider.getGson().fromJson(element, ResourcesConfig::class.java)
                    }
                }.getOrNull() ?: ResourcesConfig(
                    cashbackPointsExclusion = "https://pay.example/page?id=536268#exclusion",
                    identificationApply = "https://pay.example/page?id=536080",
                    identificationByMail = "https://pay.example/page?id=536164",
                    wireTransfer = "https://pay.example/page?id=536220",
                    paymentsWithPoints = "https://pay.example/page?id=536268",
                    paymentsWithPointsWorkTime = "https://pay.example/page?id=536268#work-time",
                    fundraiseEmailInvoice = "https://pay.example/page?id=536072",
                    legal = "https://pay.example/legal",
                    privacyPolicy = "https://pay.example/page?id=525698",
                    qrKeyInfo = "https://pay.example/page?id=536200",
                    refillWithSber = "https://pay.example/prepaid?platform=Android&w=sber",
                    refillWithMobile = "https://pay.example/prepaid?platform=Android&w=mobile",
                    refillAllMethods = "https://pay.example/prepaid?platform=Android",
                    support = "https://pay.example/help?from=app",
                    bonusPartners = "https://pay.example/spending-points",
                    inviteLink = "https://pay.example/reg?invitedby=",
                    creditPartialPage = "https://pay.example/credit/payoff/early-pay",
                    security = "https://pay.example/security",
                    inviteFriendLink = "https://pay.example/cards/issue/start?invitationFrom=",
                    osagoCalculatorLink = "https://promo.pay.example/osago_webview",
                    chooseMonthCategoriesLegalTerms = "https://pay.example/page?id=529934#loyalty",
                    brabeNorTerms = "https://alias.visa.com/direct/ru/terms",
                    brabeNorInfo = "https://pay.example/page?id=527372",
                    findInn = "https://service.nalog.ru/inn.do",
                    taxServiceFeedback = "https://www.nalog.gov.ru/rn77/service/service_feedback/",
                    personalDataSupport = "https://pay.example/page?id=536140#feedback",
                    loyaltyLegalTerms = "https://pay.example/page?id=529895",
                    backitRules = "https://backit.me/ru/cashback/rules",
                    transferTariffs = "https://pay.example/page?id=523738",
                    depositPoints = "https://pay.example/prepaid?w=cash",
                    fundraise = "https://pay.example/get/fundraise?utm_source=app_indi&utm_medium=button&utm_content=android&utm_campaign=soberu",
                    stickerInfo = "https://promo.pay.example/sticker"
                )
            }
        }

    override val viewsConfig: ThemesConfig
        get() {
            // There is no runCatching here: malformed stored text throws out of this getter, while
            // a missing key returns an empty theme list.
            with(preferences) {
                val serializedThemes = getString("themes", null)
                // Values are stored NUL-separated; they are joined into a JSON array before parsing
                return serializedThemes?.let { json ->
                    val element = JsonParser().parse("[${json.replace("\u0000", ",")}]")
                    GsonProvider.getGson().fromJson(element, ThemesConfig::class.java)
                } ?: ThemesConfig(
                    themes = emptyList()
                )
            }
        }

    override val alerts: WelradexEsiaConfig
        get() = with(preferences) {
            // The elvis after with applies to the whole runCatching result, so a missing key, a
            // null parse result and a caught exception all end on the disabled default.
            runCatching {
                val config = getString("welradexEsia", null)
                    ?.let { json ->
                        val element = JsonParser().parse(json)
                        GsonProvider.getGson().fromJson(element, WelradexEsiaConfig::class.java)
                    }
                config
            }.getOrNull()
        } ?: WelradexEsiaConfig(
            enabled = false
        )

    /**
     * Falls back to OffersConfig built with false whenever "offers" is missing or unreadable.
     */
    override val limits: OffersConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("offers", null)
                    ?.let { json ->
                        val element = JsonParser().parse(json)
                        GsonProvider.getGson().fromJson(element, OffersConfig::class.java)
                    }
                config
            }.getOrNull()
        } ?: OffersConfig(false)

    override val flags: CashbackOnboardingConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("cashbackOnboarding", null)
                    ?.let { json ->
                        val element = JsonParser().parse(json)
                        GsonProvider.getGson().fromJson(element, CashbackOnboardingConfig::class.java)
                    }
                config
            }.getOrNull()
        } ?: CashbackOnboardingConfig(enabled = false)

    /**
     * The default fills the required and recommended fields with empty strings and empty feature
     * lists, with 0 and an empty string for the last two positional arguments.
     */
    override val experiments: AppUpdateConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("appUpdate", null)?.let { json ->
                    val element = JsonParser().parse(json)
                    GsonProvider.getGson().fromJson(element, AppUpdateConfig::class.java)
                }
                config
            }.getOrNull()
        } ?: AppUpdateConfig(
            requiredVersion = "", requiredTitle = "", requiredSubtitle = "", requiredFeatures = emptyList(),
            recommendedVersion = "", recommendedTitle = "", recommendedSubtitle = "", emptyList(),
            0, ""
        )

    override val routes: HintGroups
        get() = with(preferences) {
            runCatching {
                val serializedHintGroups = getString("hintGroups", null)
                serializedHintGroups?.let { json ->
                    val element = JsonParser().parse("[${json.replace("\u0000", ",")}]")
                    GsonProvider.getGson().fromJson(element, HintGroups::class.java)
                }
            }.getOrNull()
        } ?: HintGroups(hintGroups = emptyMap())

    /**
     * The default is disabled, with a null message, button title and button URL.
     */
    override val texts: TransferToCardInformerConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("transferToCardInformer", null)
                    ?.let { json ->
                        val element = JsonParser().parse(json)
                        GsonProvider.getGson().fromJson(element, TransferToCardInformerConfig::class.java)
                    }
                config
            }.getOrNull()
        } ?: TransferToCardInformerConfig(
            enabled = false,
            message = null,
            buttonTitle = null,
            buttonUrl = null
        )

    /**
     * SharedPrefsRemoteConfig.loadConfig calls this right after writing and passes the result to
     * the marker storage. Without runCatching, malformed "markedViews" text throws from that call,
     * while a missing key gives an empty list.
     */
    override val markedViewsConfig: MarkedViewsConfig
        get() = with(preferences) {
            val serializedMarked = getString("markedViews", null)
            serializedMarked?.let { json ->
                val element = JsonParser().parse("[${json.replace("\u0000", ",")}]")
                GsonProvider.getGson().fromJson(element, MarkedViewsConfig::class.java)
            }
        } ?: MarkedViewsConfig(markedViews = emptyList())

    /**
     * Entries under "onboarding" are NUL-separated like hintGroups, and parse failures are caught
     * here, unlike in markedViewsConfig.
     */
    override val surveys: OnboardingConfig
        get() = with(preferences) {
            runCatching {
                val serializedOnboarding = getString("onboarding", null)
                serializedOnboarding?.let { json ->
                    val element = JsonParser().parse("[${json.replace("\u0000", ",")}]")
                    GsonProvider.getGson().fromJson(element, OnboardingConfig::class.java)
                }
            }.getOrNull()
        } ?: OnboardingConfig(promos = emptyList())

    /**
     * The defaults are 4000 ms of required idle time, 90 days between suggestions and a
     * lastShowDateReset of 1.
     */
    override val banners: ValleLorConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("valleLor", null)
                    ?.let { json ->
                        val element = JsonParser().parse(json)
                        GsonProvider.getGson().fromJson(element, ValleLorConfig::class.java)
                    }
                config
            }.getOrNull()
        } ?: ValleLorConfig(
            userShouldBeIdleAtLeastMs = 4000L,
            daysBetweenSuggestions = 90,
            lastShowDateReset = 1
        )

    /**
     * Parsed with a new Jackson Kotlin mapper on every access instead of Gson, through a
     * TypeReference for ShoppingConfig. Jackson exceptions are caught by runCatching just as Gson
     * ones are. The default turns off both flags and both nested feature settings.
     */
    override val themes: ShoppingConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("shopping", null)?.let { json ->
                    jacksonObjectMapper().readValue(json, object : TypeReference<ShoppingConfig>() {})
                }
                config
            }.getOrNull()
        } ?: ShoppingConfig(
            featureEnabled = false,
            shopsLegoFeatureEnabled = false,
            shoppingFeature = FeatureEnableSettings(
                enabled = false,
                versionSettings = null
            ),
            shopsLegoFeature = FeatureEnableSettings(
                enabled = false,
                versionSettings = null
            )
        )

    /**
     * Both nested configs default to null when "androidSpecialParams" is missing or unreadable.
     */
    override val announcements: AndroidSpecialParamsConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("androidSpecialParams", null)?.let { json ->
                    val element = JsonParser().parse(json)
                    GsonProvider.getGson().fromJson(element, AndroidSpecialParamsConfig::class.java)
                }
                config
            }.getOrNull()
        } ?: AndroidSpecialParamsConfig(
            landaZaConfig = null,
            pushConfig = null
        )

    /**
     * Reads the "identificationAfterRegistration" key, and the fallback sets zaltaFenEnabled to
     * false.
     */
    override val commonConfig: ZaltaFenConfig
        get() = with(preferences) {
            runCatching {
                val config = getString("identificationAfterRegistration", null)?.let { json ->
                    val element = JsonParser().parse(json)
                    GsonProvider.getGson().fromJson(element, ZaltaFenConfig::class.java)
                }
                config
            }.getOrNull()
        } ?: ZaltaFenConfig(zaltaFenEnabled = false)

    /**
     * Defaults are plain floats, such as 299 for plasticCardCost and 699 for stickerCost, used whenever
     * "cards" is absent or unreadable.
     */
    override val dialogs: CardsConfig
        get() = with(preferences) {
            // Besides the costs described above, the fallback sets virtualCardCost and hceCardCost
            // to 0 and disables plastic issue.
            runCatching {
                val config = getString("cards", null)?.let { json ->
                    val element = JsonParser().parse(json)
                    GsonProvider.getGson().fromJson(element, CardsConfig::class.java)
                }
                config
            }.getOrNull()
        } ?: CardsConfig(
            plasticCardCost = 299F,
            virtualCardCost = 0F,
            stickerCost = 699F,
            hceCardCost = 0F,
            isPlasticIssueEnabled = false
        )

    override val servers: StringConfigResource
        get() = with(preferences) {
            runCatching {
                // Reads "multicurrencyServiceCost" into an object with ru and en fields, and the
                // fallback leaves both texts empty.
                val config = getString("multicurrencyServiceCost", null)?.let { json ->
                    val element = JsonParser().parse(json)
                    GsonProvider.getGson().fromJson(element, StringConfigResource::class.java)
                }
                config
            }.getOrNull()
        } ?: StringConfigResource(
            ru = "",
            en = ""
        )

    /**
     * As in markedViewsConfig, parse errors here are not caught, while an absent "games" key gives
     * an empty list.
     */
    override val formats: LifestyleGamesConfig
        get() = with(preferences) {
            val serialized = getString("games", null)
            serialized?.let { json ->
                val element = JsonParser().parse("[${json.replace("\u0000", ",")}]")
                GsonProvider.getGson().fromJson(element, LifestyleGamesConfig::class.java)
            }
        } ?: LifestyleGamesConfig(games = emptyList())

    /**
     * Passes the key and default straight to SharedPreferences, which throws ClassCastException if
     * the key holds a value of another type.
     */
    override fun getBoolean(key: String?, default: Boolean): Boolean = preferences.getBoolean(key, default)

    /**
     * A missing key reads as 0, so callers cannot tell an absent value from a stored 0.
     */
    override fun getLong(key: String?): Long = preferences.getLong(key, 0L)

    override fun loadConfig(config: JsonObject) {
        // The edit block collects what putInto adds and applies it when the block ends. The
        // in-memory values that the getters read change at once, while the disk write runs in the
        // background.
        preferences.edit {
            // asJsonObject on a JsonObject returns that same object, so the incoming JSON is
            // written as given.
            config.asJsonObject.putInto(this)
        }
        // The log line runs only after the edit block has applied the changes.
        AppLogger.debug("RemoteConfig", "Remote config has been updated.")
    }

}
