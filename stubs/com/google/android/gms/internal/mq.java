// Stand-in for the ad SDK's mq: the IOException the field writer na throws for a field it cannot write.
package com.google.android.gms.internal;

import java.io.IOException;

public class mq extends IOException {
  public mq(String message) {
    super(message);
  }
}
