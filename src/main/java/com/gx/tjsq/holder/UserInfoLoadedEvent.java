package com.gx.tjsq.holder;

/**
 * Posted on the EventBus once UserInfoCallback has filled UserSession; it carries nothing.
 */
public class UserInfoLoadedEvent {
}
