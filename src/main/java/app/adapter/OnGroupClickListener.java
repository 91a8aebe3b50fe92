/*
 * Single-method callback that hands a GroupModel to its implementer; GroupMemberAdapter keeps one
 * in its listener field.
 */
package app.adapter;

public interface OnGroupClickListener {
    void onGroupClick(GroupModel group);
}
