package com.tj.framework.api;

import com.tj.framework.controller.Listener;

public interface TaskListener extends Listener {
}
