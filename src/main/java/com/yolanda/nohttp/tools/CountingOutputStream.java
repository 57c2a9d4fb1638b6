/*
 * An OutputStream that discards bytes and only counts them, which measures how much output would
 * be written. The count is an AtomicLong, so several threads can add to it; close and flush do
 * nothing.
 */
package com.yolanda.nohttp.tools;

import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicLong;

public class CountingOutputStream extends OutputStream {
  private final AtomicLong count = new AtomicLong(0);

  public CountingOutputStream() {
    super();
  }

  public long getCount() {
    return count.get();
  }

  public void add(long increment) {
    // Zero and negative increments are ignored, so add never lowers the count.
    if (increment > 0) {
      count.addAndGet(increment);
    }
  }

  @Override
  public void close() {
  }

  @Override
  public void flush() {
  }

  @Override
  public void write(int value) {
    count.incrementAndGet();
  }

  @Override
  public void write(byte[] b) {
    count.addAndGet(b.length);
  }

  @Override
  public void write(byte[] b, int off, int len) {
    count.addAndGet(len);
  }
}
