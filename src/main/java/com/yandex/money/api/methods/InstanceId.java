package com.yandex.money.api.methods;

import com.google.gson.annotations.SerializedName;
import com.yandex.money.api.net.FormRequest;

/**
 * Id of this installation of the application, issued by the site for the application's client id.
 */
public class InstanceId extends SimpleResponse {

    @SerializedName("instance_id")
    public String instanceId;

    public static class Request extends FormRequest<InstanceId> {

        public Request(String clientId) {
            super(InstanceId.class, "/api/instance-id");
            addParameter("client_id", clientId);
        }
    }
}
