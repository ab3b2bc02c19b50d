/*
 * Entry activity that finishes duplicate launcher starts and otherwise calls requestPermission.
 * That hook only logs here; subclasses can override it and then hand off to the main game activity
 * through SDK.StartMainActivity.
 */
package com.dravirel.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

public class AuthActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 非任务栈根且由桌面图标启动时，直接结束，避免重复创建
        if(!isTaskRoot()){
            Log.i(Constants.DEBUG_LOGTAG,"~~AuthorizationActivity not isTaskRoot");
            Intent intent = getIntent();
            String action = intent.getAction();
            if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)){
                Log.i(Constants.DEBUG_LOGTAG,"~~AuthorizationActivity not isTaskRoot and is CATEGORY_LAUNCHER");
                finish();
                return;
            }
        }
        
        // Runs only for an instance that was not finished above.
        requestPermission();
    }
    
    public void requestPermission(){
        Log.i(Constants.DEBUG_LOGTAG, "~~AuthActivity requestPermission default");
    }

    /**
     * With no argument, opens the project's UnityPlayerActivity by its class name.
     */
    public void StartMainActivity(){
        SDK.getInstance().StartMainActivity(this,"com.dravirel.project.UnityPlayerActivity");
    }
    
    public void StartMainActivity(String activityClassName){
        SDK.getInstance().StartMainActivity(this,activityClassName);
    }
}
