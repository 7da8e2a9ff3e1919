// Stand-in for the ad SDK's na: a field writer in a protobuf-like wire format (tag = field << 3 | wire type, varints).
package com.google.android.gms.internal;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

public class na {
  private final ByteArrayOutputStream out = new ByteArrayOutputStream();

  /** Drops everything written so far. */
  public void a() {
    out.reset();
  }

  /** The bytes written since the last reset. */
  public byte[] b() throws IOException {
    return out.toByteArray();
  }

  /** Writes a varint field (wire type 0). */
  public void a(int field, long value) throws mq {
    tag(field, 0);
    varint(value);
  }

  /** Writes a UTF-8 string as a length-delimited field (wire type 2). */
  public void a(int field, String value) throws mq, UnsupportedEncodingException {
    byte[] bytes = value.getBytes("UTF-8");
    tag(field, 2);
    varint(bytes.length);
    out.write(bytes, 0, bytes.length);
  }

  private void tag(int field, int wireType) throws mq {
    if (field < 1 || field > (1 << 29) - 1) {
      throw new mq("bad field number " + field);
    }
    varint((field << 3) | wireType);
  }

  private void varint(long value) {
    while ((value & ~0x7FL) != 0) {
      out.write((int) ((value & 0x7F) | 0x80));
      value >>>= 7;
    }
    out.write((int) value);
  }
}
