/*
 * Declares a single-method callback receiving a CurrentFinesResult, which the annotation marks as
 * never null.
 */
package app.common2;

import androidx.annotation.NonNull;

public interface ResultCallback {
  void onResult(@NonNull CurrentFinesResult result);
}
