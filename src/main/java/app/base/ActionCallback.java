/*
 * Abstract callback over menus whose subclasses decide if they can handle an entry and supply the
 * action, move, reset and cancel hooks; the constructor's int argument is ignored.
 */
package app.base;

import menu.Menu;
import menu.MenuEntry;
import menu.MenuNode;

public abstract class ActionCallback  {

    public ActionCallback(int unused) {}

    public abstract boolean canHandle(Menu menu, MenuEntry entry);

    public abstract boolean invokeAction(Menu menu, Object expected, Object update);

    public abstract boolean handleMove(Menu menu, MenuNode expected, MenuNode update);

    public abstract void resetState(MenuNode node, MenuNode next);

    public abstract void onCancel(MenuNode node, Thread thread);
}
