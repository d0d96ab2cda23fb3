/*
 * Permission request for a plain Activity, chosen by forActivity when the activity is not an
 * AppCompatActivity; it delegates to ActivityCompat.requestPermissions.
 */
package ui.permission;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

class ActivityPermissionRequest extends PermissionRequest2<Activity> {
  public ActivityPermissionRequest(Activity activity) {
    super(activity);
  }

  @Override
  public void requestPermissions(int requestCode, @NonNull String... permissions) {
    ActivityCompat.requestPermissions(getTarget(), permissions, requestCode);
  }
}
