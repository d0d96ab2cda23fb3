package com.sylatix.mcbp.remotemanagement.mcbpV1;

/**
 * Service ids exchanged with the CMS in the "serviceID" field of service requests and responses.
 */
public class ServiceRequestUtils {

    /**
     * Tags of the services; {@link #name()} is the id sent in the JSON.
     */
    public enum ServiceRequestEnum {
        TRANSFEREMVLOG,
        INITIALIZECHANGEMOBILEPIN,
        CHANGEMOBILEPIN,
        INITIALIZEREPLENISHSUK,
        MPAINITIATEDACTIVITYRESPONSE
    }
}
