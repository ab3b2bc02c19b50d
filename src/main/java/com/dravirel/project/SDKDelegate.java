/*
 * Bridges the game engine to SySdk. The engine calls callMethodCallback with a command name and
 * JSON parameters, the matching branch calls SySdk, SyUser or SyPay, and results return to the
 * engine through EngineCallback.Do under the "SDKPlatform" target. Init starts the chain by
 * routing "SDKInit" through that same dispatcher, which registers the SDK listener before calling
 * SySdk.init. SDK listener events that reach the engine are first posted to the activity's UI
 * thread. The activity lifecycle methods at the end pass each event on to SySdk unchanged.
 */
package com.dravirel.project;

import Common.EngineActivity;
import Common.EngineCallback;
import Common.PlatformBase;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.dravirel.sdk.InitResult;
import com.dravirel.sdk.PayParams;
import com.dravirel.sdk.PayResult;
import com.dravirel.sdk.UserExtraData;
import com.dravirel.sdk.listener.CustomListener;
import com.dravirel.sdk.listener.SySdkListener;
import com.dravirel.sdk.verify.SyAccount;
import com.dravirel.sdk.verify.SyToken;
import com.suyousdk.SyPay;
import com.suyousdk.SySdk;
import com.suyousdk.SyUser;
import com.sygame.permission.api.SYAUTH;
import com.sygame.permission.listener.authListener;

import org.json.JSONException;
import org.json.JSONObject;

public class SDKDelegate extends PlatformBase {

	private final static String TAG = "SDKDelegate";

	/**
	 * Reports the audio-permission outcome to the engine under the same RequestAudioPermission
	 * name the engine used to ask for it.
	 */
	private void record_permission_callback(String result) {
		EngineCallback.Do("SDKPlatform", "RequestAudioPermission", result);
	}

	/**
	 * The three typed call hooks answer every function name with a constant: false, 0 and an empty
	 * string.
	 */
	@Override
	public Boolean CallBoolFunc(String funcName, String params) {
		return false;
	}

	@Override
	public int CallIntFunc(String funcName, String params) {
		return 0;
	}

	@Override
	public String CallStringFunc(String funcName, String params) {

		return "";
	}

	@Override
	public void Init(EngineActivity engine, Bundle bundle) {
		Log.i(TAG, "SDKDelegate Init");
		// super.Init runs before the SDKInit dispatch, which uses mActivity. SDKInit has already
		// called SySdk.init and the no-argument onCreate by the time onCreate(bundle) runs below.
		super.Init(engine, bundle);
		this.callMethodCallback("SDKInit", "");
		SySdk.getInstance().onCreate(bundle);
	}

	public void SDKInit() {
		// Every listener callback that talks to the engine switches to the UI thread first.
		// onResult only logs, on SySdk's main thread.
		SySdk.getInstance().setSDKListener(new SySdkListener() {

			@Override
			public void onAuthResult(final SyToken authResult) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// On success the engine gets a LoginRequest with checkLogin 1, the uid,
						// and a paramstr field that holds uid, token and channel as an escaped
						// JSON string. On failure only a toast is shown and the engine is not
						// told.
						if (authResult.isSuc()) {
							JSONObject tmpObj = new JSONObject();
							JSONObject retObj = new JSONObject();
							try {
								tmpObj.put("uid", authResult.getUserID());
								tmpObj.put("token", authResult.getToken());
								tmpObj.put("channel", SySdk.getInstance().getChannel());

								retObj.put("checkLogin", 1);
								retObj.put("uid", authResult.getUserID());
								retObj.put("paramstr", tmpObj.toString());
								EngineCallback.Do("SDKPlatform", "LoginRequest", retObj.toString());

							} catch (Exception e) {
								e.printStackTrace();
							}

						} else {
							Toast.makeText(mActivity, "获取用户信息失败，请重新登陆", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}

			@Override
			public void onCustomData(String data) {
			}

			@Override
			public void onInitResult(InitResult result) {
				
			}

			@Override
			public void onLoginResult(String result) {

			}

			@Override
			public void onLogout() {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						// Logout sends LoginOut with an empty object. The
						// onSwitchAccount(SyAccount) variant below differs only by adding noLogin
						// 1.
						EngineCallback.Do("SDKPlatform", "LoginOut", "{}");
					}
				});
			}

			@Override
			public void onPayResult(PayResult result) {

			}

			@Override
			public void onResult(int code, final String message) {
				SySdk.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {

						Log.d(TAG, "onResult:" + message);
						// The listed codes break with no further logging; any other code logs the
						// message a second time.
						switch (code) {
						case 1:
						case 2:
						case 5:
						case 8:
						case 23:
						case 24:
							break;
						default:
							Log.d(TAG, "message:" + message);
							break;
						}
					}
				});
			}

			@Override
			public void onSwitchAccount() {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						EngineCallback.Do("SDKPlatform", "LoginOut", "{}");
					}
				});
			}

			@Override
			public void onSwitchAccount(SyAccount account) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject retObj = new JSONObject();
							retObj.put("noLogin", 1);
							EngineCallback.Do("SDKPlatform", "LoginOut", retObj.toString());

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		SySdk.getInstance().init(mActivity);
		SySdk.getInstance().onCreate();
		
		// The orientation follows SySdk.isLandscape, which is read after init.
		if (SySdk.getInstance().isLandscape()) {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
	}

	public void SDKPay(final String method_param) throws Exception {
		// The payment runs only after ParseXml.getPlat reports a platform. On fail nothing is paid
		// and the engine is not told.
		ParseXml.getPlat(mActivity, new httpListener() {
			@Override
			public void fail(String message) {

			}

			@Override
			public void success(String plat) {
				// An empty plat falls back to xj_dravirel, which is sent as the pay extension.
				if (plat.equals("")){
					plat = "xj_dravirel";
				}
				Log.i("SDKDelegate", "plat=" + plat);
				try {
					
					final String config_plat = plat;

					JSONObject object = new JSONObject(method_param);

					// All eleven fields are required. A missing or mistyped key throws
					// JSONException, which is caught below, and the payment is dropped.
					final int balance = object.getInt("balance");
					final String order_num = object.getString("order_num");
					final int pay_money = object.getInt("pay_money");
					final String product_id = object.getString("product_id");
					final String product_name = object.getString("product_name");
					final String role_id = object.getString("role_id");
					final int role_level = object.getInt("role_level");
					final String role_name = object.getString("role_name");
					final String real_server = object.getString("real_server");
					final String server_name = object.getString("server_name");
					final String vip = object.getString("vip");


					SySdk.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							PayParams payParams = new PayParams();
							// Each call buys exactly one item, and the product name doubles as its
							// description.
							payParams.setBuyNum(1);
							payParams.setCoinNum(balance);
							payParams.setExtension(config_plat);
							// The price is pay_money times 10, matching the ratio set below; for
							// example, a pay_money of 6 gives a price of 60.
							payParams.setPrice(pay_money * 10);
							payParams.setProductId(product_id);
							payParams.setProductName(product_name);
							payParams.setProductDesc(product_name);
							payParams.setRoleId(role_id);
							payParams.setRoleLevel(role_level);
							payParams.setRoleName(role_name);
							payParams.setServerId(real_server);
							payParams.setServerName(server_name);
							payParams.setVip(vip);
							payParams.setOrderID(order_num);
							payParams.setRatio(10); // 单位换算比例
							SyPay.getInstance().pay(mActivity, payParams);

						}
					});

				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		});

	}

	@Override
	public void callMethodCallback(final String method, String params) {

		Log.i(TAG, "callMethodCallback:" + method);

		// Commands are matched in order and an unknown name does nothing. Any exception that
		// escapes a branch, such as one thrown by SDKPay, is swallowed by the outer catch.
		try {
			if (method.equals("LoginRequest")) { // 登录
				Log.i(TAG, "LoginRequest Start!");
				SySdk.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							SyUser.getInstance().login();
						} catch (Exception e) {
						}
					}
				});

			} else if (method.equals("SubmitExtendData")) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							// This first parse only checks that type reads as an int and that
							// user_id is present. If either check fails, the catch skips the whole
							// submission.
							JSONObject object = new JSONObject(params);
							object.getInt("type");
							object.getString("user_id");

							SySdk.getInstance().runOnMainThread(new Runnable() {
								@Override
								public void run() {
									try {
										JSONObject object = new JSONObject(params);
										String type = object.getString("type");
										int type_val = 0;

										// Engine type codes map to SDK data types; for example,
										// "103" becomes 34, and "106" and "107" both become 36.
										// "101", "105" and any unlisted code stay at 0 and submit
										// nothing.
										if (type.equals("101")) {
											type_val = 0;
										} else if (type.equals("102")) {
											type_val = 33;
										} else if (type.equals("103")) {
											type_val = 34;
										} else if (type.equals("104")) {
											type_val = 35;
										} else if (type.equals("105")) {
											type_val = 0;
										} else if (type.equals("106")) {
											type_val = 36;
										} else if (type.equals("107")) {
											type_val = 36;
										}

										if (type_val != 0) {
											// Fields read with get*, including vip below, are
											// required and abort the submission when absent. power
											// and career use opt* and default to 0 and an empty
											// string.
											int real_server = object.getInt("real_server");
											String server_name = object.getString("server_name");
											String role_id = object.getString("role_id");
											String role_name = object.getString("role_name");
											long reg_time = object.getLong("reg_time");
											String role_level = object.getString("role_level");
											int balance = object.getInt("balance");
											long power = object.optLong("power");
											String career = object.optString("career");
											UserExtraData data = new UserExtraData();
											data.setDataType(type_val);
											data.setServerID(real_server);
											data.setServerName(server_name);
											data.setRoleID(role_id);
											data.setRoleName(role_name);
											data.setRoleCTime(String.valueOf(reg_time));
											data.setRoleLevel(role_level);
											data.setMoneyNum(balance);
											data.setRoleVip(object.getInt("vip"));
											data.setPower(power);
											data.setCareer(career);

											// 上传扩展数据
											SyUser.getInstance().submitExtraData(data);
										}
									} catch (Exception e) {

									}
								}
							});
						} catch (Exception e) {

						}
					}
				});

			} else if (method.equals("SDKInit")) { // SDK初始化接口
				Log.i(TAG, "SDKInit Start!");
				SDKInit();
			} else if (method.equals("SDKExit")) { // 退出接口
				Log.i(TAG, "SDKExit Start!");
				// When the user adapter supports exit, the SDK runs its own exit flow on the main
				// thread; otherwise the engine receives ExitGameRequest immediately.
				if (SyUser.getInstance().isSupport("exit")) {
					SySdk.getInstance().runOnMainThread(new Runnable() {
						@Override
						public void run() {
							SyUser.getInstance().exit();
						}
					});
				} else {
					EngineCallback.Do("SDKPlatform", "ExitGameRequest", "{}");
				}
			} else if (method.equals("PayRequest")) { // 支付接口
				Log.i(TAG, "PayRequest Start!");
				SDKPay(params);
			} else if (method.equals("LoginOut")) { // 注销接口
				Log.i(TAG, "LoginOut Start...");
				SySdk.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							SyUser.getInstance().logout();
						} catch (Exception e) {
						}
					}
				});
			}
			 else if (method.equals("RequestAudioPermission")) {
					Log.i(TAG, "RequestAudioPermission ...");
					mActivity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							try {
								// The listener overrides only success, so the engine hears back,
								// with "1", only on that path.
								SYAUTH.requestPermissionOnce(mActivity, new  authListener() {
									@Override
									public void success() {
										record_permission_callback("1");
									}
								}, "android.permission.RECORD_AUDIO");
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
				}
			else if (method.equals("FCM")) {
				Log.i(TAG, "FCM Start!");
				SySdk.getInstance().runOnMainThread(new Runnable() {
					@Override
					public void run() {
						try {
							JSONObject tmpObj = new JSONObject(params);
							
							// A missing min throws JSONException, which is caught below, and no
							// FCM request is made.
							String min = tmpObj.getString("min");
							tmpObj.put("min", min);
							
							Log.i(TAG, "FCM Start..." + params);
							
							// Success and failure both forward the returned object as FCMRequest,
							// so only the data itself carries the outcome to the engine.
							SyUser.getInstance().customExtraData("fcm", tmpObj, new CustomListener() {
								@Override
								public void success(JSONObject data) {
									EngineCallback.Do("SDKPlatform", "FCMRequest", data.toString());
								}
								@Override
								public void fail(JSONObject data) {
									EngineCallback.Do("SDKPlatform", "FCMRequest", data.toString());
								}
							});
								
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				});
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Each lifecycle hook from here on passes its event and arguments to SySdk and does no
		// other work.
		SySdk.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		SySdk.getInstance().onBackPressed();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		SySdk.getInstance().onConfigurationChanged(newConfig);
	}

	@Override
	public void onDestroy() {
		SySdk.getInstance().onDestroy();
	}

	@Override
	public void onDetachedFromWindow() {
		SySdk.getInstance().onDetachedFromWindow();
	}

	@Override
	public void onNewIntent(Intent intent) {
		SySdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onPause() {
		SySdk.getInstance().onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		SySdk.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onRestart() {
		SySdk.getInstance().onRestart();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		SySdk.getInstance().onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onResume() {
		SySdk.getInstance().onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		SySdk.getInstance().onSaveInstanceState(outState);
	}

	@Override
	public void onStart() {
		SySdk.getInstance().onStart();
	}

	@Override
	public void onStop() {
		SySdk.getInstance().onStop();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		SySdk.getInstance().onWindowFocusChanged(hasFocus);
	}
}
