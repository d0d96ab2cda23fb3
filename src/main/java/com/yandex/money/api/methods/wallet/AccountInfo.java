/*
 * Asks /api/account-info for the wallet of the token's user; the request adds no form parameters
 * of its own, and the answer adds the balance to SimpleResponse.
 */
package com.yandex.money.api.methods.wallet;

import com.google.gson.annotations.SerializedName;
import com.yandex.money.api.methods.SimpleResponse;
import com.yandex.money.api.net.FormRequest;

import java.math.BigDecimal;

/**
 * The wallet of the user the access token belongs to.
 */
public class AccountInfo extends SimpleResponse {

    @SerializedName("balance")
    public BigDecimal balance;

    public static class Request extends FormRequest<AccountInfo> {

        public Request() {
            super(AccountInfo.class, "/api/account-info");
        }
    }
}
