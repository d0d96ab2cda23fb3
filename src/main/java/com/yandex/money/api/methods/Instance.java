package com.yandex.money.api.methods;

import com.google.gson.annotations.SerializedName;
import com.yandex.money.api.net.PaymentApiRequest;

/**
 * Id of this installation of the application at the payment API, issued to the signing
 * application.
 */
public class Instance {

    @SerializedName("instanceId")
    public String instanceId;

    public static class Request extends PaymentApiRequest<Instance> {

        public Request() {
            super(Instance.class, "/instance");
        }
    }
}
