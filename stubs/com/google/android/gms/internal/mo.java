// Stand-in for the ad SDK's mo: an RC4-style keyed stream cipher that XORs data in place (so it is its own inverse).
package com.google.android.gms.internal;

public class mo {
  private final int[] s = new int[256];

  /** Key scheduling; the key must not be empty. */
  public mo(byte[] key) {
    for (int i = 0; i < 256; i++) {
      s[i] = i;
    }
    for (int i = 0, j = 0; i < 256; i++) {
      j = (j + s[i] + (key[i % key.length] & 0xFF)) & 0xFF;
      swap(i, j);
    }
  }

  /** XORs each byte with the next keystream byte (ll uses a fresh instance per call). */
  public void a(byte[] data) {
    for (int n = 0, i = 0, j = 0; n < data.length; n++) {
      i = (i + 1) & 0xFF;
      j = (j + s[i]) & 0xFF;
      swap(i, j);
      data[n] ^= (byte) s[(s[i] + s[j]) & 0xFF];
    }
  }

  private void swap(int i, int j) {
    int t = s[i];
    s[i] = s[j];
    s[j] = t;
  }
}
