package linkservice;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import core.AppInstance;

import dynamiclinks.DynamicLinks;

/**
 * Stand-in for Firebase Dynamic Links' client as the product share code uses it: the app it
 * belongs to, and the check that a link being built has a domain prefix or a ready link.
 */
public class DynamicLinksClient extends DynamicLinks {
    public final AppInstance app;

    public DynamicLinksClient(AppInstance app) {
        this.app = app;
    }

    public static void verifyDomainUriPrefix(Bundle params) {
        Uri dynamicLink = params.getParcelable("dynamicLink");
        if (dynamicLink == null && TextUtils.isEmpty(params.getString("domainUriPrefix"))) {
            throw new IllegalArgumentException("The link has no domain prefix.");
        }
    }
}
