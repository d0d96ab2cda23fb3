/*
 * Gson-mapped subscription flags for email, SMS, push-fine and push-nav notices, plus a record id,
 * read and written under snake_case JSON keys. The primitive flags default to false when their key
 * is absent from the JSON.
 */
package ru.quasano.sdk.fines.data.network.datasync.models;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class SubscriptionSettings {
    @SerializedName("subscription_email")
    boolean subscriptionEmail;
    @SerializedName("subscription_push_fines")
    boolean subscriptionPushFines;
    @SerializedName("subscription_sms")
    boolean subscriptionSms;
    @SerializedName("subscription_push_nav")
    boolean subscriptionPushNav;
    /**
     * Boxed so that a missing subscription_push_wallet key stays null. isSubscriptionPushWallet
     * then reports false, and the setter always stores a non-null value.
     */
    @Nullable
    @SerializedName("subscription_push_wallet")
    Boolean subscriptionPushWallet;
    @SerializedName("record_id")
    String recordId;

    public boolean isSubscriptionEmail() {
        return subscriptionEmail;
    }

    public boolean isSubscriptionPushNav() {
        return subscriptionPushNav;
    }

    public boolean isSubscriptionPushWallet() {
        // Maps a null, absent flag to false, so callers get a plain boolean whether or not the key
        // was present.
        return subscriptionPushWallet == null ? false : subscriptionPushWallet;
    }

    public void setSubscriptionEmail(boolean subscriptionEmail) {
        this.subscriptionEmail = subscriptionEmail;
    }

    public void setSubscriptionPushFines(boolean subscriptionPushFines) {
        this.subscriptionPushFines = subscriptionPushFines;
    }

    public void setSubscriptionPushNav(boolean subscriptionPushNav) {
        this.subscriptionPushNav = subscriptionPushNav;
    }

    public void setSubscriptionPushWallet(boolean subscriptionPushWallet) {
        this.subscriptionPushWallet = subscriptionPushWallet;
    }
}
