/*
 * Serializable record of one group: member list, user name, ids, code, image URL, joined count and
 * capacity. All values are public fields with plain setters, and only joinedCount and code have
 * getters.
 */
package app.adapter;

import java.io.Serializable;
import java.util.ArrayList;

public final class GroupModel implements Serializable {
    public ArrayList members;
    /**
     * joinedCount and capacity are held as text, so any code that compares them as numbers must
     * parse them first.
     */
    public String userName, groupId, joinedCount, capacity, code, imageUrl;

    public final String getJoinedCount() {
        return joinedCount;
    }

    public final String getCode() {
        return code;
    }

    public final void setUserName(final String userName) {
        this.userName = userName;
    }

    public final void setGroupId(final String groupId) {
        this.groupId = groupId;
    }

    public final void setMembers(final ArrayList members) {
        this.members = members;
    }

    public final void setImageUrl(final String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public final void setJoinedCount(final String count) {
        joinedCount = count;
    }

    public final void setCapacity(final String capacity) {
        this.capacity = capacity;
    }

    public final void setCode(final String code) {
        this.code = code;
    }
}
