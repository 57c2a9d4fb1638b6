/*
 * A ListMultiValueMap backed by a LinkedHashMap, so keys iterate in insertion order; replace moves
 * a key to the end.
 */
package com.yolanda.nohttp.tools;

import java.util.LinkedHashMap;

public class LinkedMultiValueMap extends ListMultiValueMap {

  public LinkedMultiValueMap() {
    super(new LinkedHashMap());
  }
}
