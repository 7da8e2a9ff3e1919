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

/**
 * Base for signal encoders. Subclasses write fields through the writer d in b or c, and this class
 * turns the collected bytes into one encoded string.
 */
public abstract class ll
  implements ld
{
  private na d;
  protected MotionEvent a;
  protected DisplayMetrics b;
  protected mz c;
  
  protected ll(Context paramContext, mz paramEncoder, na paramWriter)
  {
    this.c = paramEncoder;
    this.d = paramWriter;
    // If resources refuse display metrics, density 1 is used so touch coordinates are passed
    // through unscaled.
    try
    {
      DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
      this.b = localDisplayMetrics;
      return;
    }
    catch (UnsupportedOperationException localUnsupportedOperationException)
    {
      this.b = new DisplayMetrics();
      this.b.density = 1.0F;
    }
  }
  
  /**
   * Resets the writer, lets the subclass fill it, then reads the bytes, all under one lock so
   * concurrent calls cannot mix fields. Failures return codes instead of throwing: "5" for no
   * bytes, "7" for a missing digest or charset, "3" for a read error.
   */
  private String a(Context paramContext, String paramString, boolean paramBoolean)
  {
    try
    {
      byte[] arrayOfByte;
      synchronized (this)
      {
        a();
        if (paramBoolean) {
          c(paramContext);
        } else {
          b(paramContext);
        }
        arrayOfByte = b();
      }
      if (arrayOfByte.length == 0)
      {
        String str2 = Integer.toString(5);
        return str2;
      }
      return a(arrayOfByte, paramString);
    }
    catch (NoSuchAlgorithmException localNoSuchAlgorithmException)
    {
      String str2 = Integer.toString(7);
      return str2;
    }
    catch (UnsupportedEncodingException localUnsupportedEncodingException)
    {
      String str1 = Integer.toString(7);
      return str1;
    }
    catch (IOException localIOException)
    {
      String str3 = Integer.toString(3);
      return str3;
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
  
  protected abstract void b(Context paramContext);
  
  protected abstract void c(Context paramContext);
  
  @Override
  public String a(Context paramContext, String paramString)
  {
    return a(paramContext, paramString, true);
  }
  
  @Override
  public String a(Context paramContext)
  {
    return a(paramContext, null, false);
  }
  
  /**
   * Output layout: 16-byte MD5 of a 240-byte payload, then the payload, transformed by hh into 256
   * bytes, optionally keyed, then encoded by c. Data over 239 bytes cannot fit after the length
   * byte, so the writer is reset, under the same lock, and only field 20 = 1 is written instead.
   */
  String a(byte[] paramArrayOfByte, String paramString)
    throws IOException, NoSuchAlgorithmException
  {
    byte[] payload;
    if (paramArrayOfByte.length > 239)
    {
      synchronized (this)
      {
        a();
        a(20, 1L);
        paramArrayOfByte = b();
      }
    }
    // length-prefixed payload, padded with random bytes up to 240 bytes
    if (paramArrayOfByte.length < 239)
    {
      // For 100 bytes of data: 1 length byte + 100 + 139 random bytes = 240. The length byte
      // exceeds 127 for long data, so it must be read as unsigned.
      byte[] arrayOfByte = new byte[239 - paramArrayOfByte.length];
      new SecureRandom().nextBytes(arrayOfByte);
      payload = ByteBuffer.allocate(240).put((byte)paramArrayOfByte.length).put(paramArrayOfByte).put(arrayOfByte).array();
    }
    else
    {
      // Exactly 239 bytes fill the buffer with no padding.
      payload = ByteBuffer.allocate(240).put((byte)paramArrayOfByte.length).put(paramArrayOfByte).array();
    }
    MessageDigest localMessageDigest = MessageDigest.getInstance("MD5");
    localMessageDigest.update(payload);
    byte[] arrayOfByte1 = localMessageDigest.digest();
    // 16 digest bytes + 240 payload bytes fill all 256.
    byte[] arrayOfByte2 = ByteBuffer.allocate(256).put(arrayOfByte1).put(payload).array();
    byte[] arrayOfByte3 = new byte[256];
    new hh().a(arrayOfByte2, arrayOfByte3);
    // A null or empty key skips the keyed step.
    if ((paramString != null) && (paramString.length() > 0)) {
      a(paramString, arrayOfByte3);
    }
    return this.c.a(arrayOfByte3, true);
  }
  
  void a(String paramString, byte[] paramArrayOfByte)
    throws UnsupportedEncodingException
  {
    // Truncation counts chars, not bytes, so the UTF-8 key may still exceed 32 bytes.
    if (paramString.length() > 32) {
      paramString = paramString.substring(0, 32);
    }
    new mo(paramString.getBytes("UTF-8")).a(paramArrayOfByte);
  }
  
  @Override
  public void a(int paramInt1, int paramInt2, int paramInt3)
  {
    if (this.a != null) {
      this.a.recycle();
    }
    // Builds a synthetic ACTION_UP (1) from raw coordinates scaled by density: (10, 20) at density
    // 2 becomes (20, 40). The previous event is recycled first.
    this.a = MotionEvent.obtain(0L, paramInt3, 1, paramInt1 * this.b.density, paramInt2 * this.b.density, 0.0F, 0.0F, 0, 0.0F, 0.0F, 0, 0);
  }
  
  protected void a(int paramInt, long paramLong)
    throws mq
  {
    this.d.a(paramInt, paramLong);
  }
  
  protected void a(int paramInt, String paramString)
    throws mq, UnsupportedEncodingException
  {
    this.d.a(paramInt, paramString);
  }
  
  @Override
  public void a(MotionEvent paramMotionEvent)
  {
    // Only ACTION_UP (1) events are kept, as copies, so the caller may recycle its own event.
    if (paramMotionEvent.getAction() == 1)
    {
      if (this.a != null) {
        this.a.recycle();
      }
      this.a = MotionEvent.obtain(paramMotionEvent);
    }
  }
}
