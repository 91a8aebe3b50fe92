package app.adapter;

import java.io.Serializable;

/**
 * One member of a purchase group as the group list screen parses it: user id, full name and avatar
 * URL. It travels inside a GroupModel extra, so it is Serializable.
 */
public final class GroupMember implements Serializable {
    public String userId, fullName, imageUrl;
}
