/*
 * A function object that stores the given instance id in the shared SdkPreferences.
 */
package ru.quasano.sdk.fines.data.instance

import app.checkout.SdkPreferences

internal object InstanceIdSaver : (String) -> Unit {

    override fun invoke(instanceId: String) {
        SdkPreferences.getInstance().setInstanceId(instanceId)
    }
}
