/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.gx.tjsq.framework;

class EmptyHolder {

}
