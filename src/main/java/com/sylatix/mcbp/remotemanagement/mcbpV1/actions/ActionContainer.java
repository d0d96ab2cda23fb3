/*
 * Keeps the pending MPA actions, fetching their list from the LdeRemoteManagementService on every
 * call instead of holding it here. Each change is applied to the fetched list and also passed to
 * the service through insertMpaAction or deleteMpaAction. addAction allows one action per entity
 * id, unless replace is set, in which case every earlier action for that entity is dropped first.
 * Lookups go by service tag, while isActionTagExists has its own per-tag rules, some based on the
 * action class.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

import com.sylatix.mcbp.lde.services.LdeRemoteManagementService;
import com.sylatix.mcbp.remotemanagement.mcbpV1.ServiceRequestUtils.ServiceRequestEnum;

import java.util.List;

/**
 * This class stores List of actions
 */
public class ActionContainer {

  private LdeRemoteManagementService mLdeRemoteManagementService;

  /**
   * Chooses whether getActionByTag returns the first or the last action whose tag matches.
   */
  public enum GetAction{
    FIRST,
    LAST,
  }

  public ActionContainer(LdeRemoteManagementService ldeRemoteManagementService){
    mLdeRemoteManagementService=ldeRemoteManagementService;
  }

  private List<MpaActionBase> getMpaActionList(){
    return mLdeRemoteManagementService.getAllMpaActionBase();
  }

  public boolean addAction(MpaActionBase action){
    return addAction(action, false);
  }

  /**
   * Returns the earliest action in list order, or null when the list is empty.
   */
  public MpaActionBase getAction() {
    List<MpaActionBase> mpaActionList=getMpaActionList();
    if (mpaActionList.isEmpty()){
      return null;
    }
    return mpaActionList.get(0);
  }

  public MpaActionBase getActionByTag(ServiceRequestEnum tag) {
    return getActionByTag(tag, GetAction.FIRST);
  }

  public boolean isActionTagExists(ServiceRequestEnum tag) {
    List<MpaActionBase> mpaActionList=getMpaActionList();
    // CHANGEMOBILEPIN is true when any action is not a ChangeCardPinAction: [ChangeCardPinAction,
    // ReplenishSUKsAction] gives true and [ChangeCardPinAction] gives false. TRANSFEREMVLOG checks
    // for the class TransferEmvLogAction, not for the tag.
    switch (tag){
      case CHANGEMOBILEPIN:
        for (int i = 0; i < mpaActionList.size(); i++) {
          if (mpaActionList.get(i).getClass().equals(ChangeCardPinAction.class)) {
            continue;
          }
          return true; // exists some other action except ChangeCardPinAction
        }
        return false;
      case TRANSFEREMVLOG:
        for (int i = 0; i < mpaActionList.size(); i++) {
          if (mpaActionList.get(i).getClass().equals(TransferEmvLogAction.class)) {
            return true;
          }
        }
        return false;
      case MPAINITIATEDACTIVITYRESPONSE:
        return mpaActionList.size()>1?true:false; // at least two actions should be present
      default:
        // Any other tag only asks whether the list holds at least one action.
        return !mpaActionList.isEmpty();
    }
  }

  public boolean isEmpty() {
    return getMpaActionList().isEmpty();
  }

  public MpaActionBase removeByActionTag(String entityId, ServiceRequestEnum tag) {
    List<MpaActionBase> mpaActionList=getMpaActionList();

    if(mpaActionList.isEmpty()){
      return null;
    }

    // With no entity id, a TRANSFEREMVLOG removal targets the first such action. If none exists,
    // nothing is removed and null is returned.
    if (entityId==null && ServiceRequestEnum.TRANSFEREMVLOG ==tag){
      MpaActionBase firstAction = getActionByTag(ServiceRequestEnum.TRANSFEREMVLOG, GetAction.FIRST);
      if (firstAction == null){
        return null;
      }
      entityId =  firstAction.getEntityId();
    }

    MpaActionBase removedAction = null;
    // When entityId is still null, the first action carrying the tag matches whatever its entity
    // is.
    for (int i = 0; i < mpaActionList.size(); i++) {
      if (mpaActionList.get(i).getServiceTag().equals(tag) &&
          (entityId == null || mpaActionList.get(i).getEntityId().equals(entityId))) {
        removedAction= mpaActionList.get(i);
        mpaActionList.remove(i);
        mLdeRemoteManagementService.deleteMpaAction(removedAction);
        break; // remove only one action at the time
      }
    }
    return removedAction;
  }

  public boolean addAction(MpaActionBase action, boolean replace){
    if (action==null){
      return false;
    }

    List<MpaActionBase> mpaActionList=getMpaActionList();

    if (replace) { // drop existing actions for the same entity
      // Walks backwards so that removing index i does not shift entries not yet visited; this
      // removes actions of every tag for that entity.
      for (int i = mpaActionList.size()-1; i >=0; i--) {
        if (mpaActionList.get(i).getEntityId().equals(action.getEntityId())) {
          MpaActionBase removedItem = mpaActionList.get(i);
          mpaActionList.remove(i);
          mLdeRemoteManagementService.deleteMpaAction(removedItem);

        }
      }
    }
    else{
      // Without replace, an existing action for the same entity id blocks the add, and nothing is
      // stored.
      for (int i = 0; i < mpaActionList.size(); i++) {
        if (mpaActionList.get(i).getEntityId().equals(action.getEntityId())) {
           return false;
        }
      }
    }

    // New actions go to the end, so getAction and GetAction.FIRST see the earliest one.
    mpaActionList.add(action);
    mLdeRemoteManagementService.insertMpaAction(action);
    return true;
  }

  public MpaActionBase getActionByTag(ServiceRequestEnum mActionTag, GetAction method) {
    List<MpaActionBase> mpaActionList=getMpaActionList();

    if (mpaActionList.isEmpty()){
      return null;
    }

    MpaActionBase action = null;
    // With LAST the loop runs to the end and keeps overwriting action, so the final match wins;
    // the result is null if no tag matches.
    for (int i = 0; i < mpaActionList.size(); i++) {
      if (mpaActionList.get(i).getServiceTag().equals(mActionTag) ){
        action = mpaActionList.get(i);
        if (GetAction.FIRST == method)
          return action;
      }
    }
    return action;
  }
}
