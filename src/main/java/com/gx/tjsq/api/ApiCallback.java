/*
 * Declares an empty interface with no methods, so implementing it requires no code.
 */
package com.gx.tjsq.api;

public interface ApiCallback {
}
