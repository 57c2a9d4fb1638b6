/*
 * Stores several values per key by keeping an ArrayList for each key inside the map given to the
 * constructor, and that map's type sets the key order. put appends to a key's list. replace
 * removes the key's list and then re-adds, and setAll clears everything before copying.
 */
package com.yolanda.nohttp.tools;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListMultiValueMap implements MultiValueMap {
  private Map map;

  public ListMultiValueMap(Map map) {
    this.map = map;
  }

  @Override
  public Object get(Object key, int index) {
    List list = (List) map.get(key);
    // A missing key, or an index at or past the list's size, gives null instead of throwing.
    if (list != null && index < list.size()) {
      return list.get(index);
    }
    return null;
  }

  @Override
  public List removeAll(Object key) {
    // Returns the removed list, or null if the key was absent.
    return (List) map.remove(key);
  }

  public void put(Object key, Object value) {
    // Null keys are ignored without error, while null values are stored like any other.
    if (key != null) {
      if (!map.containsKey(key)) {
        map.put(key, new ArrayList<Object>(2));
      }

      ((List) map.get(key)).add(value);
    }
  }

  public void putAll(Object key, List values) {
    for (Object v : values) {
      put(key, v);
    }
  }

  @Override
  public void setAll(Map m) {
    // The given lists are copied element by element into new ArrayLists, so later changes to m do
    // not reach this map.
    map.clear();
    Iterator iterator = m.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry entry = (Map.Entry) iterator.next();
      putAll(entry.getKey(), (List) entry.getValue());
    }
  }

  @Override
  public List getList(Object key) {
    // Returns the stored list itself, so changes made through it change the map.
    return (List) map.get(key);
  }

  @Override
  public void replace(Object key, Object value) {
    map.remove(key);
    put(key, value);
  }

  public void replace(Object key, List values) {
    map.remove(key);
    // An empty values list leaves the key absent, because putAll then never calls put.
    putAll(key, values);
  }

  public void clear() {
    map.clear();
  }

  @Override
  public Set keys() {
    return map.keySet();
  }

  public Set entries() {
    return map.entrySet();
  }

  @Override
  public int size() {
    // Counts keys, not the values stored under them.
    return map.size();
  }
}
