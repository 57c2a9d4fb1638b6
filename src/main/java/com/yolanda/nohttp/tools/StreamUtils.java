/*
 * Static helpers for common stream chores: buffering output, turning text into an input stream,
 * decoding bytes, copying or fully reading streams, and closing, flushing or disconnecting while
 * logging errors through Logger.
 */
package com.yolanda.nohttp.tools;

import com.yolanda.nohttp.Logger;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

public class StreamUtils {

  public static BufferedOutputStream toBuffered(OutputStream output) {
    // Returns the same object when it is already buffered, which avoids stacking a second buffer.
    if (output instanceof BufferedOutputStream) {
      return (BufferedOutputStream) output;
    } else {
      return new BufferedOutputStream(output);
    }
  }

  public static InputStream toInputStream(CharSequence input) {
    // Uses the platform default charset; the overload below takes an explicit encoding.
    return new ByteArrayInputStream(input.toString().getBytes());
  }

  public static InputStream toInputStream(CharSequence input, String encoding) throws UnsupportedEncodingException {
    byte[] buffer = input.toString().getBytes(encoding);
    return new ByteArrayInputStream(buffer);
  }

  public static String decode(byte[] bytes, String charset) {
    try {
      return new String(bytes, charset);
    } catch (UnsupportedEncodingException e) {
      // An unknown charset name falls back to the platform default instead of throwing.
      return new String(bytes);
    }
  }

  public static void closeQuietly(Closeable closeable) {
    try {
      // A null argument is skipped. Any exception from close is logged and not rethrown, and flush
      // below does the same.
      if (closeable != null) {
        closeable.close();
      }
    } catch (Exception e) {
      Logger.error(e);
    }
  }

  public static void flush(Flushable flush) {
    try {
      if (flush != null) {
        flush.flush();
      }
    } catch (Exception e) {
      Logger.error(e);
    }
  }

  public static void copy(InputStream input, OutputStream output) throws IOException {
    // Copies in 4 KB chunks until read returns -1; neither stream is closed or flushed here.
    byte[] buf = new byte[4096];
    int read = -1;
    while ((read = input.read(buf)) != -1) {
      output.write(buf, 0, read);
    }
  }

  public static void disconnect(HttpURLConnection c) {
    if (c != null) {
      c.disconnect();
    }
  }

  public static byte[] toByteArray(InputStream input) throws IOException {
    ByteArrayOutputStream bos = new ByteArrayOutputStream();
    copy(input, bos);
    // Closing a ByteArrayOutputStream has no effect, and the input stream is left open for the
    // caller.
    bos.close();
    return bos.toByteArray();
  }
}
