package com.vk.superapp.api.states

import com.vk.core.serialize.Serializer
import com.vk.superapp.api.dto.auth.VkAuthCredentials
import com.vk.superapp.api.dto.auth.VkCheckSilentTokenStep

/**
 * What a login is made with: the parameters of the OAuth token request (grant type, login and
 * password, validation session and so on), the credentials the user typed, if any, and the
 * silent-token check steps the user skipped. Built with the factory functions of the companion.
 */
class VkAuthState private constructor(
    private val params: HashMap<String, String>,
    val credentials: VkAuthCredentials?,
    val checkSilentTokenSteps: MutableList<VkCheckSilentTokenStep>,
) : Serializer.StreamParcelableAdapter() {

    /**
     * The silent-token check steps the user skipped; sent with the silent-token check.
     */
    val skippedSteps: List<VkCheckSilentTokenStep>
        get() = checkSilentTokenSteps

    /**
     * The parameters to send with the token request.
     */
    fun getRequestParams(): Map<String, String> = params

    fun addCheckSilentTokenStep(step: VkCheckSilentTokenStep) {
        checkSilentTokenSteps.add(step)
    }

    /**
     * A copy of this state that asks the server to remove (or keep) the existing binding of the
     * external account.
     */
    fun withRemoveBinding(removeBinding: Boolean): VkAuthState {
        val newParams = HashMap(params)
        newParams[PARAM_REMOVE_BINDING] = if (removeBinding) "1" else "0"
        return VkAuthState(newParams, credentials, checkSilentTokenSteps.toMutableList())
    }

    override fun serializeTo(s: Serializer) {
        s.writeInt(params.size)
        params.forEach { (key, value) ->
            s.writeString(key)
            s.writeString(value)
        }
        s.writeString(credentials?.username)
        s.writeString(credentials?.password)
        s.writeInt(checkSilentTokenSteps.size)
        checkSilentTokenSteps.forEach { s.writeString(it.name) }
    }

    companion object {
        private const val PARAM_GRANT_TYPE = "grant_type"
        private const val PARAM_USERNAME = "username"
        private const val PARAM_PASSWORD = "password"
        private const val PARAM_SID = "sid"
        private const val PARAM_HASH = "hash"
        private const val PARAM_VALIDATE_SID = "validate_session"
        private const val PARAM_REMOVE_BINDING = "remove_binding"

        private const val GRANT_PASSWORD = "password"
        private const val GRANT_PHONE_SID = "phone_confirmation_sid"
        private const val GRANT_SID_HASH = "sid_hash"

        @JvmField
        val CREATOR = object : Serializer.Creator<VkAuthState> {
            // Read in the order serializeTo writes.
            override fun createFromSerializer(s: Serializer): VkAuthState {
                val params = HashMap<String, String>()
                repeat(s.readInt()) {
                    val key = s.readString()!!
                    params[key] = s.readString()!!
                }
                val username = s.readString()
                val password = s.readString()
                val credentials = username?.let { VkAuthCredentials(it, password) }
                val steps = MutableList(s.readInt()) { VkCheckSilentTokenStep.valueOf(s.readString()!!) }
                return VkAuthState(params, credentials, steps)
            }

            override fun newArray(size: Int): Array<VkAuthState?> = arrayOfNulls(size)
        }

        /**
         * A state with no parameters, for requests that carry their own.
         */
        fun create(): VkAuthState = VkAuthState(HashMap(), null, mutableListOf())

        /**
         * A login with the login and password the user typed; [validateSid] ties the login to a
         * validation session that is already open.
         */
        fun auth(username: String, password: String, validateSid: String?): VkAuthState {
            val params = hashMapOf(
                PARAM_GRANT_TYPE to GRANT_PASSWORD,
                PARAM_USERNAME to username,
                PARAM_PASSWORD to password
            )
            validateSid?.let { params[PARAM_VALIDATE_SID] = it }
            return VkAuthState(params, VkAuthCredentials(username, password), mutableListOf())
        }

        /**
         * A login with a password within a session: the session of a confirmed phone when
         * [isPhoneSid], else a validation session.
         */
        fun byLogin(login: String, password: String, sid: String?, isPhoneSid: Boolean = false): VkAuthState {
            val params = hashMapOf(
                PARAM_GRANT_TYPE to GRANT_PASSWORD,
                PARAM_USERNAME to login,
                PARAM_PASSWORD to password
            )
            if (sid != null) {
                params[if (isPhoneSid) PARAM_SID else PARAM_VALIDATE_SID] = sid
            }
            return VkAuthState(params, VkAuthCredentials(login, password), mutableListOf())
        }

        /**
         * A login with the password of an account found by its phone within the session [sid].
         */
        fun byPassword(login: String, password: String, sid: String): VkAuthState =
            byLogin(login, password, sid, isPhoneSid = true)

        /**
         * A login by a confirmed phone: the session [sid] proves the phone, [phone] names the
         * account. [isPhoneSid] tells the sid is the phone confirmation session itself.
         */
        fun byPhone(sid: String, phone: String, isPhoneSid: Boolean): VkAuthState {
            val params = hashMapOf(
                PARAM_GRANT_TYPE to GRANT_PHONE_SID,
                PARAM_USERNAME to phone,
                (if (isPhoneSid) PARAM_SID else PARAM_VALIDATE_SID) to sid
            )
            return VkAuthState(params, VkAuthCredentials(phone, null), mutableListOf())
        }

        /**
         * A login with the session id and hash the phone validation returned.
         */
        fun bySidHash(sid: String, hash: String): VkAuthState {
            val params = hashMapOf(
                PARAM_GRANT_TYPE to GRANT_SID_HASH,
                PARAM_SID to sid,
                PARAM_HASH to hash
            )
            return VkAuthState(params, null, mutableListOf())
        }
    }
}
