/*
 * Routes Gson adapter lookups to the static adapter methods on the fines SDK's AutoValue model
 * classes. Gson calls create with the requested type, and the method tests that type's raw class
 * against each known model in turn. It returns that model's own adapter, built with the same Gson
 * so nested fields reuse the instance's other adapters. It returns null for anything else, so Gson
 * keeps looking through its other registered factories. The class is stateless, so a single
 * instance can serve any number of Gson objects.
 */
package ru.quasano.sdk.fines.data.network.history;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import ru.quasano.sdk.fines.data.fastfines.Discount;
import ru.quasano.sdk.fines.data.fastfines.FastFinesResponse;
import ru.quasano.sdk.fines.data.fastfines.FineInfo;
import ru.quasano.sdk.fines.data.fastfines.MonetaryAmount2;
import ru.quasano.sdk.fines.data.finephoto.FinePhoto;
import ru.quasano.sdk.fines.data.finephoto.FinePhotoResponse;
import ru.quasano.sdk.fines.data.migration.savedbankcardmigration.BindSavedCardRequest;
import ru.quasano.sdk.fines.data.migration.savedbankcardmigration.BindSavedCardResponse;
import ru.quasano.sdk.fines.data.network.history.model.Amount;
import ru.quasano.sdk.fines.data.network.history.model.PaymentHistoryDetailResponse;
import ru.quasano.sdk.fines.data.network.history.model.PaymentsHistoryResponse;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetRequest;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesGetResponse;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequest;
import ru.quasano.sdk.fines.data.network.methods.apiv2.StateChargesRequestResponse;
import ru.quasano.sdk.fines.data.push.confirm.NotificationConfirmRequest;
import ru.quasano.sdk.fines.domain.push.newpush.PushSubscribeRequest;

public final class AutoValueGson_ApiAdapterFactory extends ApiAdapterFactory {
  /**
   * The casts are unchecked because each model adapter is typed to its model, not to T; the
   * isAssignableFrom test before each cast is what keeps it sound.
   */
  @java.lang.SuppressWarnings("unchecked")
  @java.lang.Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // The raw class drops generic arguments, so a parameterized request still matches by its class
    // alone.
    Class<? super T> rawType = type.getRawType();
    // isAssignableFrom also matches subclasses, so a request for a generated subclass such as
    // AutoValue_Amount gets the Amount adapter. Checks run top to bottom and the first match wins.
    if (Amount.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Amount.typeAdapter(gson);
    }
    if (BindSavedCardRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BindSavedCardRequest.typeAdapter(gson);
    }
    if (BindSavedCardResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) BindSavedCardResponse.typeAdapter(gson);
    }
    // This is the fastfines Discount; the nested StateChargesGetResponse.Item.Discount further
    // down is a separate class with its own check.
    if (Discount.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) Discount.typeAdapter(gson);
    }
    if (FastFinesResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FastFinesResponse.typeAdapter(gson);
    }
    if (FineInfo.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FineInfo.typeAdapter(gson);
    }
    if (FinePhoto.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FinePhoto.typeAdapter(gson);
    }
    if (FinePhotoResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) FinePhotoResponse.typeAdapter(gson);
    }
    if (MonetaryAmount2.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) MonetaryAmount2.typeAdapter(gson);
    }
    if (NotificationConfirmRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) NotificationConfirmRequest.typeAdapter(gson);
    }
    // This model exposes its adapter as createTypeAdapter rather than typeAdapter, so renaming
    // either side must keep this call in step.
    if (PaymentHistoryDetailResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentHistoryDetailResponse.createTypeAdapter(gson);
    }
    if (PaymentsHistoryResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentsHistoryResponse.typeAdapter(gson);
    }
    // Nested model classes need their own entries, because a match on the outer class does not
    // cover them.
    if (PaymentsHistoryResponse.HistoryItem.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PaymentsHistoryResponse.HistoryItem.typeAdapter(gson);
    }
    if (PushSubscribeRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) PushSubscribeRequest.typeAdapter(gson);
    }
    if (StateChargesGetRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesGetRequest.typeAdapter(gson);
    }
    if (StateChargesGetResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesGetResponse.typeAdapter(gson);
    }
    if (StateChargesGetResponse.Item.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesGetResponse.Item.typeAdapter(gson);
    }
    // Each nesting level is listed separately, down to the types inside Item.
    if (StateChargesGetResponse.Item.AutoPaymentOperation.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesGetResponse.Item.AutoPaymentOperation.typeAdapter(gson);
    }
    if (StateChargesGetResponse.Item.Discount.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesGetResponse.Item.Discount.typeAdapter(gson);
    }
    if (StateChargesGetResponse.PartialResult.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesGetResponse.PartialResult.typeAdapter(gson);
    }
    if (StateChargesGetResponse.ResponseError.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesGetResponse.ResponseError.typeAdapter(gson);
    }
    if (StateChargesRequest.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesRequest.typeAdapter(gson);
    }
    if (StateChargesRequestResponse.class.isAssignableFrom(rawType)) {
      return (TypeAdapter<T>) StateChargesRequestResponse.typeAdapter(gson);
    }
    // Returning null is the TypeAdapterFactory signal for "not handled here", not an error.
    return null;
  }
}
