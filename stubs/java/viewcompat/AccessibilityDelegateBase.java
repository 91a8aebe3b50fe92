package viewcompat;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import nodeinfo.NodeInfoWrapper;

/**
 * Stand-in for androidx's AccessibilityDelegateCompat under R8 names: initializeNodeInfo =
 * onInitializeAccessibilityNodeInfo, populateEvent = onPopulateAccessibilityEvent; originalDelegate
 * is the platform default. asDelegate gives the platform delegate to set on a view.
 */
public abstract class AccessibilityDelegateBase {
    public final View.AccessibilityDelegate originalDelegate = new View.AccessibilityDelegate();

    public void initializeNodeInfo(View host, NodeInfoWrapper nodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, nodeInfo.info);
    }

    public void populateEvent(View host, AccessibilityEvent event) {
        originalDelegate.onPopulateAccessibilityEvent(host, event);
    }

    public View.AccessibilityDelegate asDelegate() {
        return new View.AccessibilityDelegate() {
            @Override
            public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                initializeNodeInfo(host, new NodeInfoWrapper(info));
            }

            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                populateEvent(host, event);
            }
        };
    }
}
