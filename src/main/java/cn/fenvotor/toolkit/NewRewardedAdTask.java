/*
 * Builds a RewardedAd for an ad unit id off the UI thread, then hands it to
 * FunctionLibrary.onNewRewardedAdComplete on the UI thread; it hands over null when no activity
 * exists or construction throws.
 */
package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.rewarded.RewardedAd;

import org.cocos2dx.cpp.AppActivity;

public class NewRewardedAdTask extends AsyncTask<String, Integer, RewardedAd> {
    
    @Override
    protected RewardedAd doInBackground(String... param)  {
        
        RewardedAd ad = null;
        
        try {
            final AppActivity appActivity = FunctionLibrary.getAppActivity();
            if (appActivity != null) {
                
                // Only the first execute argument is read. Running with no arguments throws here,
                // which is caught, so the callback gets null.
                String adUnitId = param[0];
    
                ad = new RewardedAd(appActivity, adUnitId);
                    
            }
        } catch(Exception e) {
        }
        
        return ad;
        
    }

    @Override
    protected void onPostExecute(RewardedAd ad) {
        FunctionLibrary.onNewRewardedAdComplete(ad);
    }
    
}
