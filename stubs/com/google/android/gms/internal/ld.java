// Stand-in for the ad SDK's ld: the signal-encoder interface (encode signals, optionally keyed, and record touches).
package com.google.android.gms.internal;

import android.content.Context;
import android.view.MotionEvent;

public interface ld {
  String a(Context context);

  String a(Context context, String key);

  void a(int x, int y, int time);

  void a(MotionEvent event);
}
