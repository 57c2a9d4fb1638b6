/*
 * Package-private class whose only member is an empty constructor.
 */
package com.gx.tjsq.util;

class EmptyHelper
{

    EmptyHelper()
    {
    }
}
