/*
 * Holds a PIN change request for one card, built either from serviceData JSON or from a card id
 * and two PIN blocks. Its entity id is that card id, and its tag is INITIALIZECHANGEMOBILEPIN.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequestUtils.ServiceRequestEnum;
import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * MpaActionBase implementation for change PIN action
 */
public class ChangeCardPinAction extends MpaActionBase {
    private final Entity mEntity;

    public ChangeCardPinAction(String serviceData) {
        // Parsed through MpaActionBase.fromJson into an Entity, whose public field names serve as
        // the JSON keys.
        mEntity = (Entity)fromJson(Entity.class, serviceData);
    }

    public ChangeCardPinAction(String dCId, ByteArray currentPin,ByteArray newPin) {
        mEntity = new Entity(dCId, currentPin,newPin);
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
        // Serializes the whole Entity, including both PIN blocks.
        return toJson(mEntity);
    }

    @Override
    public ServiceRequestEnum getServiceTag() {
        return ServiceRequestEnum.INITIALIZECHANGEMOBILEPIN;
    }


    public static class Entity {
        public String dcId;
        public ByteArray currentPinBlock;
        public ByteArray newPinBlock;

        public Entity() {
        }

        public Entity(String dCId, ByteArray currentPin, ByteArray newPin) {
            dcId = dCId;
            currentPinBlock = currentPin;
            newPinBlock= newPin;
        }
    }
}
