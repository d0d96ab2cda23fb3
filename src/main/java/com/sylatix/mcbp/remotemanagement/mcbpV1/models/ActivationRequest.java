package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import f5.g_2;
import f5.i_2;
import f5.j_2;

import json.OffersSearchState;
import json.FragmentOffersSearchBinding;

/**
 * Request sent to activate the wallet; userId and activationCode are the JSON keys named in the
 * annotations, as is the lowercase "initializempa3request".
 */
public class ActivationRequest {

    @g_2(name = "userId")
    public String userId;

    @g_2(name = "activationCode")
    public String activationCode;

    @g_2(name = "initializempa3request")
    public Boolean initializempa3request;

    public static ActivationRequest valueOf(String jsonStr) {

        final Object obj = new i_2<>().c(jsonStr, ActivationRequest.class);

        return (ActivationRequest) obj;
    }

    public String toJsonString() {
        j_2 gsonBuilder = new j_2();
        // Every model in this package applies the same "*.class" pattern and the same two
        // ByteArray and void registrations before serializing.
        gsonBuilder.c("*.class");
        gsonBuilder.f(new OffersSearchState(), ByteArray.class);
        gsonBuilder.f(new FragmentOffersSearchBinding(), void.class);

        return gsonBuilder.d(this);

    }
}
