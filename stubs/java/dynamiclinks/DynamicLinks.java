package dynamiclinks;

import core.AppInstance;

import linkservice.DynamicLinksClient;

/** Stand-in for FirebaseDynamicLinks: the entry point that hands out the link client of an app. */
public abstract class DynamicLinks {

    public static synchronized DynamicLinks getInstance(AppInstance app) {
        return new DynamicLinksClient(app);
    }
}
