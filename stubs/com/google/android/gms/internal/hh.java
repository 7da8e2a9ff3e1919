// Stand-in for the ad SDK's hh: a self-inverse 256-byte scramble (out[i] = in[i ^ 0xA5] ^ mask(i & 0x5A)).
package com.google.android.gms.internal;

public class hh {
  /** Applying it twice gives back the input: i ^ 0xA5 is its own inverse and leaves i & 0x5A unchanged. */
  public void a(byte[] in, byte[] out) {
    for (int i = 0; i < 256; i++) {
      out[i] = (byte) (in[i ^ 0xA5] ^ (0x3C + 7 * (i & 0x5A)));
    }
  }
}
