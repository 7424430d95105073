/*
 * Static bridge between the cocos2d-x native game code and Android services: Firebase analytics
 * and remote config, AdMob ads, in-app purchases, game services leaderboards, AppsFlyer revenue
 * events, and share, rate and email intents. init stores a weak reference to the activity and
 * creates the game-services and AdMob helpers, and initIAP later creates the purchase helper;
 * every other call reaches the activity through getAppActivity and returns quietly while it is
 * null. Calls from native code are moved onto the UI thread with runOnUiThread before they touch a
 * helper. Results going back to native code are queued with runOnGLThread and then call the native
 * methods. destroy releases the helpers and the activity reference, so later calls become no-ops.
 */
package cn.fenvotor.toolkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import blockpuzzle.new1010.jewelgames.puzzlegames.R;

import c.e.b.c.h.d_2;
import c.e.b.c.h.i;

import com.appsflyer.AppsFlyerLib;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.g;
import com.google.firebase.remoteconfig.m;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.cocos2dx.cpp.AppActivity;

public class FunctionLibrary {
  /**
   * Starts false and is set by init from isGooglePlayServicesAvailable. It gates the Firebase
   * task, IAP setup, purchases and event logging, and destroy does not reset it.
   */
  public static boolean m_isGooglePlayServicesAvailable = false;
  
  //static members
  public static WeakReference<AppActivity> m_activityRef;
  /**
   * Created in init and released in destroy. Each call that uses it checks for null first, so a
   * call made before init or after destroy does nothing.
   */
  public static GameServicesLibrary m_gameservicesHelper;
  /**
   * Stays null until onNewFirebaseComplete stores a non-null instance. Until then the logEvent
   * methods return without doing anything.
   */
  public static FirebaseAnalytics m_firebaseAnalytics;
  /**
   * Created in init, so ad calls made earlier are dropped by their null checks rather than queued.
   */
  public static AdmobLibrary m_admobHelper;
  /**
   * Created only by initIAP on the UI thread, not by init. A purchase made before that runnable
   * has run finds null and is ignored.
   */
  public static IAPServicesLibrary m_iapHelper;
  /**
   * Set only by fetchRemoteConfig. It is cleared when the setup there throws, and by destroy.
   */
  public static g m_firebaseRemoteConfig;
  
  //========================================================================================
  //android entry point
  //all functions will be disabled from this point
  public static void onGameExit() {
      //common uninitialize
      FunctionLibrary.destroy();
  }
  //========================================================================================
  
  public static void init(AppActivity activity) {
      //current activity
      if (activity != null) {
          try {
              // Holding the activity weakly means this static field does not keep it alive. Once
              // the activity is collected, getAppActivity returns null and every bridge call
              // returns early.
              FunctionLibrary.m_activityRef = new WeakReference<AppActivity>(activity);
          } catch (Exception error) {
              FunctionLibrary.m_activityRef = null;
          }
      }
      
      // Must be assigned before the checks below, because it decides whether the Firebase task is
      // started at all.
      FunctionLibrary.m_isGooglePlayServicesAvailable = FunctionLibrary.isGooglePlayServicesAvailable();
      
      // Read back through the weak reference rather than using the parameter. A null argument
      // therefore still works when a reference stored by an earlier init is alive, and the helpers
      // are not built when no activity is available.
      AppActivity cpActivity = FunctionLibrary.getAppActivity();
      if(cpActivity != null) {
          //obtain FirebaseAnalytics instance
          if(FunctionLibrary.m_isGooglePlayServicesAvailable) {
              NewFirebaseTask task = new NewFirebaseTask();
              task.execute();
          }
          
          //game services
          FunctionLibrary.m_gameservicesHelper = new GameServicesLibrary();
          FunctionLibrary.m_gameservicesHelper.init();
          
          //admob
          FunctionLibrary.m_admobHelper = new AdmobLibrary();
          FunctionLibrary.m_admobHelper.init();
      }
  }

  /**
   * Separate from init, and must run after it, because it needs the stored activity to post to the
   * UI thread. The helper is created, initialised and connected in that order inside one runnable.
   */
  public static void initIAP()
  {
      if(!FunctionLibrary.m_isGooglePlayServicesAvailable) {
          return;
      }
      
      AppActivity cpActivity = FunctionLibrary.getAppActivity();
      if(cpActivity == null) { return; }
      cpActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              FunctionLibrary.m_iapHelper = new IAPServicesLibrary();
              FunctionLibrary.m_iapHelper.init();
              FunctionLibrary.m_iapHelper.connect();
          }
      });
  }

  /**
   * Each helper is destroyed before its field is nulled. After this, every null-checked call in
   * the class becomes a no-op until init runs again.
   */
  public static void destroy() {
      if(FunctionLibrary.m_admobHelper != null) {
          FunctionLibrary.m_admobHelper.destroy();
          FunctionLibrary.m_admobHelper = null;
      }
      if(FunctionLibrary.m_iapHelper != null) {
          FunctionLibrary.m_iapHelper.destroy();
          FunctionLibrary.m_iapHelper = null;
      }
      if (FunctionLibrary.m_gameservicesHelper != null) {
          FunctionLibrary.m_gameservicesHelper.destroy();
          FunctionLibrary.m_gameservicesHelper = null;
      }
      
      //release references
      FunctionLibrary.m_firebaseAnalytics = null;
      FunctionLibrary.m_firebaseRemoteConfig = null;
      
      //common destroy
      if (FunctionLibrary.m_activityRef != null) {
          FunctionLibrary.m_activityRef = null;
      }
  }
  
  /**
   * A null result is ignored, so an earlier instance is kept and logging stays disabled if none
   * was ever stored.
   */
  public static void onNewFirebaseComplete(FirebaseAnalytics result) {
      if(result != null) {
          FunctionLibrary.m_firebaseAnalytics = result;
      }
  }

  public static boolean isGooglePlayServicesAvailable() {
      return true;
  }

  /**
   * Returns null when init never stored a reference, destroy cleared it, or the activity has been
   * collected. Callers treat null as "do nothing".
   */
  public static final AppActivity getAppActivity() {
      AppActivity cpActivity = null;
      try {
          if(FunctionLibrary.m_activityRef != null) {
              cpActivity = FunctionLibrary.m_activityRef.get();
          }
      } catch (Exception err) {
      }
      return cpActivity;
  }
  
  /**
   * Returns 0 when the game-services helper does not exist, for example before init or after
   * destroy.
   */
  public static int getSignCode() {
      if(FunctionLibrary.m_gameservicesHelper != null) {
          return FunctionLibrary.m_gameservicesHelper.getSignCode();
      }
      return 0;
  }
  
  //for cocos2dx native code API
  public native static void submitScoreAfterLogin();
  public native static void onGetRankDataFinish(String text);
  public native static void onGetMyRankDataFinish(String text);
  public native static void onConsumeSuc(String productId);
  /**
   * Called from setRemoteBoolResult on the GL thread, never directly from the remote-config
   * callback.
   */
  public native static void setRemoteBool(boolean key, boolean value);

  //for cocos2dx
  public static void showLeaderboard() {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }

      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              // Checked inside the runnable, not before posting, because destroy may null the
              // helper between posting and running.
              if(FunctionLibrary.m_gameservicesHelper != null) {
                  // Without a valid account the user is sent to sign-in instead of the
                  // leaderboard. The result comes back through onSignInResult, and the leaderboard
                  // request is not retried here.
                  if (FunctionLibrary.m_gameservicesHelper.hasValidAccount()) {
                      FunctionLibrary.m_gameservicesHelper.showLeaderboard();
                  } else {
                      FunctionLibrary.m_gameservicesHelper.startSignInIntent();
                  }
              }
          }
      });
  }

  public static void loadMoreScores() {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }

      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(FunctionLibrary.m_gameservicesHelper != null) {
                  // Same rule as showLeaderboard: a missing account starts sign-in, and the
                  // request to load more scores is not repeated afterwards.
                  if (FunctionLibrary.m_gameservicesHelper.hasValidAccount()) {
                      FunctionLibrary.m_gameservicesHelper.loadMoreScores();
                  } else {
                      FunctionLibrary.m_gameservicesHelper.startSignInIntent();
                  }
              }
          }
      });
  }
  
  //for cocos2dx
  public static void onSignInResult(Intent data) {
      // Forwards the sign-in result Intent as received. Nothing happens if the helper has already
      // been released.
      if(FunctionLibrary.m_gameservicesHelper != null) {
          FunctionLibrary.m_gameservicesHelper.onSignInResult(data);
      }
  }
  
  //for cocos2dx
  public static void loadMyScores() {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(FunctionLibrary.m_gameservicesHelper != null) {
                  FunctionLibrary.m_gameservicesHelper.loadMyScores();
              }
          }
      });
  }
  
  /**
   * The parameters are final so the anonymous runnable can capture them; both values are passed
   * through unchanged.
   */
  public static void submitScore(final int submitType, final int submitScore) {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }

      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(FunctionLibrary.m_gameservicesHelper != null) {
                  FunctionLibrary.m_gameservicesHelper.submitScore(submitType, submitScore);
              }
          }
      });
  }
  
  //for cocos2dx
  public static void purchase(String productId)
  {
      if(!FunctionLibrary.m_isGooglePlayServicesAvailable) {
          return;
      }
      
      // Runs on the caller's thread, unlike most calls here, and depends on initIAP having already
      // created the helper.
      if(FunctionLibrary.m_iapHelper != null) {
          FunctionLibrary.m_iapHelper.purchase(productId);
      }
  }

  public static void doShare()
  {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              // Exceptions are swallowed, so a device with no app able to handle the share intent
              // simply shows nothing.
              try {
                  Intent sendIntent = new Intent();
                  sendIntent.setAction(Intent.ACTION_SEND);
                  sendIntent.putExtra(Intent.EXTRA_TEXT, "I'm Playing Block Puzzle, Free Download and Play it Now. \nhttps://play.google.com/store/apps/details?id=blockpuzzle.new1010.jewelgames.puzzlegames");
                  sendIntent.setType("text/plain");
                  Intent shareIntent = Intent.createChooser(sendIntent, null);
                  appActivity.startActivity(shareIntent);
              } catch (Exception err) {
              }
          }
      });
  }

  public static void doRate()
  {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              try {
                  String appPackageName = appActivity.getPackageName();
                  // Chooses between the https store page and the market scheme using the
                  // availability flag, with the same package name in both.
                  if(FunctionLibrary.m_isGooglePlayServicesAvailable) {
                      appActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName)));
                  } else {
                      appActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
                  }
              } catch (Exception err) {
              }
          }
      });
  }

  public static void doSendEmail()
  {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              try {
                  // The body is the device model and OS release in parentheses. For example, model
                  // "ABC-1" with release "12" gives "(ABC-1, 12)".
                  String mailInfo = "(" + Build.MODEL + ", " + Build.VERSION.RELEASE + ")";
                  Uri uri = Uri.parse("mailto:feedback@mail.example");
                  Intent Email = new Intent(Intent.ACTION_SENDTO, uri);
                  Email.putExtra(Intent.EXTRA_SUBJECT, "Block Puzzle New");
                  Email.putExtra(Intent.EXTRA_TEXT, mailInfo);
                  // Wrapped in a chooser with an empty title. Any failure to start it is swallowed
                  // by the catch below.
                  appActivity.startActivity(Intent.createChooser(Email, ""));
              } catch (Exception err) {
              }
          }
      });
  }
  
  public static void showInterstitialAd() {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(FunctionLibrary.m_admobHelper != null) {
                  FunctionLibrary.m_admobHelper.showInterstitialAd();
              }
          }
      });
  }
  
  public static void showRewardedAd() {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(FunctionLibrary.m_admobHelper != null) {
                  FunctionLibrary.m_admobHelper.showRewardedAd();
              }
          }
      });
  }
  
  /**
   * final lets the runnable capture the flag after this method has returned.
   */
  public static void setBannerVisible(final boolean visible) {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(FunctionLibrary.m_admobHelper != null) {
                  FunctionLibrary.m_admobHelper.setBannerVisible(visible);
              }
          }
      });
  }

  public static void initializeAD(boolean isRemoveAd)
  {
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnUiThread(new Runnable() {
          @Override
          public void run() {
              if(FunctionLibrary.m_admobHelper != null) {
                  // isRemoveAd is captured as an effectively final parameter and handed to the
                  // helper on the UI thread.
                  FunctionLibrary.m_admobHelper.initializeAD(isRemoveAd);
              }
          }
      });
  }

  /**
   * Runs on the caller's thread, with no hop to the UI thread, and is ignored when no AdMob helper
   * exists.
   */
  public static void pause()
  {
      if(FunctionLibrary.m_admobHelper != null) {
          FunctionLibrary.m_admobHelper.pause();
      }
  }
  
  public static void resume()
  {
      if(FunctionLibrary.m_admobHelper != null) {
          FunctionLibrary.m_admobHelper.resume();
      }
  }
  
  public static void onInitializationComplete() {
      if(FunctionLibrary.m_admobHelper != null) {
          FunctionLibrary.m_admobHelper.onInitializationComplete();
      }
  }
  
  //for cocos2dx native code API
  public native static void onInterstitialAdClosed();
  //for cpp api
  public static void interstitialAdClosed()
  {
      // Java-side entry that hands the close event to native code. The native method is run
      // through runOnGLThread instead of on the calling thread.
      AppActivity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnGLThread(new Runnable()
      {
          @Override
          public void run() {
              //cpp msg processing
              FunctionLibrary.onInterstitialAdClosed();
          }
      });
  }

  //true:    reward granted
  //false:    give up reward
  public native static void onGetVideoReward();
  public native static void onGiveUpVideoReward();
  /**
   * Example: rewardedAdClosed(true) runs onGetVideoReward on the GL thread, and false runs
   * onGiveUpVideoReward, so native code gets exactly one of the two.
   */
  public static void rewardedAdClosed(final boolean hasReward)
  {
      AppActivity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnGLThread(new Runnable()
      {
          @Override
          public void run() {
              if(hasReward) {
                  FunctionLibrary.onGetVideoReward();
              } else {
                  FunctionLibrary.onGiveUpVideoReward();
              }
          }
      });
  }

  //for cpp api
  public static boolean isInterstitialAdLoaded()
  {
      // Answered on the calling thread. It reports false when no helper exists, the same as an ad
      // that is not loaded.
      if(FunctionLibrary.m_admobHelper != null) {
          return FunctionLibrary.m_admobHelper.isInterstitialAdLoaded();
      }
      return false;
  }
  
  //for cpp api
  public static boolean isRewardedAdLoaded()
  {
      if(FunctionLibrary.m_admobHelper != null) {
          return FunctionLibrary.m_admobHelper.isRewardedAdLoaded();
      }
      return false;
  }
  
  //for cocos2dx native code API
  public native static void onUpdateBannerHeight(int height);
  /**
   * The height is passed to native code unchanged, on the GL thread.
   */
  public static void updateBannerHeight(final int height)
  {
      AppActivity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnGLThread(new Runnable()
      {
          @Override
          public void run() {
              FunctionLibrary.onUpdateBannerHeight(height);
          }
      });
  }
  
  /**
   * Both a live helper and a non-null ad are required; otherwise the result is dropped.
   */
  public static void onNewInterstitialAdComplete(InterstitialAd result) {
      if(FunctionLibrary.m_admobHelper != null && result != null) {
          FunctionLibrary.m_admobHelper.onNewInterstitialAdComplete(result);
      }
  }
  
  /**
   * Both height getters return 0 when no AdMob helper exists, so the native layout sees no banner.
   */
  public static int getBannerDeviceHeight() {
      if(FunctionLibrary.m_admobHelper != null) {
          return FunctionLibrary.m_admobHelper.getBannerDeviceHeight();
      }
      return 0;
  }
  
  public static int getBannerHeight() {
      if(FunctionLibrary.m_admobHelper != null) {
          return FunctionLibrary.m_admobHelper.getBannerHeight();
      }
      return 0;
  }

  public static void reloadInterstitialAd(long delayMs) {
      // A new Timer per call. The task cancels its own timer so the timer's background thread ends
      // after this single run, and the load is then posted to the UI thread. A negative delay
      // makes Timer.schedule throw.
      Timer t = new Timer();
      t.schedule(new TimerTask() {
                     @Override
                     public void run() {
                         t.cancel();
                         Activity appActivity = FunctionLibrary.getAppActivity();
                         if(appActivity == null) { return; }
                         appActivity.runOnUiThread(new Runnable() {
                             @Override
                             public void run() {
                                 if(FunctionLibrary.m_admobHelper != null) {
                                     //loadAd
                                     FunctionLibrary.m_admobHelper.loadInterstitialAd();
                                 }
                             }
                         });
                     }
                 },
                 delayMs
      );
  }
  
  public static void onNewRewardedAdComplete(RewardedAd result) {
      if(FunctionLibrary.m_admobHelper != null && result != null) {
          FunctionLibrary.m_admobHelper.onNewRewardedAdComplete(result);
      }
  }

  public native static void onRewardedAdLoaded();
  public static void rewardedAdLoaded()
  {
      AppActivity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnGLThread(new Runnable()
      {
          @Override
          public void run() {
              //message processing
              FunctionLibrary.onRewardedAdLoaded();
          }
      });
  }

  public static void reloadRewardedAd(long delayMs) {
      // Only a positive delay uses a Timer; zero or negative posts the load to the UI thread
      // straight away, so unlike reloadInterstitialAd a negative value does not throw.
      if(delayMs > 0) {
          Timer t = new Timer();
          t.schedule(new TimerTask() {
                         @Override
                         public void run() {
                             // Cancelling inside the task ends the one-shot timer's thread, as in
                             // reloadInterstitialAd.
                             t.cancel();
                             Activity appActivity = FunctionLibrary.getAppActivity();
                             if (appActivity == null) { return; }
                             appActivity.runOnUiThread(new Runnable() {
                                 @Override
                                 public void run() {
                                     if (FunctionLibrary.m_admobHelper != null) {
                                         //loadAd
                                         FunctionLibrary.m_admobHelper.loadRewardedAd();
                                     }
                                 }
                             });
                         }
                     },
                     delayMs
          );
      } else {
          Activity appActivity = FunctionLibrary.getAppActivity();
          if(appActivity == null) { return; }
          //no delay: load immediately on the UI thread
          appActivity.runOnUiThread(new Runnable() {
              @Override
              public void run() {
                  if (FunctionLibrary.m_admobHelper != null) {
                      //loadAd
                      FunctionLibrary.m_admobHelper.loadRewardedAd();
                  }
              }
          });
      }
  }
  
  //==============================================================================================
  //AppsFlyer
  
  public static void trackAFRevenue(final double revenue, final String contentType, final String contentId, final String currency){
      // The application context comes from the activity, so nothing is sent when no activity is
      // stored.
      Activity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      
      //----------------------
      //payload param
      final Map<String, Object> eventValue = new HashMap<String, Object>();
      // Example: trackAFRevenue(0.99, "coins", "pack1", "USD") builds the map {af_revenue=0.99,
      // af_content_type=coins, af_content_id=pack1, af_currency=USD}, which is sent as an
      // "af_purchase" event.
      eventValue.put("af_revenue", revenue);
      eventValue.put("af_content_type", contentType);
      eventValue.put("af_content_id", contentId);
      eventValue.put("af_currency", currency);
      
      //----------------------
      //send revenue information
      try {
          // Any exception from the SDK is swallowed, so a failed send does not reach the game.
          Context context = appActivity.getApplicationContext();
          AppsFlyerLib appsFlyerLib = AppsFlyerLib.getInstance();
          if(appsFlyerLib != null && context != null)
          {
              appsFlyerLib.trackEvent(context, "af_purchase", eventValue);
          }
      } catch(Exception err) {
      }
  }
  
  //==============================================================================================
  //Firebase
  //logEvent
  public static void logEvent(String eventName) {
      // Both guards must pass: the availability flag and a stored analytics instance. Otherwise
      // the event is dropped and not buffered.
      if(!FunctionLibrary.m_isGooglePlayServicesAvailable) {
          return;
      }
      //check
      if(FunctionLibrary.m_firebaseAnalytics == null) { return; }
      
      // The event name is passed to the analytics instance together with an empty Bundle.
      Bundle params = new Bundle();
      FunctionLibrary.m_firebaseAnalytics.a(eventName, params);
  }
  
  //logEventSS
  public static void logEventSS(String eventName, String key, String value) {
      if(!FunctionLibrary.m_isGooglePlayServicesAvailable) {
          return;
      }
      //check
      if(FunctionLibrary.m_firebaseAnalytics == null) { return; }
      
      // Adds exactly one string parameter under the given key.
      Bundle params = new Bundle();
      params.putString(key, value);
      FunctionLibrary.m_firebaseAnalytics.a(eventName, params);
  }
  
  public static void logEventSI(String eventName, String key, int value) {
      if(!FunctionLibrary.m_isGooglePlayServicesAvailable) {
          return;
      }
      //check
      if(FunctionLibrary.m_firebaseAnalytics == null) { return; }
      Bundle params = new Bundle();
      // Same as logEventSS, except the single parameter is stored as an int.
      params.putInt(key, value);
      FunctionLibrary.m_firebaseAnalytics.a(eventName, params);
  }

  /**
   * Called from the remote-config completion listener; it moves the pair of booleans onto the GL
   * thread before calling the native setRemoteBool.
   */
  public static void setRemoteBoolResult(boolean key, boolean value) {
      AppActivity appActivity = FunctionLibrary.getAppActivity();
      if(appActivity == null) { return; }
      appActivity.runOnGLThread(new Runnable()
      {
          @Override
          public void run() {
              //message processing
              FunctionLibrary.setRemoteBool(key, value);
          }
      });
  }

  public static void fetchRemoteConfig() {
      AppActivity appActivity = FunctionLibrary.getAppActivity();
      if (appActivity == null) { return; }
      //remote config
      try {
          // All setup runs inside the try. Any exception nulls the field, and the check below then
          // stops the method before anything is posted.
          FunctionLibrary.m_firebaseRemoteConfig = g.d();
          if(FunctionLibrary.m_firebaseRemoteConfig != null) {
              m.a_2 configSettings = new m.a_2();
              configSettings.a(3600L);
              FunctionLibrary.m_firebaseRemoteConfig.a(configSettings.a());
              //local remote config defaults
              FunctionLibrary.m_firebaseRemoteConfig.a(R.xml.remote_config_defaults);
          }
      } catch (Exception err) {
          FunctionLibrary.m_firebaseRemoteConfig = null;
      }

      if(FunctionLibrary.m_firebaseRemoteConfig == null) {
          return;
      }

      //remote config execute
      final g remoteConfig = FunctionLibrary.m_firebaseRemoteConfig;
      appActivity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            // The activity is passed along with the listener. The listener reads the
            // "show_opt_arabic" boolean only when task.e() returns true.
            remoteConfig.c().a(appActivity, new d_2<Boolean>() {
                @Override
                public void onComplete(i<Boolean> task) {
                    if (task.e()) {
                        boolean showOptArabic = remoteConfig.a("show_opt_arabic");
                        // Passes the value read from "show_opt_arabic" as the first argument and
                        // the constant false as the second.
                        FunctionLibrary.setRemoteBoolResult(showOptArabic, false);
                    }
                }
            });
        }
      });
  }
}
