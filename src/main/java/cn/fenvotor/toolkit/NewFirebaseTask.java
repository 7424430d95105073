/*
 * Creates the FirebaseAnalytics instance for the app activity on a background thread, then hands
 * it to FunctionLibrary.onNewFirebaseComplete on the UI thread.
 */
package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.cocos2dx.cpp.AppActivity;

public class NewFirebaseTask extends AsyncTask<Void, Integer, FirebaseAnalytics> {
    
    @Override
    protected FirebaseAnalytics doInBackground(Void... param)  {
        
        FirebaseAnalytics firebase = null;
        
        try {
            final AppActivity appActivity = FunctionLibrary.getAppActivity();
            if (appActivity != null) {
                firebase = FirebaseAnalytics.getInstance(appActivity);
            }
        } catch(Exception e) {
        }
        
        // This is null when there is no activity or creation throws, and the callback receives
        // that null.
        return firebase;
        
    }

    @Override
    protected void onPostExecute(FirebaseAnalytics firebase) {
        FunctionLibrary.onNewFirebaseComplete(firebase);
    }
    
}
