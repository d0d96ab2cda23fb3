package com.sylatix.mcbp.remotemanagement.mcbpV1.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import f5.g_2;
import f5.i_2;
import f5.j_2;

import json.OffersSearchState;
import json.FragmentOffersSearchBinding;

/**
 * Request the wallet sends to go online, keyed by its CMS and RNS identifiers.
 */
public class GoOnlineRequest {
    
    /**
     * JSON keys spell "MPA" in capitals while the Java fields use "Mpa"; the annotation carries
     * the wire name.
     */
    @g_2(name = "cmsMPAId")
    public String cmsMpaId;
    
    @g_2(name = "rnsMPAId")
    public String rnsMpaId;
    
    @g_2(name = "fingerprint")
    public String fingerprint;
    
    @g_2(name = "pushProvider")
    public String pushProvider;
    
    /**
     * Primitive boolean, so an absent key parses as false and it is always written as true or
     * false.
     */
    @g_2(name = "ignoreSession")
    public boolean ignoreSession;
    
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
