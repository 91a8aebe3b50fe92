package app.base;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Builds the app's alert dialogs: a title, a message or a list of items, a custom view, an OK
 * button and whether back dismisses it. Callers set {@link #params} or use the setters.
 */
public class AlertDialogBuilder {
    public final AlertParams params;
    public View view;

    public AlertDialogBuilder(Context context) {
        this.params = new AlertParams(context);
    }

    public AlertDialogBuilder setView(View view) {
        this.view = view;
        return this;
    }

    public AlertDialogBuilder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        params.positiveButtonText = params.context.getText(textId);
        params.positiveButtonListener = listener;
        return this;
    }

    public AppAlertDialog create() {
        final AppAlertDialog dialog = new AppAlertDialog(params.context);
        if (params.title != null) {
            dialog.setTitle(params.title);
        }
        if (params.message != null) {
            dialog.setMessage(params.message);
        }
        if (params.items != null) {
            // A tapped item is reported to the listener with its index and closes the dialog.
            ListView list = new ListView(params.context);
            list.setAdapter(new ArrayAdapter<>(params.context, android.R.layout.simple_list_item_1, params.items));
            list.setOnItemClickListener((parent, row, position, id) -> {
                if (params.onClickListener != null) {
                    params.onClickListener.onClick(dialog, position);
                }
                dialog.dismiss();
            });
            dialog.setView(list);
        } else if (view != null) {
            dialog.setView(view);
        }
        if (params.positiveButtonText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
        }
        dialog.setCancelable(params.cancelable);
        return dialog;
    }
}
