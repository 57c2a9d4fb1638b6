/*
 * Contract for a map that holds a list of values per key, with indexed lookup, whole-list access,
 * bulk replacement, per-key removal and key listing.
 */
package com.yolanda.nohttp.tools;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface MultiValueMap {
  public Object get(Object key, int index);

  public List getList(Object key);

  public void setAll(Map multiMap);

  public void replace(Object key, Object value);

  public List removeAll(Object key);

  public int size();

  public Set keys();
}
