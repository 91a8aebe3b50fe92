/*
 * Serializable review record read by review rows; rating and date stay as text.
 */
package app.adapters;

import java.io.Serializable;
import java.util.ArrayList;

public final class CommentItem implements Serializable {
    public String comment;
    public String date;
    public String imageUrl;
    public String name;
    public String rating;
    public ArrayList images;
}
