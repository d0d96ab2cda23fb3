/*
 * Contract for adding a tokenized card to a wallet app, checking tokenization and reading device
 * status values; the queries return nullable RxJava Singles, while wallet actions take an Android
 * Activity or Context.
 */
package com.vk.superapp.bridges

import android.app.Activity
import android.content.Context
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationData
import com.vk.superapp.bridges.dto.tapandpay.VkTokenizationNetworkName

/**
 * Google Pay Tap and Pay bridge.
 */
interface SuperappVkPayBridge {
    
    fun addToWallet(activity: Activity, tokenizationData: VkTokenizationData, requestCode: Int)

    fun isTokenized(tokens: Array<String>, networkName: VkTokenizationNetworkName): io.reactivex.rxjava3.core.Single<Boolean>?
    
    val tapAndPayStatus: io.reactivex.rxjava3.core.Single<String>?
    
    val stableHardwareId: io.reactivex.rxjava3.core.Single<String>?
    
    fun openWallet(context: Context?)
}
