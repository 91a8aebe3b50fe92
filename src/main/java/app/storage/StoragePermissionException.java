package app.storage;

/**
 * Carries the message that this storage feature is not supported from Android 13 on.
 */
public final class StoragePermissionException extends Throwable {

    /**
     * Extends Throwable, so catch (Exception) blocks do not catch it.
     */
    public final String message;

    public StoragePermissionException() {
        this.message = "This feature is not supported from Android 13 (SDK 33) due to Android restrictions" +
                "\nReference: https://developer.android.com/training/data-storage/shared/media#storage-permission";
    }

    /**
     * Returns the field because no message is passed to the superclass.
     */
    @Override
    public String getMessage() {
        return message;
    }
}
