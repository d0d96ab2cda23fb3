/*
 * Abstract base adding no behavior; it only passes the target to PermissionRequest2.
 */
package ui.permission;

import androidx.annotation.NonNull;

public abstract class GenericPermissionRequest<T> extends PermissionRequest2<T> {
  public GenericPermissionRequest(@NonNull  T target) {
    super(target);
  }
}
