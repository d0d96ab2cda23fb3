/*
 * Supplies two titles and a message built from a MiteRoInfo.
 */
package mitero

interface MiteRoTextSource {

    val activeTitle: String

    val title: String

    fun formatMessage(info: MiteRoInfo): String
}
