/*
 * Binds the base check presenter contract to the libverify view type.
 */
package com.vk.auth.verification.libverify

import com.vk.auth.verification.base.BaseCheckPresenterContract

interface LibverifyPresenterContract : BaseCheckPresenterContract<LibverifyView>
