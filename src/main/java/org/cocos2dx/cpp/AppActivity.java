/*
 * Forwards the Cocos2d-x activity's lifecycle to the static FunctionLibrary: init on create, pause
 * and resume, exit on destroy, and sign-in results filtered by FunctionLibrary.getSignCode().
 */
package org.cocos2dx.cpp;

import android.content.Intent;
import android.os.Bundle;

import cn.fenvotor.toolkit.FunctionLibrary;

import org.cocos2dx.lib.Cocos2dxActivity;

public class AppActivity extends Cocos2dxActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FunctionLibrary.init(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FunctionLibrary.getSignCode()) {
            FunctionLibrary.onSignInResult(data);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        FunctionLibrary.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FunctionLibrary.resume();
    }

    @Override
    protected void onDestroy() {
        // onGameExit runs before super.onDestroy(), so FunctionLibrary lets go of the activity and
        // its helpers before the base class tears the activity down, as StartAndExitTest checks.
        FunctionLibrary.onGameExit();
        super.onDestroy();
    }
}
