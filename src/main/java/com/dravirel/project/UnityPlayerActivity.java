/*
 * Hosts the game view and keeps it sized to the screen. onCreate either finishes a duplicate
 * launcher start at once, or sets up an SDKDelegate and records the display size. Focus changes
 * record the largest view size seen so far. Configuration changes copy that size, or the screen
 * size when none is known, into the view's layout params. GameCallIntoCustom parses a JSON request
 * and opens PhotoView for the PhonePhoto module.
 */
package com.dravirel.project;

import Common.EngineActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;

import org.json.JSONObject;

public class UnityPlayerActivity extends EngineActivity{
	//游戏屏幕的宽高;
	private int screen_width = 0;
	private int screen_height = 0;
	//当前游戏视图的宽高;
	private int view_width = 0;
	private int view_height = 0;
	
	/**
	 * Height is capped at the screen height, so a recorded 2400 on a 2340-pixel screen gives 2340;
	 * width has no such cap.
	 */
	private void resetUnityLayout(){
		setViewWidthAndHeight();
		
		if (view_width == 0){
			mUnityPlayer.getView().getLayoutParams().width = screen_width;
			Log.i("SDKDelegate", "resetUnityLayout layout_width=" + screen_width);
		}else{
			mUnityPlayer.getView().getLayoutParams().width = view_width;
			Log.i("SDKDelegate", "resetUnityLayout layout_width=" + view_width);
		}
		
		if ((view_height == 0)||(view_height > screen_height)){
			mUnityPlayer.getView().getLayoutParams().height = screen_height;
			Log.i("SDKDelegate", "resetUnityLayout layout_height=" + screen_height);
		}else{
			mUnityPlayer.getView().getLayoutParams().height = view_height;
			Log.i("SDKDelegate", "resetUnityLayout layout_height=" + view_height);
		}
		
	}
	
	private void setViewWidthAndHeight() {
		// Keeps the maximum, so a smaller later measurement never shrinks the recorded size.
		if(mUnityPlayer.getView().getWidth() > view_width){
			view_width = mUnityPlayer.getView().getWidth();
		}
		
		if(mUnityPlayer.getView().getHeight() > view_height){
			view_height = mUnityPlayer.getView().getHeight();
		}
	}

	@Override
	public void GameCallIntoCustom(String event) {
		// A parse failure or a missing key is caught and logged here, never thrown to the caller.
		try {
			JSONObject jsonObject = new JSONObject(event);
			String module = jsonObject.getString("module");
			String func = jsonObject.getString("func");
			
			// Other modules are ignored, and func is passed on as the type extra.
			if (module.equals("PhonePhoto")){
				String imagePath = jsonObject.getString("imagePath");
				String imageName = jsonObject.getString("imageName");
				String imageWidth = jsonObject.getString("imageWidth");
				String imageHeight = jsonObject.getString("imageHeight");
				Intent intent = new Intent(getApplicationContext(),PhotoView.class);
				intent.putExtra("type", func);
				intent.putExtra("imagePath", imagePath);
				intent.putExtra("imageName", imageName);
				intent.putExtra("imageWidth", imageWidth);
				intent.putExtra("imageHeight", imageHeight);
				startActivity(intent);
			}
		} catch (Exception e) {
			Log.e("GameCallIntoCustom", e.toString());
		}
		
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {

		super.onConfigurationChanged(newConfig);
		
		resetUnityLayout();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		// Called before super.onCreate because window features can only be requested before
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		
		// 非任务栈根且由桌面图标启动时，直接结束，避免重复创建
		if(!isTaskRoot()){
		    Log.i("SDKDelegate","~~UnityPlayerActivity not isTaskRoot");
		    Intent intent = getIntent();
		    String action = intent.getAction();
		    // For a launcher intent, returning here skips SDK setup and leaves the screen size at
		    // 0.
		    if(intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)){
		    	Log.i("SDKDelegate","~~UnityPlayerActivity not isTaskRoot and is CATEGORY_LAUNCHER");
		        finish();
		        return;
		    }
		}
		
		getWindow().setFormat(PixelFormat.RGBX_8888);
		mSdkDelegate = new SDKDelegate();
		mSdkDelegate.Init(this, savedInstanceState);
		
		// The screen size is read only here, so it is not refreshed after a configuration change.
		DisplayMetrics dm = getResources().getDisplayMetrics();
		screen_width = dm.widthPixels;
		screen_height = dm.heightPixels;
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
	}

	@Override
	protected void onPause() {

		super.onPause();
	}

	@Override
	protected void onRestart() {

		super.onRestart();
	}

	@Override
	protected void onResume() {

		super.onResume();
	}

	@Override
	protected void onStart() {

		super.onStart();
	}

	@Override
	protected void onStop() {

		super.onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		super.onWindowFocusChanged(hasFocus);
		setViewWidthAndHeight();
	}
}
