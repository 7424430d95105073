/*
 * Builds an InterstitialAd for the current AppActivity on the AsyncTask worker thread. It then
 * hands the result to FunctionLibrary.onNewInterstitialAdComplete on the main thread; the result
 * is null when there is no activity or construction throws.
 */
package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.InterstitialAd;

import org.cocos2dx.cpp.AppActivity;

public class NewInterstitialAdTask extends AsyncTask<Void, Integer, InterstitialAd> {
    
    @Override
    protected InterstitialAd doInBackground(Void... param)  {
        
        InterstitialAd ad = null;
        
        // Any exception is swallowed, so the completion callback still runs, with null.
        try {
            final AppActivity appActivity = FunctionLibrary.getAppActivity();
            if (appActivity != null) {
                
                ad = new InterstitialAd(appActivity);
                    
            }
        } catch(Exception e) {
        }
        
        return ad;
        
    }

    @Override
    protected void onPostExecute(InterstitialAd ad) {
        FunctionLibrary.onNewInterstitialAdComplete(ad);
    }
    
}
