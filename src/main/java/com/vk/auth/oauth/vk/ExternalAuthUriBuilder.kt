package com.vk.auth.oauth.vk

import android.net.Uri

/**
 * Builds the address an external VK auth opens: the address it starts from (the provider app's
 * auth address, see [forPackage], or the web auth address of the remote config) with the query
 * parameters of this auth. The [uuid][setUuid] and the [state][setState] come back in the
 * redirect's payload, where [ExternalAuthHelper.parseAuthResult] checks them; the
 * [redirect url][setRedirectUrl] is where the answer is sent.
 */
class ExternalAuthUriBuilder {

    private var uuid: String? = null
    private var redirectUrl: String? = null
    private var state: String? = null
    private var codeChallenge: String? = null
    private var action: String? = null
    private var pkce = false

    fun setUuid(uuid: String): ExternalAuthUriBuilder = apply { this.uuid = uuid }

    fun setRedirectUrl(redirectUrl: String): ExternalAuthUriBuilder = apply { this.redirectUrl = redirectUrl }

    fun setState(state: String): ExternalAuthUriBuilder = apply { this.state = state }

    fun setCodeChallenge(codeChallenge: String): ExternalAuthUriBuilder = apply { this.codeChallenge = codeChallenge }

    /**
     * The action to run after the login, in URL-safe Base64.
     */
    fun setAction(action: String): ExternalAuthUriBuilder = apply { this.action = action }

    /**
     * Asks for an OAuth code exchanged with the PKCE verifier whose [challenge][setCodeChallenge]
     * (SHA-256) is sent.
     */
    fun usePkce(): ExternalAuthUriBuilder = apply { pkce = true }

    /**
     * [base] with the parameters set on this builder; parameters not set are left out.
     */
    fun build(base: String): Uri {
        val builder = Uri.parse(base).buildUpon()
        uuid?.let { builder.appendQueryParameter(PARAM_UUID, it) }
        redirectUrl?.let { builder.appendQueryParameter(PARAM_REDIRECT_URI, it) }
        if (pkce) {
            builder.appendQueryParameter(PARAM_RESPONSE_TYPE, RESPONSE_TYPE_CODE)
            builder.appendQueryParameter(PARAM_CODE_CHALLENGE_METHOD, CODE_CHALLENGE_METHOD)
        }
        codeChallenge?.let { builder.appendQueryParameter(PARAM_CODE_CHALLENGE, it) }
        state?.let { builder.appendQueryParameter(PARAM_STATE, it) }
        action?.let { builder.appendQueryParameter(PARAM_ACTION, it) }
        return builder.build()
    }

    companion object {
        private const val SCHEME_PREFIX = "vkexternalauth-"
        private const val AUTHORITY = "auth"

        private const val PARAM_UUID = "uuid"
        private const val PARAM_REDIRECT_URI = "redirect_uri"
        private const val PARAM_RESPONSE_TYPE = "response_type"
        private const val PARAM_CODE_CHALLENGE = "code_challenge"
        private const val PARAM_CODE_CHALLENGE_METHOD = "code_challenge_method"
        private const val PARAM_STATE = "state"
        private const val PARAM_ACTION = "action"

        private const val RESPONSE_TYPE_CODE = "code"
        private const val CODE_CHALLENGE_METHOD = "S256"

        /**
         * The auth address of the provider app [packageName]: a scheme of its own (the package
         * name, with '_' made '-' since a scheme can't hold it), so only that app's activity
         * resolves it.
         */
        fun forPackage(packageName: String): Uri = Uri.Builder()
            .scheme(SCHEME_PREFIX + packageName.replace('_', '-').lowercase())
            .authority(AUTHORITY)
            .build()
    }
}
