package com.gx.tjsq.holder;

/**
 * Has no fields or methods of its own.
 */
public class PlaceholderHolder {
}
