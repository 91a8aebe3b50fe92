package app.base;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;

/**
 * Stand-in for the state of appcompat's AlertController (package-private in appcompat) that its
 * button handler, app.base.ClickHandler kind 0, reads: the three buttons, the message each one
 * sends when clicked, the dialog and the handler that dismisses it.
 */
public class DialogController {
    public Button firstButton;
    public Message firstButtonMessage;
    public Button secondButton;
    public Message secondButtonMessage;
    public Button thirdButton;
    public Message thirdButtonMessage;
    public DialogInterface dialog;
    public Handler handler;
}
