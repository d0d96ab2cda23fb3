/*
 * Creates identification fragments through the fragment's newInstance and passes the registration
 * flag unchanged. Holds no state.
 */
package zaltafen.navigation

import ru.quasano.money.zaltaFen.identification.ZaltaFenIdentificationFragment

class ZaltaFenIdentificationFragmentFactoryImpl : ZaltaFenIdentificationFragmentFactory {
    override fun createFragment(identificationInRegistrationProcess: Boolean) =
        ZaltaFenIdentificationFragment.newInstance(identificationInRegistrationProcess)
}
