/*
 * Common base for MPA actions: each subclass reports an entity id, an entity type, a service tag
 * and its serviceData JSON. Subclasses share JsonConverter helpers for reading and writing their
 * entity objects. createAction builds the matching subclass from a tag and its serviceData string.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequestUtils.ServiceRequestEnum;

import x4.JsonConverter;

/**
 * Base class for actions to be used at MPA.
 */
public abstract class MpaActionBase {

    /**
     * Only these three tags map to actions. Any other tag throws an IllegalArgumentException.
     */
    public static MpaActionBase createAction( ServiceRequestEnum tag, String serviceData){
        // A null tag throws NullPointerException here, because switching on a null enum fails
        // before any case is tried.
        switch (tag) {
            case TRANSFEREMVLOG:
                return new TransferEmvLogAction(serviceData);
            case INITIALIZECHANGEMOBILEPIN:
                return  new ChangeCardPinAction(serviceData);
            case INITIALIZEREPLENISHSUK:
                return  new ReplenishSUKsAction(serviceData);
            default:
                throw new IllegalArgumentException("Mpa action is not found");
        }
    }

    public abstract String getEntityId();

    public abstract String getEntityType();

    public abstract String getServiceData();

    public abstract ServiceRequestEnum getServiceTag();

    protected Object fromJson(Class entityClass, String serviceJsonString) {
        JsonConverter jsonConverter = new JsonConverter(entityClass);
        // String.getBytes uses the platform default charset, and a null serviceJsonString throws
        // NullPointerException.
        return jsonConverter.fromJson(serviceJsonString.getBytes());
    }

    protected String toJson(Object object) {
        // The converter is built for the runtime class of the object, not its declared type.
        JsonConverter jsonConverter = new JsonConverter(object.getClass());
        return jsonConverter.toJson(object);
    }

}
