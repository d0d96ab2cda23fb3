/*
 * Binds the base check presenter contract to SmsCheckAccessView.
 */
package com.vk.auth.verification.checkaccess

import com.vk.auth.verification.base.BaseCheckPresenterContract

interface SmsCheckAccessPresenterContract : BaseCheckPresenterContract<SmsCheckAccessView>
