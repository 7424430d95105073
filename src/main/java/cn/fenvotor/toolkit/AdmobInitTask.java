/*
 * Starts the Mobile Ads SDK on a background thread and, once the SDK reports that initialization
 * is done, calls FunctionLibrary.onInitializationComplete. Nothing starts when no activity is
 * available, and any exception is swallowed, so a failure produces no completion notice.
 */
package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import org.cocos2dx.cpp.AppActivity;

public class AdmobInitTask extends AsyncTask<Void, Integer, Void> {

    @Override
    protected Void doInBackground(Void... params) {
        try {
            AppActivity activity = FunctionLibrary.getAppActivity();
            if (activity != null) {
                /* 初始化Admob服务 */
                MobileAds.initialize(
                        activity,
                        new OnInitializationCompleteListener() {
                            // The status argument is ignored, so the notice goes out without
                            // checking each adapter's own initialization state.
                            @Override
                            public void onInitializationComplete(InitializationStatus initializationStatus) {
                                /* 完成Admob服务的初始化后, 通知FunctionLibrary */
                                FunctionLibrary.onInitializationComplete();
                            }
                        }
                );
            }
        } catch (Exception e) {
        }
        return null;
    }
}
