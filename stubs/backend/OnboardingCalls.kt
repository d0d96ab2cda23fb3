/*
 * Replacement for the wallet's onboarding and mobile-application settings calls: the steps that the first-run
 * onboarding recommends to the user (`wallet/v1/onboarding/recommendations/`), and the mobile application's settings
 * (`wallet/v1/settings/mobile-application/`): the colour theme and the main menu buttons that the app sends when the
 * user chooses them (`selected-theme/`, `main-menu-buttons/`), kept for the run, and read back by the app.
 */
package backend

import com.google.gson.JsonObject

/**
 * The mobile-application settings of [backend]'s user: [theme] (a `MobileApplicationTheme`: `nightMode` and
 * `selectedTheme`) and [buttons] (the main menu buttons, in their order) are null until the user chooses them. Every
 * call needs the wallet's access token.
 */
class OnboardingCalls(private val backend: WalletBackend) : Calls {

    /** The theme that the user chose, as the app sent it. */
    @Volatile
    var theme: JsonObject? = null
        private set

    /** The main menu buttons that the user chose, as the app sent them (`Transfers`, `Favorites`...). */
    @Volatile
    var buttons: List<String>? = null
        private set

    override fun register() {
        backend.on("GET", "/api/wallet/v1/onboarding/recommendations/") { call -> authorized(call) { recommendations() } }
        backend.on("GET", "/api/wallet/v1/settings/mobile-application/") { call -> authorized(call) { settings() } }
        backend.on("POST", "/api/wallet/v1/settings/mobile-application/selected-theme/") { call ->
            authorized(call) {
                val sent = call.json.get("theme")?.takeIf { it.isJsonObject }?.asJsonObject
                if (sent?.get("selectedTheme")?.isJsonPrimitive != true) refused("theme") else {
                    theme = sent
                    settings()
                }
            }
        }
        backend.on("POST", "/api/wallet/v1/settings/mobile-application/main-menu-buttons/") { call ->
            authorized(call) {
                val sent = call.json.get("mainMenuButtons")?.takeIf { it.isJsonArray }?.asJsonArray
                if (sent == null || sent.isEmpty || sent.any { !it.isJsonPrimitive }) refused("mainMenuButtons") else {
                    buttons = sent.map { it.asString }
                    settings()
                }
            }
        }
    }

    /**
     * The steps recommended: choosing a theme and choosing the main menu buttons. A theme or buttons that the user chose
     * already go with their step, which the app then applies by itself instead of showing it.
     */
    private fun recommendations() = Answer.json(mapOf("items" to listOf(
        listOfNotNull<Pair<String, Any>>("type" to "SelectTheme", theme?.let { "theme" to it }).toMap(),
        listOfNotNull<Pair<String, Any>>("type" to "MainScreenButtons", buttons?.let { "mainMenuButtons" to it }).toMap(),
    )))

    /** The settings as they are kept now, which the app reads online and after each change. */
    private fun settings() = Answer.json(listOfNotNull<Pair<String, Any>>(
        theme?.let { "theme" to it },
        "mainMenuButtons" to (buttons ?: emptyList()),
    ).toMap())

    private fun refused(parameter: String) =
        Answer.json(mapOf("error" to mapOf("type" to "IllegalParameters", "parameterNames" to listOf(parameter))), 400)

    private fun authorized(call: Call, answer: () -> Answer): Answer =
        if (backend.wallet.holds(call.bearer, Wallet.Token.Kind.ACCESS)) answer()
        else Answer.json(mapOf("error" to mapOf("type" to "InvalidToken")), 401)
}
