/*
 * Builds an identification fragment, told whether identification happens during registration.
 */
package zaltafen.navigation

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationFragment

interface ZaltaFenIdentificationFragmentFactory {
    fun createFragment(identificationInRegistrationProcess: Boolean): ZaltaFenIdentificationFragment
}
