/*
 * A ListMultiValueMap backed by a TreeMap, so keys iterate in the given comparator's order.
 */
package com.yolanda.nohttp.tools;

import java.util.Comparator;
import java.util.TreeMap;

public class SortedMultiValueMap extends ListMultiValueMap {

  public SortedMultiValueMap(Comparator comparator) {
    super(new TreeMap(comparator));
  }
}
