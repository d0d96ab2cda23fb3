/*
 * Replacement for the sign-in service's part of the VK ID login: the VK app's client secret that the auth SDK's VK ID
 * step sets the VK login SDK up with.
 *
 * GUESS: nothing in the app names this call, its path or its JSON; the auth SDK's stand-in sign-in screen
 * (stubs/ru/evtatia/sdk/auth/SignInActivity.kt) makes it in this form:
 *   POST /auth-sdk/vk-id/secret: {"client_secret": SECRET}
 */
package backend

import java.util.UUID

/** The VK ID calls of [backend]. */
class VkIdCalls(private val backend: WalletBackend) : Calls {

    /** The client secret of the VK app that the wallet signs in with, the same for the whole run. */
    val clientSecret: String = UUID.randomUUID().toString()

    override fun register() {
        backend.on("POST", "/auth-sdk/vk-id/secret") { Answer.json(mapOf("client_secret" to clientSecret)) }
    }
}
