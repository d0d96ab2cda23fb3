/*
 * Bundle key formed from ValleLorManagerFragment's fully qualified class name.
 */
package marketing.suggestion

import ru.quasano.money.vallelor.integration.ValleLorManagerFragment

val bundleKey: String = ValleLorManagerFragment::class.java.name + ".bundle"
