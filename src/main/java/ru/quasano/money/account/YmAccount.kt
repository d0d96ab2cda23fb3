/*
 * Declares the account type with its id and access token, plus a mutable builder that gathers the
 * fields an account is made from. Values are set through chained with* calls, each storing one
 * field and returning the same builder, and build hands the builder itself to YmAccountImpl.
 */
package ru.quasano.money.account

import card.mcbp.PassportUid
import datetime.DateTime
import ru.quasano.money.account.models.AccountInfo

interface YmAccount : YmEncryptedAccount {

    val accountId: String

    val accessToken: String

    fun toBuilder(): Builder

    class Builder {

        /**
         * Each field stays null until its with* call; the getters are public but the setters are
         * private, so those calls are the only way to write them.
         */
        var accountInfo: AccountInfo? = null
            private set
        var accountName: String? = null
            private set
        var login: String? = null
            private set
        var passportToken: String? = null
            private set
        var accessToken: String? = null
            private set
        var auxToken: String? = null
            private set
        var passportUid: PassportUid? = null
            private set
        var regDate: DateTime? = null
            private set
        var authDate: DateTime? = null
            private set

        /**
         * Can be called more than once, and each call constructs a new YmAccountImpl from the
         * builder's state at that moment.
         */
        fun build(): YmAccount = YmAccountImpl(this)

        fun withAccessToken(accessToken: String): Builder {
            this.accessToken = accessToken
            return this
        }

        fun withAccountInfo(accountInfo: AccountInfo): Builder {
            this.accountInfo = accountInfo
            return this
        }

        fun withAccountName(accountName: String): Builder {
            this.accountName = accountName
            return this
        }

        fun withAuthDate(authDate: DateTime): Builder {
            this.authDate = authDate
            return this
        }

        fun withAuxToken(auxToken: String): Builder {
            this.auxToken = auxToken
            return this
        }

        /**
         * withLogin and withRegDate accept null and so can also clear a field, while the other
         * setters take only non-null values.
         */
        fun withLogin(login: String?): Builder {
            this.login = login
            return this
        }

        fun withPassportToken(passportToken: String): Builder {
            this.passportToken = passportToken
            return this
        }

        fun withPassportUid(passportUid: PassportUid): Builder {
            this.passportUid = passportUid
            return this
        }

        fun withRegDate(regDate: DateTime?): Builder {
            this.regDate = regDate
            return this
        }
    }
}
