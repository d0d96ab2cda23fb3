/*
 * Targets the "/revoke" path under the environment's money API base and carries one boolean
 * parameter, "revoke-all", taken from the constructor argument.
 */
package app.auth2;

import androidx.annotation.NonNull;

import network.converter.ApiEnvironment;

import api.result.ObjectRequest;

public final class RevokeAllRequest extends ObjectRequest<RevokeAllRequest> {

    @Override
    @NonNull
    public String getUrl(@NonNull ApiEnvironment apiEnvironment) {
        return apiEnvironment.getMoneyApi() + "/revoke";
    }

    public RevokeAllRequest(boolean revokeAll){
        super(RevokeAllRequest.class);
        putBooleanParam("revoke-all", revokeAll);
    }
}
