/*
 * Empty package-private class with no members.
 */
package com.gx.tjsq.view.adapter;

class Placeholder2 {
}
