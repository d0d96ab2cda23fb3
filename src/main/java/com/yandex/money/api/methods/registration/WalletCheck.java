package com.yandex.money.api.methods.registration;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.yandex.money.api.methods.SimpleResponse;
import com.yandex.money.api.net.FormRequest;

/**
 * Whether the user already has a wallet: its account number, null or empty when there is none.
 */
public class WalletCheck extends SimpleResponse {

    @SerializedName("account_number")
    public String accountNumber;

    /**
     * A successful check that found the wallet with the given account number.
     */
    @NonNull
    public static WalletCheck from(@NonNull String accountNumber) {
        WalletCheck check = new WalletCheck();
        check.status = "success";
        check.accountNumber = accountNumber;
        return check;
    }

    public static class Request extends FormRequest<WalletCheck> {

        public Request(String token) {
            super(WalletCheck.class, "/api/wallet-check");
            addParameter("token", token);
        }
    }
}
