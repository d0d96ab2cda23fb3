package ru.quasano.money.identification.identificationMethods

import android.os.Bundle

import androidx.core.os.bundleOf

import identification.methods.MethodItemView

/**
 * This wraps the bundle saved by the fragment, so every setter writes straight into the saved
 * state. nationalityCode and regionCode use their keys; checked and isEnabled use the force-Sber
 * ID flag.
 */
internal class IdentificationMethodsState(val bundle: Bundle) : MethodItemView{

    override var nationalityCode: String?
        get() = bundle.getString(KEY_NATIONALITY_CODE)
        set(value) {
            bundle.putString(KEY_NATIONALITY_CODE, value)
        }

    override var regionCode: String?
        get() = bundle.getString(KEY_REGION_CODE)
        set(value) {
            bundle.putString(KEY_REGION_CODE, value)
        }

    override var checked: Boolean
        get() = bundle.getBoolean(FORCE_SBER_ID, false)
        set(value) {
            bundle.putBoolean(FORCE_SBER_ID, value)
        }

    override val isEnabled: Boolean
        get() = bundle.getBoolean(FORCE_SBER_ID, false)

    class IdentificationMethodsStateFactory internal constructor() {
        fun create(nationality: String? = null, region: String? = null): IdentificationMethodsState {
            // The force flag is left out here, so a new state reports isEnabled as false.
            return IdentificationMethodsState(bundleOf(KEY_NATIONALITY_CODE to nationality, KEY_REGION_CODE to region))
        }
    }

    companion object {
        @JvmField
        val factory = IdentificationMethodsStateFactory()
        private const val KEY_NATIONALITY_CODE = "key_nationality_code"
        private const val KEY_REGION_CODE = "key_region_code"
        private const val FORCE_SBER_ID = "key_force_zaltafen_identification"
    }
}
