package services;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for firebase-common's DefaultHeartBeatController: what it is built from (context,
 * persistence key, heartbeat consumers, user-agent provider, background executor).
 */
public class ServiceController {
    public final Context context;
    public final String persistenceKey;
    public final Set consumers;
    public final Object userAgentProvider;
    public final Executor executor;

    public ServiceController(Context context, String persistenceKey, Set consumers, Object userAgentProvider,
            Executor executor) {
        this.context = context;
        this.persistenceKey = persistenceKey;
        this.consumers = consumers;
        this.userAgentProvider = userAgentProvider;
        this.executor = executor;
    }
}
