/*
 * Receives purchase outcomes: the IPC_Trnref value on success, or an error code.
 */
package app.card;

public interface IpcResultListener {
    void onSuccess(String str);

    void onError(int code);
}
