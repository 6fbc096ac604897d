// Stand-in for androidx.activity's ActivityResult (an AAR): the data an activity returned.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
  private final Intent data;

  public ActivityResult(Intent data) {
    this.data = data;
  }

  public Intent getData() {
    return data;
  }
}
