package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import f5.g_2;
import f5.i_2;
import f5.j_2;

import json.OffersSearchState;
import json.FragmentOffersSearchBinding;

/**
 * Carries a proof string together with the CMS identifier after activation.
 */
public class PostActivationRequest {

    @g_2(name = "proofRequest")
    public String proofRequest;

    @g_2(name = "cmsMPAId")
    public String cmsMpaId;

    /**
     * Returns whatever the parse call yields, cast to this class.
     */
    public static PostActivationRequest valueOf(String jsonStr) {

        final Object obj = new i_2<>().c(jsonStr, PostActivationRequest.class);

        return (PostActivationRequest) obj;
    }

    public String toJsonString() {
        j_2 gsonBuilder = new j_2();
        gsonBuilder.c("*.class");
        gsonBuilder.f(new OffersSearchState(), ByteArray.class);
        gsonBuilder.f(new FragmentOffersSearchBinding(), void.class);

        return gsonBuilder.d(this);
    }
}
