/*
 * Keeps uid and login in memory and round-trips them through a Bundle, so saveState and
 * restoreState must use the same two keys.
 */
package app.auth

import android.os.Bundle

class LoginStateImpl(private var uid: Long? = null, private var login: String? = null) : LoginState {

    companion object {
        const val UID_CONTEXT_KEY = "UidContext"
        const val LOGIN_CONTEXT_KEY = "LoginContext"
    }

    override fun saveState(state: Bundle) {
        with(state) {
            putString(LOGIN_CONTEXT_KEY, login)
            putSerializable(UID_CONTEXT_KEY, uid)
        }
    }

    /**
     * A null bundle leaves both fields unchanged, while a bundle missing a key sets that field to
     * null.
     */
    override fun restoreState(state: Bundle?) {
        state?.let {
            setUid(it.getSerializable(UID_CONTEXT_KEY) as Long?)
            setLogin(it.getString(LOGIN_CONTEXT_KEY))
        }
    }

    override fun setUid(uid: Long?) {
        this.uid = uid
    }

    override fun setLogin(login: String?) {
        this.login = login
    }
}
