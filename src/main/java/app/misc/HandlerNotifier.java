/*
 * Forwards background-state changes to the owner's handler as message code 1 carrying the boolean,
 * so handling runs on that handler's thread, not the caller's.
 */
package app.misc;

import android.os.Handler;

import app.misc.b_2;
import app.misc.f_2;

public final class HandlerNotifier implements b_2
{
    public final f_2 owner;

    public HandlerNotifier(f_2 manager)
    {
        this.owner = manager;
    }

    @Override
    public final void onBackgroundStateChanged(boolean state)
    {
        Handler handler = this.owner.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(state)));
    }
}
