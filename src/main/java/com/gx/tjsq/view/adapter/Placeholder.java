package com.gx.tjsq.view.adapter;

/**
 * Has no fields or methods, so it carries no state or behavior.
 */
class Placeholder {
}
