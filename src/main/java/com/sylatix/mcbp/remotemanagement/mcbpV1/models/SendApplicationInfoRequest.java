package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import f5.g_2;
import f5.i_2;
import f5.j_2;

import json.OffersSearchState;
import json.FragmentOffersSearchBinding;

/**
 * Reports the app version and fingerprint along with both identifiers.
 */
public class SendApplicationInfoRequest {

    @g_2(name = "rnsMPAId")
    public String rnsMpaId;

    @g_2(name = "cmsMPAId")
    public String cmsMpaId;

    @g_2(name = "mpaVersion")
    public String mpaVersion;

    @g_2(name = "fingerprint")
    public String fingerprint;

    /**
     * valueOf parses into GoOnlineRequest, not this class; only the JSON keys the two classes
     * share map onto the result.
     */
    public static GoOnlineRequest valueOf(String jsonStr) {

        final Object obj = new i_2<>().c(jsonStr, GoOnlineRequest.class);

        return (GoOnlineRequest) obj;
    }

    public String toJsonString() {
        j_2 gsonBuilder = new j_2();
        gsonBuilder.c("*.class");
        gsonBuilder.f(new OffersSearchState(), ByteArray.class);
        gsonBuilder.f(new FragmentOffersSearchBinding(), void.class);

        return gsonBuilder.d(this);
    }
}
