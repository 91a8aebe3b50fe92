package app.base;

/** Stand-in for the owner of an API-33 back callback (androidx.activity/appcompat): dispatchBack handles back. */
public interface BackPressTarget {
    void dispatchBack();
}
