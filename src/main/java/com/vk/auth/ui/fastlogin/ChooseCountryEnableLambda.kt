/*
 * Enables country choice only when the list holds more than one country, so a list of zero or one
 * disables it.
 */
package com.vk.auth.ui.fastlogin

import com.vk.auth.enterphone.choosecountry.Country

internal class ChooseCountryEnableLambda(
    private val presenter: VkFastLoginPresenter,
) : Function1<List<Country>, Unit> {

    override fun invoke(countries: List<Country>) {
        presenter.view.setChooseCountryEnable(countries.size > 1)
    }

}
