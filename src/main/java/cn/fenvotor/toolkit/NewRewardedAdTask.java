package cn.fenvotor.toolkit;

import android.os.AsyncTask;

import com.google.android.gms.ads.h.b_2;

import org.cocos2dx.cpp.AppActivity;

public class NewRewardedAdTask extends AsyncTask<String, Integer, b_2> {
    
    @Override
    protected b_2 doInBackground(String... param)  {
        
        b_2 ad = null;
        
        try {
            final AppActivity appActivity = FunctionLibrary.getAppActivity();
            if (appActivity != null) {
                
                String adUnitId = param[0];
    
                ad = new b_2(appActivity, adUnitId);
                    
            }
        } catch(Exception e) {
        }
        
        return ad;
        
    }

    @Override
    protected void onPostExecute(b_2 ad) {
        FunctionLibrary.onNewRewardedAdComplete(ad);
    }
    
}
