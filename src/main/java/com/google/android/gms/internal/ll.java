/*
 * Produces an encoded string from fields a subclass writes, and keeps the latest ACTION_UP touch
 * plus display density in protected fields for subclasses. Each public a(Context, ...) call resets
 * the shared writer d, runs c(context) for the two-argument form or b(context) for the
 * one-argument form, and reads the bytes back. a(byte[], String) then frames those bytes with an
 * MD5 digest into 256 bytes, passes them through hh, optionally keys them with mo, and encodes
 * them with c.
 */
package com.google.android.gms.internal;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

public abstract class ll
  implements ld
{
  private na d;
  protected MotionEvent a;
  protected DisplayMetrics b;
  protected mz c;
  
  protected ll(Context context, mz encoder, na writer)
  {
    this.c = encoder;
    this.d = writer;
    try
    {
      // If display metrics are unavailable, density 1.0 is assumed, so touch coordinates later
      // pass through unscaled.
      this.b = context.getResources().getDisplayMetrics();
    }
    catch (UnsupportedOperationException e)
    {
      this.b = new DisplayMetrics();
      this.b.density = 1.0F;
    }
  }
  
  /**
   * Reset, subclass collection and read-back happen under this object's lock so concurrent calls
   * cannot mix writes into the shared writer. An empty result yields "5"; NoSuchAlgorithmException
   * and UnsupportedEncodingException yield "7", and IOException yields "3".
   */
  private String a(Context context, String key, boolean keyed)
  {
    try
    {
      byte[] bytes;
      synchronized (this)
      {
        a();
        if (keyed) {
          c(context);
        } else {
          b(context);
        }
        bytes = b();
      }
      if (bytes.length == 0)
      {
        return Integer.toString(5);
      }
      return a(bytes, key);
    }
    catch (NoSuchAlgorithmException e)
    {
      return Integer.toString(7);
    }
    catch (UnsupportedEncodingException e)
    {
      return Integer.toString(7);
    }
    catch (IOException e)
    {
      return Integer.toString(3);
    }
  }
  
  private void a()
  {
    this.d.a();
  }
  
  private byte[] b()
    throws IOException
  {
    return this.d.b();
  }
  
  protected abstract void b(Context context);
  
  protected abstract void c(Context context);
  
  @Override
  public String a(Context context, String key)
  {
    return a(context, key, true);
  }
  
  @Override
  public String a(Context context)
  {
    return a(context, null, false);
  }
  
  /**
   * Output layout: 16-byte MD5 of a 240-byte payload, then the payload, transformed by hh into 256
   * bytes, optionally keyed, then encoded by c. Data over 239 bytes cannot fit after the length
   * byte, so the writer is reset, under the same lock, and only field 20 = 1 is written instead.
   */
  String a(byte[] data, String key)
    throws IOException, NoSuchAlgorithmException
  {
    byte[] payload;
    if (data.length > 239)
    {
      synchronized (this)
      {
        a();
        a(20, 1L);
        data = b();
      }
    }
    // length-prefixed payload, padded with random bytes up to 240 bytes
    if (data.length < 239)
    {
      // For example, 100 data bytes get 139 random bytes, giving 1 + 100 + 139 = 240.
      byte[] padding = new byte[239 - data.length];
      new SecureRandom().nextBytes(padding);
      payload = ByteBuffer.allocate(240).put((byte)data.length).put(data).put(padding).array();
    }
    else
    {
      payload = ByteBuffer.allocate(240).put((byte)data.length).put(data).array();
    }
    MessageDigest md5 = MessageDigest.getInstance("MD5");
    md5.update(payload);
    byte[] digest = md5.digest();
    byte[] block = ByteBuffer.allocate(256).put(digest).put(payload).array();
    byte[] transformed = new byte[256];
    new hh().a(block, transformed);
    // A null or empty key leaves the block unkeyed, as the one-argument entry point always does.
    if ((key != null) && (key.length() > 0)) {
      a(key, transformed);
    }
    return this.c.a(transformed, true);
  }
  
  void a(String key, byte[] data)
    throws UnsupportedEncodingException
  {
    // Only the first 32 characters are kept, so a 40-character key loses its last 8; non-ASCII
    // characters can still encode to more than 32 bytes.
    if (key.length() > 32) {
      key = key.substring(0, 32);
    }
    new mo(key.getBytes("UTF-8")).a(data);
  }
  
  @Override
  public void a(int x, int y, int time)
  {
    if (this.a != null) {
      this.a.recycle();
    }
    // Replaces any held event with a synthetic ACTION_UP at time, after recycling the old one,
    // scaling coordinates by density: x 10 at density 2.0 becomes 20.
    this.a = MotionEvent.obtain(0L, time, MotionEvent.ACTION_UP, x * this.b.density, y * this.b.density, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
  }
  
  protected void a(int field, long value)
    throws mq
  {
    this.d.a(field, value);
  }
  
  protected void a(int field, String value)
    throws mq, UnsupportedEncodingException
  {
    this.d.a(field, value);
  }
  
  @Override
  public void a(MotionEvent event)
  {
    // Only ACTION_UP events are kept, as a copy, so the caller may recycle its own event.
    if (event.getAction() == MotionEvent.ACTION_UP)
    {
      if (this.a != null) {
        this.a.recycle();
      }
      this.a = MotionEvent.obtain(event);
    }
  }
}
