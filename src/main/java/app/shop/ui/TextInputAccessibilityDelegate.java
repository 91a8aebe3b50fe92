package app.shop.ui;

import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import textinput.TextInputLayout;

import nodeinfo.NodeInfoWrapper;
import viewcompat.AccessibilityDelegateBase;

public final class TextInputAccessibilityDelegate extends AccessibilityDelegateBase {
    public final TextInputLayout layout;

    public TextInputAccessibilityDelegate(TextInputLayout textInputLayout) {
        this.layout = textInputLayout;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        // The original delegate fills the default node info first, and the code below overrides
        // parts of it.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean z = !TextUtils.isEmpty(text);
        boolean z2 = !TextUtils.isEmpty(hint);
        boolean z3 = !textInputLayout.L0;
        boolean z4 = !TextUtils.isEmpty(error);
        boolean z5 = z4 || !TextUtils.isEmpty(counterOverflowDescription);
        String charSequence = z2 ? hint.toString() : "";
        StartAdornmentLayout startLayout = textInputLayout.v;
        View view2 = startLayout.prefixView;
        // Screen readers follow the visual order: prefix first, otherwise the start icon.
        if (view2.getVisibility() == 0) {
            accessibilityNodeInfo.setLabelFor(view2);
            accessibilityNodeInfo.setTraversalAfter(view2);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.startIconView);
        }
        // The spoken text comes from the entered text first, then the hint, then the placeholder.
        // The placeholder is appended to the hint only when L0 is false, e.g. "Amount, 0.00".
        if (z) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(charSequence)) {
            nodeInfo.setText(charSequence);
            if (z3 && placeholderText != null) {
                nodeInfo.setText(charSequence + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(charSequence)) {
            // Before API 26 there is no hint field, so the hint is folded into the text, e.g. "42,
            // Amount".
            if (Build.VERSION.SDK_INT >= 26) {
                nodeInfo.setHintText(charSequence);
            } else {
                if (z) {
                    charSequence = ((Object) text) + ", " + charSequence;
                }
                nodeInfo.setText(charSequence);
            }
            boolean z6 = !z;
            if (Build.VERSION.SDK_INT >= 26) {
                accessibilityNodeInfo.setShowingHintText(z6);
            } else {
                // Before API 26 the showing-hint state is set through flag 4.
                nodeInfo.setFlag(4, z6);
            }
        }
        // The max length is reported only when the text exactly fills the counter. With a max of
        // 10, a length of 10 reports 10 and a length of 9 reports -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        // An error message takes precedence over the counter overflow description.
        if (z5) {
            if (!z4) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        AppCompatTextView appCompatTextView = textInputLayout.D.helperTextView;
        if (appCompatTextView != null) {
            accessibilityNodeInfo.setLabelFor(appCompatTextView);
        }
        textInputLayout.w.iconDelegate().fillNodeInfo(nodeInfo);
    }

    @Override
    public final void populateEvent(View view, AccessibilityEvent accessibilityEvent) {
        super.populateEvent(view, accessibilityEvent);
        this.layout.w.iconDelegate().fillEvent(accessibilityEvent);
    }
}
