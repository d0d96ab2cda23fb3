package com.vk.auth.verification.libverify

import com.vk.auth.verification.base.BaseCheckPresenter2

/**
 * Binds the base check presenter to LibverifyView so it can ask for permissions.
 */
interface LibverifyPresenterContract : BaseCheckPresenter2<LibverifyView>
