/*
 * Tests ll through a subclass whose b and c hooks make fixed a calls chosen by mode. The unkeyed
 * result decodes from URL-safe Base64 to 256 bytes. hh turns those bytes into a 16-byte MD5 header
 * over the rest, a length byte at 16 and the written bytes from 17. The tests cover the result
 * when nothing is written, oversized data replaced by field 20, how a key changes the result or
 * leaves it as is, the cut to 32 key characters, and which touch events are kept.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.*;

import android.content.Context;
import android.util.Base64;
import android.view.MotionEvent;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class llTest {
  /**
   * FEW makes three calls, NONE makes none, EXACT writes one 236-character string and LONG writes
   * one 300-character string.
   */
  private static final int FEW = 0, NONE = 1, EXACT = 2, LONG = 3;
  private final Context ctx = RuntimeEnvironment.getApplication();

  /** Writes fields as an ad SDK signal collector would; the keyed path (c) writes the same as b. */
  private static class Signals extends ll {
    private final int mode;

    Signals(Context context, int mode) {
      super(context, new mz(), new na());
      this.mode = mode;
    }
    /**
     * Both hooks write the same, so a keyed and an unkeyed result differ only through the key.
     */
    @Override protected void b(Context context) { write(); }
    @Override protected void c(Context context) { write(); }

    private void write() {
      try {
        if (mode == FEW) {
          a(1, 42L);
          a(2, "cotton");
          a(3, 1700000000000L);
        } else if (mode == EXACT) {
          a(1, "x".repeat(236)); // tag + 2-byte length + 236 = 239 bytes: no random padding
        } else if (mode == LONG) {
          // 300 characters cannot fit in the 239 bytes that follow the length byte, so the result
          // holds field 20 instead, as oversizedDataIsReplacedByField20 checks.
          a(1, "x".repeat(300));
        }
      } catch (IOException e) {
        throw new AssertionError(e);
      }
    }
  }

  /**
   * Makes the same three calls as FEW on a fresh na, so its bytes can be compared with the
   * payload.
   */
  private static byte[] fewFields() throws IOException {
    na w = new na();
    w.a(1, 42L);
    w.a(2, "cotton");
    w.a(3, 1700000000000L);
    return w.b();
  }

  private static byte[] decode(String encoded) {
    return Base64.decode(encoded, Base64.URL_SAFE);
  }

  /** Undoes hh, which is self-inverse by design: 16-byte MD5 header, then the 240-byte payload. */
  private static byte[] unscramble(String encoded) {
    // hh reads and writes indexes 0 to 255, so the decoded input must be 256 bytes long.
    byte[] out = new byte[256];
    new hh().a(decode(encoded), out);
    return out;
  }

  private static boolean headerIsMd5(byte[] plain) throws Exception {
    // The header must equal the MD5 of bytes 16 to 255, which are the length byte and the data
    // with what follows it.
    byte[] md5 = MessageDigest.getInstance("MD5").digest(Arrays.copyOfRange(plain, 16, 256));
    return Arrays.equals(md5, Arrays.copyOf(plain, 16));
  }

  private static void assertPayload(byte[] plain, byte[] data) throws Exception {
    assertTrue(headerIsMd5(plain));
    // & 0xFF reads the length unsigned. EXACT's 239 is stored as the byte -17 and would not match
    // without it.
    assertEquals(data.length, plain[16] & 0xFF);
    assertArrayEquals(data, Arrays.copyOfRange(plain, 17, 17 + data.length));
  }

  @Test public void encodedResultDecodesTo256Bytes() {
    assertEquals(256, decode(new Signals(ctx, FEW).a(ctx)).length);
  }

  @Test public void unkeyedResultIsMd5HeaderThenLengthPrefixedData() throws Exception {
    assertPayload(unscramble(new Signals(ctx, FEW).a(ctx)), fewFields());
  }

  @Test public void nothingWrittenGives5() {
    Signals s = new Signals(ctx, NONE);
    // With nothing written, both calls give the bare string 5 rather than a Base64 block.
    assertEquals("5", s.a(ctx));
    assertEquals("5", s.a(ctx, "key"));
  }

  @Test public void oversizedDataIsReplacedByField20() throws Exception {
    na w = new na();
    w.a(20, 1L);
    assertPayload(unscramble(new Signals(ctx, LONG).a(ctx)), w.b());
  }

  @Test public void nullOrEmptyKeyGivesUnkeyedResult() throws Exception {
    Signals s = new Signals(ctx, EXACT);
    String unkeyed = s.a(ctx);
    // 16 header bytes, 1 length byte and 239 data bytes make exactly 256.
    assertEquals(239, unscramble(unkeyed)[16] & 0xFF);
    assertEquals(unkeyed, s.a(ctx, ""));
    // An empty or a null key gives the same string as no key.
    assertEquals(unkeyed, s.a(ctx, null));
  }

  @Test public void nonEmptyKeyChangesResult() throws Exception {
    Signals s = new Signals(ctx, EXACT);
    assertNotEquals(s.a(ctx), s.a(ctx, "key"));
    assertNotEquals(s.a(ctx, "key"), s.a(ctx, "other"));
    // With a key, undoing hh alone no longer yields a matching header, so the key changes the
    // bytes beyond the hh scramble.
    assertFalse(headerIsMd5(unscramble(new Signals(ctx, FEW).a(ctx, "key"))));
  }

  @Test public void keyIsCutTo32Chars() {
    Signals s = new Signals(ctx, EXACT);
    // The 32nd character differs from the rest, so a cut at 31 would give a different result.
    // Anything after 32 characters must make no difference.
    String k32 = "k".repeat(31) + "!";
    assertEquals(s.a(ctx, k32), s.a(ctx, k32 + "ignored"));
    assertNotEquals(s.a(ctx, k32), s.a(ctx, k32.substring(0, 31)));
  }

  @Test public void onlyActionUpIsKeptAsCopy() {
    Signals s = new Signals(ctx, FEW);
    MotionEvent down = MotionEvent.obtain(0L, 10L, MotionEvent.ACTION_DOWN, 5f, 6f, 0);
    s.a(down);
    // ACTION_DOWN is not kept, so field a stays null.
    assertNull(s.a);
    MotionEvent up = MotionEvent.obtain(0L, 20L, MotionEvent.ACTION_UP, 7f, 8f, 0);
    s.a(up);
    assertNotSame(up, s.a);
    // The original is recycled before s.a is read, so the checks below pass only if s.a is a
    // separate copy.
    up.recycle();
    assertEquals(MotionEvent.ACTION_UP, s.a.getAction());
    assertEquals(7f, s.a.getX(), 0f);
    // A later DOWN leaves the earlier UP in place.
    s.a(down);
    assertEquals(MotionEvent.ACTION_UP, s.a.getAction());
  }

  @Test public void coordinatesBuildActionUpScaledByDensity() {
    Signals s = new Signals(ctx, FEW);
    s.b.density = 2f;
    // With density 2, the point (10, 20) must become (20, 40), and 500 must become the event time.
    s.a(10, 20, 500);
    assertEquals(MotionEvent.ACTION_UP, s.a.getAction());
    assertEquals(20f, s.a.getX(), 0f);
    assertEquals(40f, s.a.getY(), 0f);
    assertEquals(500L, s.a.getEventTime());
  }
}
