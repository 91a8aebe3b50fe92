package nodeinfo;

import android.os.Build;
import android.view.accessibility.AccessibilityNodeInfo;

/** Stand-in for androidx's AccessibilityNodeInfoCompat as Material's delegate fills it: info is the platform node. */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }

    public void setText(CharSequence text) {
        info.setText(text);
    }

    public void setHintText(CharSequence hint) {
        if (Build.VERSION.SDK_INT >= 26) {
            info.setHintText(hint);
        }
    }

    /** Flag 4 is "showing hint text", kept in the extras before API 26. */
    public void setFlag(int flag, boolean value) {
        int flags = info.getExtras().getInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", 0);
        flags = value ? flags | flag : flags & ~flag;
        info.getExtras().putInt("androidx.view.accessibility.AccessibilityNodeInfoCompat.BOOLEAN_PROPERTY_KEY", flags);
    }
}
