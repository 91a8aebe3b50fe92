/*
 * Gathers many small deferred actions into one Runnable so they can be posted to handlers, views
 * or executors. run() switches on kind and casts target to the type that branch expects. Most
 * branches do one step and return. Case 4 reposts this same instance with postOnAnimation, case 20
 * with postDelayed, and case 9 blocks in a loop on its own thread. The two private helpers hold
 * the lock-guarded bodies of cases 13 and 14.
 */
package androidx.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.w1_2;
import androidx.core.view.ViewCompat;
import androidx.core.widget.ListViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewpager.widget.ViewPager;

import helpers.BottomSheetBehavior;
import com.obtenia.shopping.R;
import com.obtenia.shopping.container.ContainerActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivity;
import com.obtenia.shopping.productDetails.ProductDetailsActivityFromIntent;
import com.obtenia.shopping.splash.CountrySelectActivity;
import com.obtenia.shopping.splash.SplashActivity;
import com.fenlalio.mobilepaymentssdk.PreAuthCompleteOrCancelActivity;

import analytics.AnalyticsLogger;
import analytics.AnalyticsPreferences;
import analytics.AnalyticsService;
import analytics.BackgroundTransition;
import analytics.EngagementTracker;
import analytics.EventLogger;
import analytics.SessionManager;

import assetpacks.AssetLocation;
import assetpacks.AssetPackLoader;
import app.payment.AssetPackManager;
import assetpacks.AssetPackStorage;

import app.category.ChildCategoryFragment;

import drag.DragHelper;

import app.misc.ObjectHolder;
import helpers.SettleRunnable;

import listener.ExecutorListener;

import app.card.CardEntryActivity;
import singletons.GlobalOptions;

import app.model.ProductListFragment;

import app.base.UserSession;

import tasks.CancellableCall;
import tasks.ListenerQueue;
import tasks.PendingCallHolder;
import tasks.PendingRpc;
import tasks.TaskListener;

import wakelock.WakeLockHolder;

import work.DeferredAction;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

// Runs one of several unrelated actions on its target, selected by kind.
public final class RunnableDispatcher implements Runnable {
    /**
     * kind picks the branch in run() and target is cast to that branch's type, so a kind paired with a
     * target of another class fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    /**
     * Arguments come target first, then kind, which is the reverse of the field order.
     */
    public RunnableDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Acts only if the lock is still held when the timeout fires. It logs at error level and
     * releases once; if the lock is still held after that, refCount is forced to 1 and reset() is
     * called. Everything runs under wakeLockHolder.lock, so the held checks and the release cannot
     * interleave with other code holding that lock.
     */
    private final void forceReleaseWakeLock() {
        WakeLockHolder wakeLockHolder = (WakeLockHolder) this.target;
        synchronized (wakeLockHolder.lock) {
            if (wakeLockHolder.isHeld()) {
                Log.e("WakeLock", String.valueOf(wakeLockHolder.tag).concat(" ** IS FORCE-RELEASED ON TIMEOUT **"));
                wakeLockHolder.release();
                if (wakeLockHolder.isHeld()) {
                    wakeLockHolder.refCount = 1;
                    wakeLockHolder.reset();
                }
            }
        }
    }

    /**
     * Runs under the holder's lock. A null pendingCall means nothing is pending, and the step does
     * nothing. The field is not cleared here, so the same call may be cancelled again.
     */
    private final void cancelPendingCall() {
        PendingCallHolder pendingCallHolder = (PendingCallHolder) this.target;
        synchronized (pendingCallHolder.lock) {
            CancellableCall cancellableCall = pendingCallHolder.pendingCall;
            if (cancellableCall != null) {
                cancellableCall.cancel();
            }
        }
    }

    @Override
    public final void run() {
        Object pendingValue;
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            // Calls the static n on the target and swallows exactly two failures, matched by
            // message text: an IllegalStateException raised after onSaveInstanceState, and a
            // NullPointerException from a null FragmentHostCallback handler. Any other message on
            // either exception type is rethrown.
            case 0:
                try {
                    m_2.n((m_2) target);
                    return;
                } catch (IllegalStateException e) {
                    if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                        throw e;
                    }
                    return;
                } catch (NullPointerException e) {
                    if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                        throw e;
                    }
                    return;
                }
            // Marks the drawable as animating, then invalidates it so the next draw uses that
            // state.
            case 1:
                drawable.AnimatedArrowDrawable animatedArrowDrawable = (drawable.AnimatedArrowDrawable) target;
                animatedArrowDrawable.setAnimating(true);
                animatedArrowDrawable.invalidateSelf();
                return;
            // Clears the stored hover runnable before refreshing the drawable state.
            case 2:
                w1_2 widget = (w1_2) target;
                widget.resolveHoverRunnable = null;
                widget.drawableStateChanged();
                return;
            case 3:
                // Toolbar.showOverflowMenu() makes both null checks itself; the copy read the
                // Toolbar's hidden menu view and its presenter.
                Toolbar toolbar = (Toolbar) target;
                if (toolbar != null) {
                    toolbar.showOverflowMenu();
                    return;
                }
                return;
            // One autoscroll frame. It returns at once when not running. It reposts itself through
            // postOnAnimation while the ramp-down has not run out and shouldAnimate() holds;
            // otherwise it clears running.
            case 4:
                autoscroll.SmoothScroller smoothScroller = (autoscroll.SmoothScroller) target;
                if (!smoothScroller.running) {
                    return;
                }
                // A pending restart stamps a fresh start: startTime and deltaTime become now,
                // stopTime -1 marks that no stop is requested, and stopValue is set to 0.5.
                if (smoothScroller.restartPending) {
                    smoothScroller.restartPending = false;
                    autoscroll.ScrollAnimation restartAnimation = smoothScroller.animation;
                    restartAnimation.getClass();
                    long currentAnimationTimeMillis = AnimationUtils.currentAnimationTimeMillis();
                    restartAnimation.startTime = currentAnimationTimeMillis;
                    restartAnimation.stopTime = -1L;
                    restartAnimation.deltaTime = currentAnimationTimeMillis;
                    restartAnimation.stopValue = 0.5f;
                }
                autoscroll.ScrollAnimation scrollAnimation = smoothScroller.animation;
                long stopTime = scrollAnimation.stopTime;
                // The animation counts as over only if a stop time was set (greater than 0) and
                // now is past it by rampDownDuration ms. For example, stopTime 1000 with
                // rampDownDuration 500 ends it once the clock passes 1500.
                if (!(stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() > stopTime + ((long) scrollAnimation.rampDownDuration)) && smoothScroller.shouldAnimate()) {
                    // On the first scrolling frame, any touch gesture in progress on the target is
                    // cancelled with a synthetic ACTION_CANCEL event, which is recycled after
                    // dispatch.
                    if (smoothScroller.swipeStarted) {
                        smoothScroller.swipeStarted = false;
                        long uptimeMillis = SystemClock.uptimeMillis();
                        MotionEvent event = MotionEvent.obtain(uptimeMillis, uptimeMillis, MotionEvent.ACTION_CANCEL, 0.0f, 0.0f, 0);
                        smoothScroller.target.onTouchEvent(event);
                        event.recycle();
                    }
                    long lastTime = scrollAnimation.deltaTime;
                    // deltaTime holds the time of the previous frame, and 0 means start was never
                    // stamped.
                    if (lastTime == 0) {
                        throw new RuntimeException("Cannot compute scroll delta before calling start()");
                    }
                    long now = AnimationUtils.currentAnimationTimeMillis();
                    float value = scrollAnimation.valueAt(now);
                    long elapsed = now - lastTime;
                    scrollAnimation.deltaTime = now;
                    // The scroll amount is elapsed ms × (4v − 4v²) × targetVelocity, where v is
                    // the animation value. The middle factor is 0 at v = 0 or 1 and peaks at 1
                    // when v = 0.5; for example, 16 ms at v 0.5 with targetVelocity 2 scrolls by
                    // 32. The cast truncates toward zero.
                    ListViewCompat.scrollListBy(smoothScroller.scrollTarget, (int) (elapsed * (value * 4.0f + -4.0f * value * value) * scrollAnimation.targetVelocity));
                    ViewCompat.postOnAnimation(smoothScroller.target, this);
                    return;
                }
                // Reached when the ramp-down has run out or shouldAnimate() is false. Clearing
                // running makes any later run of this instance return at once.
                smoothScroller.running = false;
                return;
            case 5:
                ((DragHelper) target).setDragState(0);
                return;
            // Takes the pending value and stores y_2.NOT_SET back in one locked step. setValue() then runs
            // outside the lock.
            case 6:
                synchronized (((androidx.lifecycle.y_2) target).dataLock) {
                    pendingValue = ((androidx.lifecycle.y_2) target).pendingData;
                    ((androidx.lifecycle.y_2) target).pendingData = androidx.lifecycle.y_2.NOT_SET;
                }
                ((androidx.lifecycle.y_2) target).setValue(pendingValue);
                return;
            // Sets the scroll state to idle before populate() runs on the same pager.
            case 7:
                ViewPager viewPager = (ViewPager) target;
                androidx.viewpager.widget.PagerInternals.setScrollState(viewPager, ViewPager.SCROLL_STATE_IDLE);
                androidx.viewpager.widget.PagerInternals.populate(viewPager);
                return;
            // Registers the manager as a listener on its own lifecycle, at whatever time this
            // runnable is run.
            case 8:
                com.bumptech.glide.p_2 manager = (com.bumptech.glide.p_2) target;
                manager.lifecycle.addListener(manager);
                return;
            // Runs until its thread is interrupted, so it needs a thread of its own. An interrupt
            // re-sets the interrupt flag and ends the loop.
            case 9:
                cleanup.ReferenceCleaner cleaner = (cleanup.ReferenceCleaner) target;
                cleaner.getClass();
                while (true) {
                    try {
                        // remove() blocks until a reference is enqueued, and each reference is
                        // handed to clean() in turn.
                        cleaner.clean((cleanup.CleanableReference) cleaner.queue.remove());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 10:
                ((DeferredAction) target).perform();
                return;
            // Logs "No response" only when fail() returns true. Either result ends the branch.
            case 11:
                if (((PendingRpc) target).fail(new IOException("TIMEOUT"))) {
                    Log.w("Rpc", "No response");
                    return;
                }
                return;
            // Calls checkOnWorkerThread() before anything else. It then logs the move to the
            // background, sets the inBackground preference, and logs event "_ab" with "auto", the
            // transition's eventTime and an empty bundle. Each component gets its check call
            // before it is used.
            case 12:
                BackgroundTransition transition = (BackgroundTransition) target;
                ObjectHolder objectHolder = transition.holder;
                long eventTime = transition.eventTime;
                ((SessionManager) objectHolder.value).checkOnWorkerThread();
                AnalyticsLogger analyticsLogger = ((AnalyticsService) ((SessionManager) objectHolder.value).service).logger;
                AnalyticsService.checkLogger(analyticsLogger);
                analyticsLogger.verbose.log("Application going to the background");
                AnalyticsPreferences preferences = ((AnalyticsService) ((SessionManager) objectHolder.value).service).preferences;
                AnalyticsService.checkPreferences(preferences);
                preferences.inBackground.set(true);
                Bundle bundle = new Bundle();
                // Only when config.isEnabled() is false is the engagement timer cancelled and
                // engagement updated with the transition's elapsedTime.
                if (!((AnalyticsService) ((SessionManager) objectHolder.value).service).config.isEnabled()) {
                    EngagementTracker engagementTracker = ((SessionManager) objectHolder.value).engagementTracker;
                    long elapsedTime = transition.elapsedTime;
                    engagementTracker.timer.cancel();
                    ((SessionManager) objectHolder.value).engagementTracker.update(elapsedTime, false, false);
                }
                EventLogger eventLogger = ((AnalyticsService) ((SessionManager) objectHolder.value).service).eventLogger;
                AnalyticsService.checkEventLogger(eventLogger);
                eventLogger.logEvent(eventTime, bundle, "auto", "_ab");
                return;
            case 13:
                forceReleaseWakeLock();
                return;
            case 14:
                cancelPendingCall();
                return;
            // Clears posted first, so schedule() is free to post this runnable again.
            case 15:
                SettleRunnable settleRunnable = (SettleRunnable) target;
                settleRunnable.posted = false;
                DragHelper dragHelper = ((BottomSheetBehavior) settleRunnable.behavior).M;
                // While the drag helper reports that settling continues, the step reschedules with
                // the same targetState. A null helper skips straight to the check on L.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    settleRunnable.schedule(settleRunnable.targetState);
                    return;
                }
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) settleRunnable.behavior;
                // Once settling has ended, C(targetState) is applied only when L equals 2; any
                // other value does nothing.
                if (bottomSheetBehavior.L == 2) {
                    bottomSheetBehavior.C(settleRunnable.targetState);
                    return;
                }
                return;
            // Shows the soft keyboard for this view with SHOW_IMPLICIT, so the request is marked
            // implicit rather than asked for explicitly by the user.
            case 16:
                View view = (View) target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
                return;
            // Handles each pack directory that can be listed (listFiles() non-null): it prunes the
            // directory, marks the latest version as stale when that differs from versionSource's
            // current version, then prunes each child. A failed marker write is only logged, and
            // the loop goes on.
            case 17:
                AssetPackStorage storage = (AssetPackStorage) target;
                for (File file : (ArrayList<File>) storage.listPackDirectories()) {
                    if (file.listFiles() != null) {
                        AssetPackStorage.pruneDirectory(file);
                        long version = AssetPackStorage.latestVersion(file, false);
                        // For example, a current version of 5 with a latest version of 4 writes an
                        // empty marker at <pack>/4/stale.tmp.
                        if (storage.versionSource.currentVersion() != version) {
                            File marker = new File(new File(file, String.valueOf(version)), "stale.tmp");
                            try {
                                marker.createNewFile();
                            } catch (IOException e) {
                                AssetPackStorage.logger.error("Could not write staleness marker.");
                            }
                        }
                        for (File child : file.listFiles()) {
                            AssetPackStorage.pruneDirectory(child);
                        }
                    }
                }
                return;
            // Maps each installed pack that has an "assets" directory to its packInfo and hands
            // the map to the loader. The returned task then gets two listeners, each wrapped with
            // an executor from executorProvider: a TaskListener over the storage, and
            // GlobalOptions.INSTANCE.
            case 18:
                AssetPackManager assetPackManager = (AssetPackManager) target;
                Object loader = ((provider.LazyProvider) assetPackManager.loaderProvider).get();
                AssetPackStorage packStorage = assetPackManager.storage;
                packStorage.getClass();
                HashMap packInfos = new HashMap();
                logging.Logger storageLogger = AssetPackStorage.logger;
                HashMap locations = new HashMap();
                // An IOException while scanning ends the loop early. Locations found before it are
                // kept and still reported.
                try {
                    Iterator dirs = ((ArrayList<File>) packStorage.listPackDirectories()).iterator();
                    while (dirs.hasNext()) {
                        File packDir = (File) dirs.next();
                        AssetLocation assetLocation = null;
                        String packPath = packStorage.packPath(packDir.getName());
                        // A null packPath or a missing assets directory leaves assetLocation null,
                        // so that pack is skipped. Only the missing-directory case is logged.
                        if (packPath != null) {
                            File assetsDir = new File(packPath, "assets");
                            if (assetsDir.isDirectory()) {
                                assetLocation = new AssetLocation(packPath, assetsDir.getCanonicalPath());
                            } else {
                                storageLogger.error("Failed to find assets directory: %s", assetsDir);
                            }
                        }
                        if (assetLocation != null) {
                            locations.put(packDir.getName(), assetLocation);
                        }
                    }
                } catch (IOException e) {
                    storageLogger.error("Could not process directory while scanning installed packs: %s", e);
                }
                // Only the names of packs that got a location are looked up. The AssetLocation
                // values themselves are not passed on.
                Iterator names = locations.keySet().iterator();
                while (names.hasNext()) {
                    String packName = (String) names.next();
                    packInfos.put(packName, packStorage.packInfo(packName));
                }
                AssetPackLoader assetPackLoader = (AssetPackLoader) loader;
                androidx.emoji2.text.t_2 task = assetPackLoader.load(packInfos);
                provider.LazyProvider executorProvider = (provider.LazyProvider) assetPackManager.executorProvider;
                Executor executor = (Executor) executorProvider.get();
                // Both listeners share the same task, and each add is followed by a call to j().
                TaskListener listener = new TaskListener(packStorage, 4);
                ListenerQueue queue = (ListenerQueue) task.c;
                queue.add(new ExecutorListener(executor, listener));
                task.j();
                Executor executor2 = (Executor) executorProvider.get();
                GlobalOptions globalOptions = GlobalOptions.INSTANCE;
                ListenerQueue queue2 = (ListenerQueue) task.c;
                queue2.add(new ExecutorListener(executor2, globalOptions));
                task.j();
                return;
            case 20:
                com.kaopiz.kprogresshud.SpinView spinner = (com.kaopiz.kprogresshud.SpinView) target;
                // Rotates 30 degrees per tick and wraps, so 330 + 30 becomes 0. It reposts every frameTime
                // ms while needToUpdateView is set.
                float rotation = spinner.rotateDegrees + 30.0f;
                spinner.rotateDegrees = rotation;
                spinner.rotateDegrees = rotation < 360.0f ? rotation : rotation - 360.0f;
                spinner.invalidate();
                // Once needToUpdateView is cleared, the loop stops after the current tick.
                if (spinner.needToUpdateView) {
                    spinner.postDelayed(this, spinner.frameTime);
                    return;
                }
                return;
            case 21:
                ((ContainerActivity) target).backPressedOnce = false;
                return;
            case 22:
                // Needs a non-empty products list, because removing index size - 1 from an empty
                // list throws.
                ChildCategoryFragment childCategoryFragment = (ChildCategoryFragment) target;
                // Drop the loading row that the scroll listener appended.
                childCategoryFragment.products.remove(childCategoryFragment.products.size() - 1);
                // The new size is both the removed row's adapter position and the next offset. For
                // example, 21 rows with the loading row last leave 20: removal is notified at 20
                // and loading resumes from offset 20. loading is cleared last, so another page can
                // then be requested.
                int size = childCategoryFragment.products.size();
                childCategoryFragment.productAdapter.notifyItemRemoved(size);
                Log.d("Mube App", "scrollPosition = " + size);
                Log.d("Mube App", "currentSize = " + size);
                childCategoryFragment.offset = size;
                childCategoryFragment.loadProducts(childCategoryFragment.parentCategory.id);
                childCategoryFragment.productAdapter.notifyDataSetChanged();
                childCategoryFragment.loading = false;
                return;
            // Scrolls by the negative of the current offsets, which smoothly brings the view back
            // to (0, 0); at scrollY 800 it scrolls by -800.
            case 23:
                NestedScrollView nestedScrollView = ((ProductDetailsActivity) target).scrollView;
                nestedScrollView.smoothScrollBy(0 - nestedScrollView.getScrollX(), 0 - nestedScrollView.getScrollY());
                return;
            case 24:
                NestedScrollView nestedScrollView2 = ((ProductDetailsActivityFromIntent) target).scrollView;
                nestedScrollView2.smoothScrollBy(0 - nestedScrollView2.getScrollX(), 0 - nestedScrollView2.getScrollY());
                return;
            // Same paging step as case 22, keyed by category.id instead of parentCategory.id.
            case 25:
                ProductListFragment productListFragment = (ProductListFragment) target;
                productListFragment.products.remove(productListFragment.products.size() - 1);
                int listSize = productListFragment.products.size();
                productListFragment.productAdapter.notifyItemRemoved(listSize);
                Log.d("Mube App", "scrollPosition = " + listSize);
                Log.d("Mube App", "currentSize = " + listSize);
                productListFragment.offset = listSize;
                productListFragment.loadProducts(productListFragment.category.id);
                productListFragment.productAdapter.notifyDataSetChanged();
                productListFragment.loading = false;
                return;
            // A logged-in user goes through checkSameDeviceLogin, and its
            // UnsupportedEncodingException is rethrown unchecked. Otherwise an empty saved
            // language leads to CountrySelectActivity and any other value to ContainerActivity,
            // and the splash finishes.
            case 26:
                SplashActivity splashActivity = (SplashActivity) target;
                // getClass() here only throws NullPointerException when session is null, since the
                // UserSession methods used are static.
                splashActivity.session.getClass();
                if (UserSession.isLoggedIn()) {
                    try {
                        SplashActivity.checkSameDeviceLogin((SplashActivity) target);
                        return;
                    } catch (UnsupportedEncodingException e) {
                        throw new RuntimeException(e);
                    }
                } else {
                    splashActivity.session.getClass();
                    splashActivity.startActivity(UserSession.getSavedLanguage().isEmpty() ? new Intent(splashActivity, CountrySelectActivity.class) : new Intent(splashActivity, ContainerActivity.class));
                    splashActivity.finish();
                    return;
                }
            case 27:
                ((CardEntryActivity) target).findViewById(R.id.progress_bar).setVisibility(View.GONE);
                return;
            // Every kind outside 0–18 and 20–27, 19 included, lands here and needs a
            // PreAuthCompleteOrCancelActivity target.
            default:
                ((PreAuthCompleteOrCancelActivity) target).findViewById(R.id.progress_bar).setVisibility(View.GONE);
                return;
        }
    }
}
