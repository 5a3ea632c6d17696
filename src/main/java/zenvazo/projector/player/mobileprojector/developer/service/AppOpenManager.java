/*
 * Shows an AdMob app-open ad each time the app comes to the foreground. The constructor publishes
 * itself as the static instance and registers for both activity callbacks and process lifecycle
 * events. The activity callbacks keep currentActivity pointing at the latest started or resumed
 * screen. On a process ON_START, onStart shows the held appOpenAd, or calls fetchAd when none is
 * held; fetchAd's callback then stores or clears appOpenAd. At most one ad is held at a time, and
 * the static isShowingAd blocks onStart while true.
 */
package zenvazo.projector.player.mobileprojector.developer.service;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.HashSet;
import java.util.Set;

import ads.AdsManager;
import ads.AppOpenAdListener;

/**
 * Keeps an AdMob app-open ad ready and shows it when the app comes to the foreground, except on
 * the screens listed in skippedActivities. AppOpenManager_LifecycleAdapter delivers ON_START.
 */
public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    public static AppOpenManager instance;
    public static boolean isShowingAd = false;
    /**
     * Entries are compared with ComponentName.toString(), so they must use its
     * ComponentInfo{package/class} form.
     */
    public static final Set<String> skippedActivities = new HashSet<>();

    public c5.a appOpenAd;
    public Activity currentActivity;

    public AppOpenManager(Application application) {
        instance = this;
        // Both registrations must happen before any activity starts, or currentActivity stays null
        // and onStart does nothing.
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Loads an app-open ad for the next foreground, unless one is held or no unit is configured.
     */
    public void fetchAd() {
        // With an ad held, no activity, or an empty unit list, nothing is requested.
        if (appOpenAd != null || currentActivity == null || AdsManager.config.adMob.appOpenId.isEmpty()) {
            return;
        }
        // adMobAppOpenIndex must be within the list's bounds, or get throws. It is not advanced
        // here.
        String unitId = AdsManager.config.adMob.appOpenId.get(AdsManager.adMobAppOpenIndex);
        // The callback's b stores its argument as the held ad, and its a clears appOpenAd.
        c5.a.a(currentActivity, unitId, new a5.f_2(new a5.f_2.a()), 1, new c5.a.a_2() {
            @Override
            public void b(Object loaded) {
                appOpenAd = (c5.a) loaded;
            }

            @Override
            public void a(a5.m_2 error) {
                appOpenAd = null;
            }
        });
    }

    /**
     * Process-level ON_START arrives when the app as a whole enters the foreground, not on every
     * activity start.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The skipped check uses the activity in front at that moment.
        if (isShowingAd || currentActivity == null
                || skippedActivities.contains(currentActivity.getComponentName().toString())) {
            return;
        }
        if (appOpenAd == null) {
            // With nothing held, this foreground only starts a request, so an ad can show at the
            // next one.
            fetchAd();
            return;
        }
        // The listener is attached before c is called with the activity.
        appOpenAd.b(new AppOpenAdListener(this));
        appOpenAd.c(currentActivity);
    }

    public void onNetworkAvailable() {
        fetchAd();
    }

    public void onAdDismissed() {
        fetchAd();
    }

    public void onGreedyAdClosed() {
        isShowingAd = false;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Set on both start and resume, so it tracks the screen most recently brought forward.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared only when the tracked activity itself is destroyed, so destroying a background
        // screen keeps the reference.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    /**
     * What the app-open flow reports to.
     */
    public interface AdListener {
    }

    public interface OnCompleteListener extends AdListener {
        /**
         * Called with no arguments once the app-open flow is over.
         */
        void onComplete();
    }
}
