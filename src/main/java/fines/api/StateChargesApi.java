package fines.api;

import androidx.annotation.NonNull;

import retrofit2.http.Body;
import retrofit2.http.POST;

import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequest;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequestResponse;

import rx.Single;

/**
 * Two-step fetch: the request call returns a response that is then posted back to obtain the
 * charges.
 */
public interface StateChargesApi {

	@POST("api/fines/v2/state-charges-request")
	@NonNull
	Single<StateChargesRequestResponse> requestStateCharges(@Body @NonNull StateChargesRequest chargeRequest);

	/**
	 * Takes the response of requestStateCharges as its body.
	 */
	@POST("api/fines/v2/state-charges-get")
	@NonNull Single<StateChargesGetResponse> getStateCharges(@Body @NonNull StateChargesRequestResponse request);

	rx.Observable<StateChargesGetResponse> fetchStateCharges(StateChargesRequestResponse request);

	/**
	 * Polls getStateCharges with the response of requestStateCharges, without the fast fines that fetchStateCharges
	 * tries first.
	 */
	rx.Observable<StateChargesGetResponse> observeStateChargesGet(StateChargesRequestResponse request);

	/**
	 * The last answer of observeStateChargesGet: the charges asked for and no others.
	 */
	Single<StateChargesGetResponse> stateChargesGet(StateChargesRequestResponse request);
}
