// Replacement for Android-PullToRefresh's OnRefreshListener2 (ProGuard name n).
package com.handmark.pulltorefresh.library;

public interface n {

    // pull down at the top
    void a(e view);

    // pull up at the end
    void b(e view);
}
