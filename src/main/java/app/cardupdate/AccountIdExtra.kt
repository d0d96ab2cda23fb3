/*
 * Defines a key string made of the activity class's qualified name plus ".accountId".
 */
package app.cardupdate

import ru.quasano.money.galvaRen.GalvaRenActivity

val accountIdKey = GalvaRenActivity::class.java.name + ".accountId"
