/*
 * Builds the accessibility description of a text input layout, so a screen reader gets its text,
 * hint, placeholder, length limit, error and related views. initializeNodeInfo first lets the
 * wrapped delegate fill the node. It then overwrites traversal order, labels, text, hint, max
 * length and error from the layout's current state. Last, it passes the node to the iconDelegate
 * reached through the layout's w. populateEvent hands events to that same delegate after the base
 * handling.
 */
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

    public TextInputAccessibilityDelegate(TextInputLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void initializeNodeInfo(View view, NodeInfoWrapper nodeInfo) {
        AccessibilityNodeInfo accessibilityNodeInfo = nodeInfo.info;
        // The base delegate runs first, so the values set below replace its values rather than
        // being replaced by them.
        this.originalDelegate.onInitializeAccessibilityNodeInfo(view, accessibilityNodeInfo);
        TextInputLayout textInputLayout = this.layout;
        EditText editText = textInputLayout.getEditText();
        CharSequence text = editText != null ? editText.getText() : null;
        CharSequence hint = textInputLayout.getHint();
        CharSequence error = textInputLayout.getError();
        CharSequence placeholderText = textInputLayout.getPlaceholderText();
        int counterMaxLength = textInputLayout.getCounterMaxLength();
        CharSequence counterOverflowDescription = textInputLayout.getCounterOverflowDescription();
        boolean hasText = !TextUtils.isEmpty(text);
        boolean hasHint = !TextUtils.isEmpty(hint);
        boolean placeholderAfterHint = !textInputLayout.L0;
        boolean hasError = !TextUtils.isEmpty(error);
        boolean showingError = hasError || !TextUtils.isEmpty(counterOverflowDescription);
        String hintText = hasHint ? hint.toString() : "";
        StartAdornmentLayout startLayout = textInputLayout.v;
        View prefixView = startLayout.prefixView;
        // Screen readers follow the visual order: prefix first, otherwise the start icon.
        if (prefixView.getVisibility() == View.VISIBLE) {
            accessibilityNodeInfo.setLabelFor(prefixView);
            accessibilityNodeInfo.setTraversalAfter(prefixView);
        } else {
            accessibilityNodeInfo.setTraversalAfter(startLayout.startIconView);
        }
        // Text takes priority over hint, and hint over placeholder. For example, with empty text,
        // hint "Name" and placeholder "First last", the node text is "Name, First last" when L0 is
        // false and just "Name" when it is true.
        if (hasText) {
            nodeInfo.setText(text);
        } else if (!TextUtils.isEmpty(hintText)) {
            nodeInfo.setText(hintText);
            if (placeholderAfterHint && placeholderText != null) {
                nodeInfo.setText(hintText + ", " + ((Object) placeholderText));
            }
        } else if (placeholderText != null) {
            nodeInfo.setText(placeholderText);
        }
        if (!TextUtils.isEmpty(hintText)) {
            // From API 26 on, the hint has its own field. Below that it is folded into the node
            // text, so text "Ann" with hint "Name" becomes "Ann, Name", replacing the text set
            // above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                nodeInfo.setHintText(hintText);
            } else {
                if (hasText) {
                    hintText = ((Object) text) + ", " + hintText;
                }
                nodeInfo.setText(hintText);
            }
            boolean showingHint = !hasText;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                accessibilityNodeInfo.setShowingHintText(showingHint);
            } else {
                nodeInfo.setFlag(4, showingHint);
            }
        }
        // A max length is reported only when the text length equals the counter limit, and -1 is
        // passed otherwise; for example, a limit of 10 with 7 characters reports -1.
        if (text == null || text.length() != counterMaxLength) {
            counterMaxLength = -1;
        }
        accessibilityNodeInfo.setMaxTextLength(counterMaxLength);
        if (showingError) {
            // The layout's own error wins; the counter overflow description becomes the error only
            // when no error text is set.
            if (!hasError) {
                error = counterOverflowDescription;
            }
            accessibilityNodeInfo.setError(error);
        }
        AppCompatTextView appCompatTextView = textInputLayout.D.helperTextView;
        if (appCompatTextView != null) {
            // labelFor holds a single view, so when the prefix view above is visible too, this
            // later call makes the helper text view the one kept.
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
