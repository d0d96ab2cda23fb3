/*
 * Converts accounts between YmAccountEntity and YmAccount. A shared private builder fills the
 * common fields and parses account info from JSON with the app's Gson. toYmAccount then
 * Base64-encodes the stored token bytes, while toDecryptedYmAccount decrypts them through
 * Credentials. Writing goes the other way, encrypting account id and access token and storing
 * dates as milliseconds.
 */
package app.mapping

import app.datetime.format.Base64Utils
import app.datetime.format.DateFormatter
import card.mcbp.PassportUid
import network.converter.GsonProvider.getGson
import ru.quasano.money.account.YmAccount
import ru.quasano.money.account.models.AccountInfo
import ru.quasano.money.database.entity.YmAccountEntity
import ru.quasano.money.utils.StringCipher
import ru.quasano.money.utils.secure.AuthorizationExpiredException
import ru.quasano.money.utils.secure.Credentials

/**
 * A null uid becomes passport uid 0, and authDate must convert to a non-null date or the !! throws
 * a NullPointerException.
 */
private fun YmAccountEntity.toYmAccountBuilder(): YmAccount.Builder =
    YmAccount.Builder()
        .withAccountName(accountName)
        .withLogin(login)
        .withAccountInfo(getGson().fromJson(accountInfo, AccountInfo::class.java))
        .withAuxToken(StringCipher.encodeBytes(auxToken))
        .withPassportUid(PassportUid(uid?.toLong() ?: 0L))
        .withRegDate(DateFormatter.fromMillis(regDate))
        .withAuthDate(DateFormatter.fromMillis(authDate)!!)

fun YmAccountEntity.toAccountInfo(): AccountInfo =
    getGson().fromJson(accountInfo, AccountInfo::class.java)

fun YmAccountEntity.toYmAccount(): YmAccount =
    toYmAccountBuilder()
        .withAccessToken(Base64Utils.encodeBase64(accessToken))
        .apply {
            // A missing passport token is replaced by an empty byte array, so both branches set a
            // passport token.
            if (this@toYmAccount.passportToken != null) {
                withPassportToken(Base64Utils.encodeBase64(this@toYmAccount.passportToken))
            } else {
                withPassportToken(Base64Utils.encodeBase64(ByteArray(0)))
            }
        }.build()

@Throws(AuthorizationExpiredException::class)
fun YmAccountEntity.toDecryptedYmAccount(): YmAccount =
    toYmAccountBuilder()
        .withAccessToken(Credentials.decryptString(accessToken))
        .apply {
            if (this@toDecryptedYmAccount.passportToken != null) {
                withPassportToken(Credentials.decryptString(this@toDecryptedYmAccount.passportToken))
            } else {
                withPassportToken(Credentials.decryptString(ByteArray(0)))
            }
        }.build()


fun YmAccount.toYmAccountEntity() =
    YmAccountEntity(
        accountName,
        login,
        getGson().toJson(accountInfo),
        Credentials.encryptString(accountId),
        Credentials.encryptString(accessToken),
        StringCipher.decodeBytes(auxToken),
        passportUid.value.toString(),
        DateFormatter.toMillis(regDate),
        DateFormatter.toMillis(authDate)!!,
    )

/**
 * Falls back to an empty string if Gson returns null.
 */
fun AccountInfo.toJsonString() =
    getGson().toJson(this) ?: ""
