/*
 * Holds a SUK replenishment request for one card, built from serviceData JSON or from a card id
 * and a count of SUKs left. Its entity id is the card id, and its tag is INITIALIZEREPLENISHSUK.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequestUtils.ServiceRequestEnum;

/**
 * MpaActionBase implementation for SUK replenishment action
 */
public class ReplenishSUKsAction extends MpaActionBase {
    private final Entity mEntity;

    public ReplenishSUKsAction(String serviceData) {
        mEntity = (Entity)fromJson(Entity.class, serviceData);
    }

    public ReplenishSUKsAction(String dCId, Integer suksLeft) {
        mEntity = new Entity(dCId, suksLeft);
    }

    @Override
    public String getEntityId() {
        return mEntity.dcId;
    }

    @Override
    public String getEntityType() {
        return "CARD";
    }

    @Override
    public String getServiceData() {
        return toJson(mEntity);
    }

    @Override
    public ServiceRequestEnum getServiceTag() {
        return ServiceRequestEnum.INITIALIZEREPLENISHSUK;
    }


    public static class Entity {

        public String dcId;
        /**
         * Boxed, so it stays null when the JSON omits it or the caller passes null.
         */
        public Integer suksLeft;

        public Entity() {
        }

        public Entity(String dCId, Integer sukLeft) {
            dcId = dCId;
            suksLeft= sukLeft;
        }
    }
}
