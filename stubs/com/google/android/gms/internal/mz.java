// Stand-in for the ad SDK's mz: Base64 byte encoder; flag true = URL-safe alphabet, false = standard; never wrapped.
package com.google.android.gms.internal;

import android.util.Base64;

public class mz {
  public String a(byte[] data, boolean urlSafe) {
    int flags = Base64.NO_WRAP | (urlSafe ? Base64.URL_SAFE : Base64.DEFAULT);
    return Base64.encodeToString(data, flags);
  }
}
