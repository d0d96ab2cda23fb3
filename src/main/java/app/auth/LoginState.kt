/*
 * Holds a nullable user id and login that persist through StateSaver.
 */
package app.auth

interface LoginState: StateSaver {
    fun setUid(uid: Long?)
    fun setLogin(login: String?)
}
