package com.obtenia.shopping;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ContentProviderController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.config.ConfigurationRegistry;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;

import shopserver.ShopServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android would, with Robolectric as its host: the shop server's stand-in, then the
 * Application and the manifest's launcher activity. Follows each screen that the app opens by itself,
 * prints the activity and its visible texts and, with native graphics, saves a picture of it under
 * target/screens/. Run it with {@code mvn -q test -Dtest=StartApp} (its name keeps it out of the plain test
 * run); {@code -Drobolectric.graphicsMode=NATIVE} adds the pictures where Robolectric ships native graphics.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ShopServer server = ShopServer.start(0);
        System.setProperty("shop.server", server.baseUrl());
        try {
            Application app = RuntimeEnvironment.getApplication();
            startProviders(app);
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            File screens = new File("target/screens");
            screens.mkdirs();
            for (int n = 1; intent != null && n <= 6; n++) {
                Class<? extends Activity> type =
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                Activity activity = Robolectric.buildActivity(type, intent).setup().get();
                Intent next = null;
                for (int round = 0; round < 40 && next == null; round++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                    Thread.sleep(50);
                    next = shadowOf(activity).getNextStartedActivity();
                    if (next == null) next = shadowOf(app).getNextStartedActivity();
                }
                View root = activity.getWindow().getDecorView();
                System.out.println("== screen " + n + ": " + type.getName());
                printTexts(root);
                save(root, new File(screens, n + "-" + type.getSimpleName() + ".png"));
                intent = next;
            }
        } finally {
            server.stop();
        }
    }

    /** Creates the manifest's content providers, as Android does before the first activity. */
    static void startProviders(Application app) throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        for (ProviderInfo provider : info.providers) {
            ContentProviderController.of(
                    (ContentProvider) Class.forName(provider.name).getDeclaredConstructor().newInstance()).create(provider);
        }
    }

    private static void printTexts(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }

    private static void save(View root, File file) throws Exception {
        if (root.getWidth() == 0 || root.getHeight() == 0) return;
        if (ConfigurationRegistry.get(GraphicsMode.Mode.class) != GraphicsMode.Mode.NATIVE) {
            System.out.println("   (no picture: graphics mode " + ConfigurationRegistry.get(GraphicsMode.Mode.class) + ")");
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   (picture: " + file + ")");
    }
}
