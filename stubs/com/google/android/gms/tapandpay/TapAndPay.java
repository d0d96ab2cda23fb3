/*
 * Stand-in for com.google.android.gms:play-services-tapandpay: the listener a wallet
 * client tells when its wallet data changes.
 */
package com.google.android.gms.tapandpay;

public interface TapAndPay {

    interface DataChangedListener {
        void onDataChanged();
    }
}
