/*
 * Central facade that a game calls for initialization, login, role reporting, payment,
 * floating-button control and event reporting. LTUnionSDKInit stores the Activity in the shared
 * singleton and records a session id, then starts a background thread that polls for network
 * access. Once the network is up it triggers a version check on the main thread, which either
 * shows a test view or calls the update server and reports the outcome as events. Login success
 * from the channel is verified against the platform server, which fills the static entity; payment
 * refuses to start until that entity and a validated role info both exist. Most UI entry points
 * switch to the main thread and branch on UnionSDKInterface.IsBeta, and event reporting sends each
 * event type only while its stored flag is unset.
 */
package com.bh.sdk.Interface;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bh.sdk.IActivityListener;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionCallbackCode;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.UnionSDKListener;
import com.bh.sdk.betaview.Betaview;
import com.bh.sdk.betaview.LTMyDialog;
import com.bh.sdk.components.UnionSDKPayInterface;
import com.bh.sdk.components.UnionSDKUserInterface;
import com.bh.sdk.ltlistener.IBindAccountListener;
import com.bh.sdk.ltlistener.IBindListener;
import com.bh.sdk.ltlistener.IGiftListener;
import com.bh.sdk.ltlistener.IGuestListener;
import com.bh.sdk.utils.SDKTools;
import com.tools.libproject.data.JJJson;
import com.tools.libproject.network.NetworkManager;
import com.tools.libproject.network.StringCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * 全局SDK接口
 */
@SuppressWarnings({ "deprecation", "unused" })
public class LTUnionSDK {
	// Tag for the Log.d calls in this class; SDKTools.logd and loge calls use their own logging.
	private static final String TAG = "UnionSDKLog";
	// Single shared instance; the Activity, the version-check handler and the TDOA start time are
	// fields of this one object, so every call must go through getInstance to see the state that
	// LTUnionSDKInit set.
	private static LTUnionSDK instance = null;

	
	// Created lazily on the first call, which also fixes the TDOA start time and binds the
	// version-check Handler to the calling thread's Looper.
	public static LTUnionSDK getInstance() {
        if (instance == null) {
        	instance = new LTUnionSDK();
        }
        return instance;
    }

	// Set only by LTUnionSDKRoleInfo after RoleInfo.DetectionParam returns "success";
	// LTUnionSDKPay returns early while this is null.
	static RoleInfo roleinfo = null;
	// Filled by a successful server login check with a non-empty uid and reset to null when the
	// uid comes back empty; payment needs it non-null, and role reports pass it along as it
	// stands.
	public static LTEntity entity = null;
	// Computed in LTUnionSDKInit through hasNotchInScreen; it stays false if read before init.
	public static boolean notchInScreen = false;
    // The Activity given to LTUnionSDKInit, used by almost every method here; it is null until
    // init runs, so earlier calls pass null into SDKTools and the user interface.
    private Activity context;
    // Each of these four listeners is stored statically by its setter method before being handed
    // down, so the most recently passed listener stays reachable from other classes.
    public static IBindListener iBindListener;
    public static IGiftListener iGiftListener;
    public static IGuestListener iGuestListener;
	public static IBindAccountListener iBindAccountListener;
    
	/*******************************事件流程 名称说明***********************************************************/
	public static String BreakpointSession  = ""  ;    //事件流程唯一或关联ID  AndroidId+"_"+时间
	// Sent only by LTUnionSDKDataBreakpointPay, which has no once-only guard, so it goes out once
	// per created order.
	public static String SDK_DOPAY = "SDK_DOPAY";
	// First event sent from LTUnionSDKInit, right after the session id is built.
	public static String SDK_CREATE = "SDK_CREATE";
	/*** 初始化环节 *******/
	public static String SDK_INIT = "SDK_INIT";
	// Sent together with SDK_VER_OK when the update server answers "success" and no update is
	// needed.
	public static String SDK_INIT_OK  = "SDK_INIT_OK";
	public static String SDK_INIT_FAIL  = "SDK_INIT_FAIL";                                                                    // 初始化失败
	// Sent with the request parameters as extension when game id or channel id is empty; the
	// update request is still sent afterwards.
	public static String SDK_UNIONCONFIG_FAIL  = "SDK_UNIONCONFIG_FAIL";                                                    	  // 联运渠道配置获取失败
	/*** 版本验证环节 *******/
	public static String SDK_VER_OK = "SDK_VER_OK";                                                                           // 资源版本验证成功
	// Sent with the raw update response as extension, just before the blocking update dialog is
	// shown.
	public static String SDK_VER_OUT ="SDK_VER_OUT";                                                                          // 资源版本与发布日期不符，资源准备中
	public static String SDK_VER_FAIL ="SDK_VER_FAIL";                                                                        // 连接游戏Update服务器异常
	public static String SDK_VER_TIMEOUT ="SDK_VER_TIMEOUT";                                                                  // 资源版本更新接口连接超时
	/******* 登陆环节 *******/
	public static String SDK_LOGIN_ST ="SDK_LOGIN_ST";
	// Sent when the channel reports login success, before the platform server check runs.
	public static String SDK_LOGIN_OK ="SDK_LOGIN_OK";                                                                        // 登陆状态一切验证成功
	// Sent for any channel login code other than success.
	public static String SDK_LOGIN_FAIL ="SDK_LOGIN_FAIL";
	/********* 支付环节  ********/
	public static String SDK_ORDER_ST   ="SDK_ORDER_ST"  ;                                                                    // 第三方唤起支付接口
	public static String SDK_ORDER_OK    ="SDK_ORDER_OK"   ;                                                                  // 支付回调成功
	public static String SDK_ORDER_FAIL =  "SDK_ORDER_FAIL" ;                                                                 // 支付回调失败
	public static String SDK_ORDER_PLATFORMPAY =  "SDK_ORDER_PLATFORMPAY" ;                                                    // 支付回调第三方支付成功
	public static String SDK_ORDER_TIMEOUT  =  "SDK_ORDER_TIMEOUT" ;                                                           // 平台生成订单接口连接超时
	/**
	 * 自用
	 */
	public static String SDK_LOGIN_CHANNEL_OK = "SDK_LOGIN_CHANNEL_OK" ;                                                      // SDK 登陆状态一切验证成功
	// Sent when the server check reports failure or returns an empty uid, but not when the request
	// itself fails.
	public static String SDK_LOGIN_CHANNEL_FAIL = "SDK_LOGIN_CHANNEL_FAIL" ;                                                  // SDK 登陆状态一切验证失败

	/**
	 * 设置Activity生命周期回调
	 * @param callback IActivityListener回调
	 */
	public void LTsetActivityCallback(IActivityListener callback){
		// Stores the callback in UnionSDKInterface; nothing is kept in this class.
		UnionSDKInterface.getInstance().setActivityCallback(callback);
	}

	/**
	 * 设置SDK回调监听
	 * @param listener UnionSDKListener监听
	 */
	public void LTUnionSDKListener(UnionSDKListener listener){
		// The listener set here receives the init, login, pay, logout and exit results forwarded
		// by the callback methods below.
		UnionSDKInterface.getInstance().setSDKListener(listener);
	}

	/**
	 * 获取CPSID
	 */
	public String LTUnionSDKGetCPSID(){
		// Reads through the stored Activity, so calling this before LTUnionSDKInit passes null.
		return SDKTools.GetCPSID(context);
	}

	/**
	 * SDK 初始化
	 * 在主activity中调用
	 * @param activity activity应用程序上下文
	 */
	public void LTUnionSDKInit(Activity activity){
		// Init order matters: the context must be set first, because the event call, the network
		// poll and the notch check below all read it.
		SDKTools.logd("LTUnionSDKInit");
		context = activity;
		// 建立此次游戏BreakpointSession
		BreakpointSession =  SDKTools.GetAndroidId(activity)+"_"+ SDKTools.GetTime(activity);
		// Runs after the session id is set so the create event carries it; the once-only flag
		// means a repeated init does not resend it.
		LTUnionSDKDataBreakpoint(SDK_CREATE,"");
		// Returns at once; version verification and UnionSDKInit happen later on the main thread,
		// after the poll thread sees the network.
		RotatingNetwork();		// 网络轮询
		SDKTools.loge("BHSDKVERSION_7.5.1");
		// Notch detection runs on the calling thread and updates notchInScreen before init
		// returns.
		hasNotchInScreen(activity);
	}


	/**
	 * <p>刘海屏(凹形屏)适配
	 * <p>true:刘海屏 false:非刘海屏
	 * @return
	 */
	public boolean UnionHasNotchInScreen(){
		// Returns the cached flag without probing the device again.
		SDKTools.logd("UnionHasNotchInScreen");
		Log.d(TAG,"UnionHasNotchInScreen="+notchInScreen);
		return notchInScreen;
	}


	// Sets the flag if any of the three vendor probes reports a notch; the || chain stops at the
	// first true result, so later probes are skipped.
	public void hasNotchInScreen(Activity activity){
		if(hasNotchInOppo(activity) || hasNotchInVivo(activity) || hasNotchInHuawei(activity)){
			LTUnionSDK.notchInScreen = true;
		}else {
			LTUnionSDK.notchInScreen = false;
		}
	}

	// Oppo平台刘海屏适配:true:刘海屏 false:非刘海屏
	public static boolean hasNotchInOppo(Context context) {
		// Asks the package manager for a vendor-specific system feature name; the same query runs
		// once for the log line and once for the result.
		Log.d(TAG,"hasNotchInOppo="+context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism"));
		return context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");
	}


	// VIVO平台刘海屏适配:true:刘海屏 false:非刘海屏
	private static boolean hasNotchInVivo(Context context) {
		// Defaults to false, and any reflection failure (class not present, method missing, wrong
		// return type) also yields false.
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			// Loads the vendor class by name through the app's class loader, so devices without it
			// throw and fall into the catch.
			Class FtFeature = cl.loadClass("android.util.FtFeature");
			Method[] methods = FtFeature.getDeclaredMethods();
			if (methods != null) {
				for (int i = 0; i < methods.length; i++) {
					Method method = methods[i];
					// Takes the first declared method whose name matches ignoring case, invokes it
					// statically with the given constant, and stops scanning.
					if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
						ret = (boolean) method.invoke(FtFeature, 0x00000020);
						break;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = false;
		}
		Log.d(TAG,"hasNotchInVivo="+ret);
		return ret;
	}


	// 华为平台刘海屏适配:true:刘海屏 false:非刘海屏
	public static boolean hasNotchInHuawei(Context context) {
		// Same pattern as the probe above: a missing vendor class or method throws, is caught, and
		// leaves ret false.
		boolean ret = false;
		try {
			ClassLoader cl = context.getClassLoader();
			Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
			// Looks up a public no-argument method and invokes it with the Class object as
			// receiver, which works only for a static method.
			Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
			ret = (boolean) get.invoke(HwNotchSizeUtil);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Log.d(TAG,"hasNotchInHuawei="+ret);
		return ret;
	}
	/**
	 * 版本验证
	 */
	private void VersionVerification() {
		// Everything below builds dialogs or views, so it is posted to the main thread even though
		// the handler already delivered the call.
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@SuppressLint("NewApi")
			@Override
			public void run() {
				// The two-second loading dialog is shown only for this one pack game id; the
				// version check continues either way.
				if(UnionSDKInterface.getInstance().getPackGameID().equals("XJCQ")) {
					ShowLoading(context);
				}
				// In beta mode only the test init view is shown: no UnionSDKInit, no update
				// request and no init or version events.
				if(UnionSDKInterface.getInstance().IsBeta) {
					Betaview.getInstance().ShowInitView(context);
				}else {
					// The init event is sent before UnionSDKInit so it is recorded even if channel
					// initialization does not finish.
					LTUnionSDKDataBreakpoint(SDK_INIT,"");
					UnionSDKInterface.getInstance().UnionSDKInit(context);
					// Device and build fields form the update request; game id and channel id come
					// from the union configuration.
					ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
					params.add(new BasicNameValuePair("macaddress",       SDKTools.getMacAddress(context)));
					params.add(new BasicNameValuePair("version",          SDKTools.GetVersionName(context)));
					params.add(new BasicNameValuePair("udid",             SDKTools.GetAndroidId(context)));
					params.add(new BasicNameValuePair("cpsid",            SDKTools.GetCPSID(context)));
					params.add(new BasicNameValuePair("gameid",           UnionSDKInterface.getInstance().getGameID()));     // 不能为空
					params.add(new BasicNameValuePair("channelid",        UnionSDKInterface.getInstance().getCurrChannel())); //不能为空
					SDKTools.logd("Update   Url="+ UnionSDKInterface.getInstance().getSDKParams().getString("GameUpdateUrl")+"\nParams="+params.toString());
					// Empty game or channel id is only reported as an event; the request below is
					// sent anyway with the empty values.
					if(UnionSDKInterface.getInstance().getGameID().isEmpty() || UnionSDKInterface.getInstance().getCurrChannel().isEmpty()){
						LTUnionSDKDataBreakpoint(SDK_UNIONCONFIG_FAIL,params.toString());         // 联运配置错误
					}
					// The endpoint comes from the SDK params under GameUpdateUrl and is sent as a
					// form POST.
					NetworkManager request = new NetworkManager(UnionSDKInterface.getInstance().getSDKParams().getString("GameUpdateUrl"), NetworkManager.NetworkMode.POST);
					request.setEntity(params);
					request.setCallback(new StringCallback() {
						@Override
						public void onSuccess(Object result) {
							SDKTools.logd("UpdateResult   "+result.toString());
							String updatedata = result.toString();
							final JJJson updatejson = new JJJson(updatedata);
							// Only msg equal to "success" counts; the "update" field holds a
							// nested JSON string read below for "version" and "url".
							if(updatejson.JsonString("msg").equals("success")){
								// An update is required when "update" is non-empty and
								// SDKTools.CompareVersion, given the local version and the server
								// version, returns true; otherwise both the version and init
								// events are sent.
								final JJJson versionjson = new JJJson(updatejson.JsonString("update"));
								// 当前版本 和平台版本相比
								if(!updatejson.JsonString("update").isEmpty()
										& SDKTools.CompareVersion(SDKTools.GetVersionName(context), versionjson.JsonString("version"))) {
									// 版本需要更新，打开地址下载
									LTUnionSDKDataBreakpoint(SDK_VER_OUT,result.toString());             //版本过期，资源准备中
									// Layout for the update prompt is built in code: a vertical,
									// centered panel with the message text above the button.
									LinearLayout layout = new LinearLayout(context);
									layout.setOrientation(LinearLayout.VERTICAL);
									layout.setGravity(Gravity.CENTER_HORIZONTAL);
									layout.setPadding(40, 40, 40, 40);            //LinearLayout的padding
									TextView text = new TextView(context);
									text.setText("发现新版本,建议在Wifi环境下更新");
									text.setTextSize(17);
									Button btn = new Button(context);
									btn.setText("更新");
									layout.addView(text);
									layout.addView(btn);
									AlertDialog.Builder dialog = new AlertDialog.Builder(context);
									dialog.setView(layout);//设置LinearLayout为dialog的View
									// The dialog cannot be cancelled and the button never
									// dismisses it, so the game stays behind it and SDK_INIT_OK is
									// not sent on this path.
									dialog.setCancelable(false);
									dialog.show();
									btn.setOnClickListener(new View.OnClickListener() {
										public void onClick(View arg0) {
											// Any exception while opening the download URL, for
											// example when no app can handle it, is swallowed and
											// the dialog stays open.
											try {
												Intent intent = new Intent();
												intent.setAction(Intent.ACTION_VIEW);
												Uri content_url = Uri
														.parse(versionjson.JsonString("url"));
												intent.setData(content_url);
												context.startActivity(intent);
											} catch (Exception e) {
											}
										}
									});
								}else {
									// The no-update path is the only place in this class that
									// sends SDK_INIT_OK.
									LTUnionSDKDataBreakpoint(SDK_VER_OK,"");
									LTUnionSDKDataBreakpoint(SDK_INIT_OK,"");
								}
							}else {
								// A non-"success" msg sends the whole response as the event
								// extension and shows nothing to the user.
								LTUnionSDKDataBreakpoint(SDK_VER_FAIL,result.toString());              //验证错误
							}
						}
						@Override
						public void onFilure(Exception arg0) {
							// A network failure of the update request is reported only as an
							// event; the polling thread has already exited, so no retry follows.
							LTUnionSDKDataBreakpoint(SDK_VER_TIMEOUT,"");												       //验证网络超时
						}

					});
					// Asynchronous: the callbacks above run when NetworkManager finishes, after
					// VersionVerification has returned.
					request.execute();
				}
			}
		});
	}

	/**
	 * 当前网络状态
	 */
	private void RotatingNetwork() {
		// Only logs; the waiting is done by the loop below.
		if (!SDKTools.isNetworkAvailable(context)) {
			Log.d(TAG,"未链接网络，请检查");
		}
		// Checks every 2 seconds for at most 300 tries, so it waits about 300 × 2 s = 600 s (10
		// minutes) and then ends without running the version check.
		new Thread(new Runnable() {
			@Override
			public void run() {   //阻塞,等待网络连接修复
				for (int i = 0; i < 300; i++) {
					if(SDKTools.isNetworkAvailable(context)){
						Message msg = new Message();
						// The message content is ignored; its arrival makes the handler call
						// VersionVerification.
						VersionVerificationHandler.sendMessage(msg);//将消息发送
						// Stops after the first success, so each init sends at most one
						// version-check message.
						break;
					}
					try {
						Thread.sleep(2000);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}
			}
		}).start();
	}

	//__定义Handler对象--------------------------------------------
	Handler VersionVerificationHandler=new Handler() {
		// The handler was built with the no-argument constructor, so it runs on the Looper of the
		// thread that first created this instance.
		@Override
		public void handleMessage(Message msg) {
			VersionVerification();
		}
	};

	String LT_LOGIN_FLAG;

	/**中断提示框*/
	public void ShowDialogVersionFail(final Activity context,final String msg)
	{
		// Shows an uncancellable version-check dialog; confirming calls LTUnionSDKInit again,
		// which builds a new session id and starts another polling thread.
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				new AlertDialog.Builder(context).setTitle("版本验证").setMessage(msg)
						.setPositiveButton("确定",

								new DialogInterface.OnClickListener() {
									public void onClick(DialogInterface dialog,
														int which) {
										// 确定要执行的操作
										LTUnionSDKInit(context);
									}// onClick
								}).
						setCancelable(false)
						.show();
			}
		});
	}

	// Shows a message dialog on the main thread and lets a helper thread dismiss it after about 2
	// seconds; an interrupt skips the dismiss.
	public void ShowLoading(final Activity context)
	{
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				 
				final AlertDialog dialog = new AlertDialog.Builder(context).create();  
			     dialog.setMessage("游戏正在启动，请稍等片刻 : )");  
			     dialog.show();
			     new Thread(new Runnable() {
						@Override
						public void run() {
							try {
								Thread.sleep(2000);  
							    dialog.dismiss( );  
							} catch (InterruptedException e) {
								e.printStackTrace();
							}  
						}
					}).start();
			}
		});
	}
	 
 
	/**
	 * SDK 角色信息
	 * @param myroleinfo RoleInfo角色信息
	 */
	public void LTUnionSDKRoleInfo(final RoleInfo myroleinfo){
		// The getters run on the calling thread, so a null role info throws NullPointerException
		// here before anything is posted.
		SDKTools.logd("LTUnionSDKRoleInfo "
				+" sendtype="+myroleinfo.getSendtype()
				+"playerid="+myroleinfo.getPlayerid()
				+" rolename="+myroleinfo.getRolename()
				+" rolelevel="+myroleinfo.getRolelevel()
				+" viplevel="+myroleinfo.getViplevel()
				+" serverid="+myroleinfo.getServerid()
				+" laborunion="+myroleinfo.getLaborunion()
				+" servername="+myroleinfo.getServername()
				+"roleCreateTime="+myroleinfo.getRoleCreateTime()
				+"roleLevelMTime="+myroleinfo.getRoleLevelMTime()
				+" extension="+myroleinfo.getExtension()
				);
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// DetectionParam returns "success" or a description of the problem; any other
				// value aborts and leaves the previous roleinfo in place.
				String detection = RoleInfo.DetectionParam(myroleinfo);
				if(!detection.equals("success")){
					Log.d(TAG,"角色参数异常:"+detection);
					return;
				}
				// Stored before the beta branch, so payment can proceed in both modes once a valid
				// role has been sent.
				roleinfo = myroleinfo;
				if(UnionSDKInterface.getInstance().IsBeta) {
					Betaview.getInstance().ShowRoleInfoView(context, myroleinfo);
				}else {
					if(roleinfo != null){
						// Passes the current login entity, which is still null if the role is
						// reported before the server login check succeeds.
						UnionSDKUserInterface.getInstance().UnionSDKRoleInfo(roleinfo, entity);
					}
				}
			}
		});
		
	}
	

	/**
	 * 唤起支付
	 * @param  product LTProduct商品信息
	 */
	public void LTUnionSDKPay(final LTProduct product){
		// As in the role method, a null product throws on the calling thread during this logging.
		SDKTools.logd("LTUnionSDKPay " 
				+" productId="+product.getProductId()
				+" productName="+product.getProductName()
				+" productDesc="+product.getProductDesc()
				+" price="+product.getPrice()
				+" coinNum="+product.getCoinNum()
				+" buyNum="+product.getBuyNum()
				+" currency="+product.getCurrency()
				+" rate="+product.getRate()
				+" extension="+product.getExtension()
				);
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// Missing login or role only logs and returns; no pay callback is fired, so the
				// caller gets no result for this attempt.
				if(entity == null) {
					Log.d(TAG,"请先登录");
					return;
				}
				if(roleinfo == null) {
					Log.d(TAG,"角色信息异常");
					return;
				}
				// Beta mode shows the test payment view and never contacts the order server.
				if(UnionSDKInterface.getInstance().IsBeta) {
					Betaview.getInstance().ShowPayView(context, product);
				}else {
					Log.d(TAG,"获取订单号");
					// 获取平台订单
					ArrayList<NameValuePair> OrderParams = new ArrayList<NameValuePair>();
					// Order request: role and user ids, product id, price, extension and the union
					// ids; serverid and money become strings through concatenation with "".
					OrderParams.add(new BasicNameValuePair("cpsid",        SDKTools.GetCPSID(context)));
					OrderParams.add(new BasicNameValuePair("serverid",     roleinfo.getServerid()+""));
					OrderParams.add(new BasicNameValuePair("uid",          entity.getUid()));
					OrderParams.add(new BasicNameValuePair("playerid",     roleinfo.getPlayerid()));
					OrderParams.add(new BasicNameValuePair("goodsid",      product.getProductId()));
					OrderParams.add(new BasicNameValuePair("money",        product.getPrice()+""));
					OrderParams.add(new BasicNameValuePair("payext",    product.getExtension()));
					
					OrderParams.add(new BasicNameValuePair("gameid",   UnionSDKInterface.getInstance().getGameID()));
					OrderParams.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
					OrderParams.add(new BasicNameValuePair("v",         UnionSDKInterface.getInstance().getSDKServerVesion()));
					SDKTools.logd("BuyOrder   Url="+ UnionSDKInterface.getInstance().getSDKParams().getString("BuyOrderUrl")+"\nParams="+OrderParams.toString());
					// The order endpoint comes from the SDK params under BuyOrderUrl.
					NetworkManager request = new NetworkManager(UnionSDKInterface.getInstance().getSDKParams().getString("BuyOrderUrl"), NetworkManager.NetworkMode.POST);
					request.setEntity(OrderParams);
					request.setCallback(new StringCallback() {
						@Override
						public void onSuccess(Object result) {
							SDKTools.logd("BuyOrderResult   "+result.toString());
							final JJJson orderjson = new JJJson(result.toString());
							// Code 999 shows the server's msg in a dialog and fires no pay
							// callback; code 100 proceeds to the channel payment; any other code
							// reports a payment failure.
							if(orderjson.JsonInt("code") == 999) {
								SDKTools.logd("BuyOrderResult : 此时封禁充值  " );
								final String msg = orderjson.JsonString("msg");
								LTMyDialog.showMessage(context, msg );
							}else if(orderjson.JsonInt("code") == 100) {
								// The server's billno becomes the order id on the same product
								// object passed to the channel pay interface.
								String orderid = orderjson.JsonString("billno");
								product.setOrderId(orderid);
								product.setWebextension(orderjson.JsonString("webextension"));
								// The pay event goes out before the channel payment starts, so it
								// is recorded whatever the payment outcome.
								LTUnionSDKDataBreakpointPay(orderid,"");
								UnionSDKPayInterface.getInstance().UnionSDKPay(product);
							}else {
								// Any other code fails the payment with code 12.
								Log.d(TAG,"订单获取失败");
								LTUnionSDKPayCallBack(UnionCallbackCode.CODE_PAY_FAIL,"订单获取失败");
							}
						}
						@Override
						public void onFilure(Exception arg0) {
							Log.d(TAG,"获取商品订单失败，检查网络");
							// A failed order request reaches the game through the normal pay
							// callback with the same failure code as a bad response.
							LTUnionSDKPayCallBack(UnionCallbackCode.CODE_PAY_FAIL,"获取商品订单失败，检查网络");
						}

					});
					request.execute();
				}
			}
		});
		
	}
	
	/**
	 * SDK 登陆界面
	 */
	public void LTUnionSDKShowLoginView(){
		SDKTools.logd("LTUnionSDKShowLoginView");
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// Sent before the beta check, so the login-start event is recorded in both modes,
				// subject to the once-only flag.
				LTUnionSDKDataBreakpoint(SDK_LOGIN_ST,"");
				if(UnionSDKInterface.getInstance().IsBeta) {
					Betaview.getInstance().ShowLoginView(context);
				}else {
					UnionSDKUserInterface.getInstance().UnionSDKShowLoginView();
				}
			}
		});
		
	}
	
	/**
	 * SDK 登出
	 */
	public void LTUnionSDKLogout(){
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				if(UnionSDKInterface.getInstance().IsBeta) {
					// Beta mode reports logout success at once through the listener without any
					// channel call.
					UnionSDKInterface.getInstance().UnionSDKLogoutCallBack(UnionCallbackCode.CODE_LOGOUT_SUCCESS, "测试环境登出");
				}else {					
					UnionSDKUserInterface.getInstance().UnionSDKLogout();
				}
			}
		});
		
	}
	
	/**
	 * SDK 个人中心
	 */
	public void LTUnionSDKShowUserCenter(){
		SDKTools.logd("LTUnionSDKShowUserCenter");
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				// No beta branch here; the call always goes to the channel user interface.
				UnionSDKUserInterface.getInstance().UnionSDKShowUserCenter();
			}
		});
		
	}
	
	/**
	 * SDK 退出
	 */
	public void LTUnionSDKShowExitgame(){
		SDKTools.logd("LTUnionSDKShowExitgame");
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				if(UnionSDKInterface.getInstance().IsBeta) {
					Betaview.getInstance().ShowExitgameView(context);
				}else {					
					UnionSDKUserInterface.getInstance().UnionSDKShowExitgame();
				}
			}
		});
		
	}
	
	/**
	 * SDK 默认浮标显示
	 * @param isshow boolean true打开false关闭
	 */
	public void LTUnionSDKShowWindowManager(final boolean isshow){
		SDKTools.logd("LTUnionSDKShowWindowManager :"+isshow);
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {

			@Override
			public void run() {
				// Passes the flag through on the main thread; this class keeps no floating-button
				// state.
				UnionSDKUserInterface.getInstance().UnionSDKShowWindowManager(isshow);
			}
		});

	}


	/**
	 * 判断渠道是否支持浮标动态打开和隐藏功能
	 */
	public boolean isSupportChangeWindowManager(String channelId) {

		// Exact string match; null or any other id returns false because equals is called on the
		// literal.
		if ("2001".equals(channelId)) {
			return true;
		} else {
			return false;
		}


	}

	/**
	 * 用于判断当前渠道是否默认浮标隐藏
	 *
	 * @param isshow ture 默认展示浮标 false 默认隐藏浮标
	 */
	public void isDefaultShowWindowManager(boolean isshow) {
		SDKTools.logd("isDefaultShowWindowManager");
		// Runs on the calling thread with no main-thread switch.
		UnionSDKUserInterface.getInstance().isDefaultShowWindowManager(isshow);
	}

	/**
	 * 显示浮标
	 *
	 * @param context  Activity
	 * @param serverId 用户所在游戏服ID
	 * @param playerId 角色ID
	 * @param extension 备用字段(测试时为空)
	 */
	public void showWindowManager(Activity context, final String serverId, final String playerId, final String extension) {
		SDKTools.logd("showWindowManager");
		// Uses the Activity passed in rather than the stored context, and calls on the caller's
		// thread.
		UnionSDKUserInterface.getInstance().showWindowManager(context, serverId, playerId, extension);
	}

	/**
	 * 关闭浮标
	 */
	public void closeWindowManager() {
		SDKTools.logd("closeWindowManager");
		UnionSDKUserInterface.getInstance().closeWindowManager();
	}

	/**
	 * 判断渠道账户和平台账户是否绑定
	 */
	public void isUserBind(final IBindListener iBindListener) {
		SDKTools.logd("isUserBind");
		// The static copy is stored before the main-thread call so other classes can reach the
		// listener when the result arrives.
		LTUnionSDK.iBindListener = iBindListener;
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				UnionSDKUserInterface.getInstance().isUserBind(iBindListener);
			}
		});

	}


	/**
	 * 跳转到绑定账户界面
	 */
	public void getIntoBindWeb() {
		SDKTools.logd("getIntoBindWeb");
		// Called directly on the caller's thread, unlike the bind check above.
		UnionSDKUserInterface.getInstance().getIntoBindWeb();
	}

	/** 
	 * 判断用户是否领取了奖励
	 */
	public void isUserReceiveAward(final IGiftListener iGiftListener) {
		SDKTools.logd("isUserReceiveAward");
		// Stores the listener statically, then queries on the main thread, following the same
		// pattern as isUserBind.
		LTUnionSDK.iGiftListener = iGiftListener;
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			@Override
			public void run() {
				UnionSDKUserInterface.getInstance().isUserReceiveAward(iGiftListener);
			}
		});

	}

	/**
	 * 判断是否为游客
	 */
	public void LTIsGuest(IGuestListener iGuestListener) {
		SDKTools.logd("isGuest");
		LTUnionSDK.iGuestListener = iGuestListener;
		// Uses the stored Activity and runs on the caller's thread, so it needs LTUnionSDKInit to
		// have run first.
		UnionSDKUserInterface.getInstance().LTIsGuest(context,iGuestListener);

	}

	/**
	 * 游客绑定账号
	 */
	public void LTGuestBind(int type, IBindAccountListener iBindAccountListener) {
		SDKTools.logd("guestBind");
		LTUnionSDK.iBindAccountListener = iBindAccountListener;
		// The bind type is passed through unchanged; the meaning of its values lies in the channel
		// user interface.
		UnionSDKUserInterface.getInstance().LTGuestBind(context,type,iBindAccountListener);

	}
	
	/**
	 * SDK 领取奖励
	 */
	public void LTUserReceivedReward(){
		SDKTools.logd("LTUserReceivedReward");
		// Direct pass-through on the caller's thread; the result comes back only through whatever
		// listener the user interface uses.
		UnionSDKUserInterface.getInstance().LTUserReceivedReward();
		
	}



	/**
	 * 扫码登陆
	 */
	public void LTQrSweepForPc(){
		SDKTools.logd("LTQrSweepForPc");
		// Direct pass-through on the caller's thread.
		UnionSDKUserInterface.getInstance().LTQrSweepForPc();

	}
	/**
	 * 获得是否在游戏内弹出SDK自己的退出游戏
	 */
	public boolean LTUnionSDKIsLTExitGame() {
		SDKTools.logd("LTUnionSDKIsLTExitGame");
		// The return value comes straight from the channel user interface; no state is cached
		// here.
		return UnionSDKUserInterface.getInstance().UnionSDKIsLTExitGame();
	}
	
	/**
	 * 获得是否在游戏内开启音乐弹框
	 */
	public int LTUnionSDKIsMusic() {
		// Returns the channel interface's int unchanged; the meaning of its values is defined
		// there.
		return UnionSDKUserInterface.getInstance().UnionSDKIsMusic();
	}

	/**
	 * 获得渠道是否在游戏内显示其他游戏入口
	 */
	public boolean LTUnionSDKIsShowMoreGames() {
		return UnionSDKUserInterface.getInstance().UnionSDKIsShowMoreGames();
	}	

	
	/**
	 * SDK 其他游戏入口
	 */
	public void LTUnionSDKMoreGames(){
		
		// Posted to the main thread because the channel call may open UI.
		UnionSDKInterface.getInstance().runOnMainThread(new Runnable() {
			
			@Override
			public void run() {
				UnionSDKUserInterface.getInstance().UnionSDKMoreGames();
			}
		});
		
	}
	
	/**
	 * SDK 特殊渠道入口
	 */
	public String LTUnionSDKExtension(){
		// Returns the channel interface's string unchanged.
		return UnionSDKUserInterface.getInstance().UnionSDKExtension();
	}
	
	/**
	 * SDK 初始化回调
	 * @param  code , msg
	 * @return void
	 */
	public void LTUnionSDKInitCallBack(final int code,final String msg){
		// Forwards to UnionSDKInterface, which passes the result to the listener set through
		// LTUnionSDKListener.
		SDKTools.logd("LTUnionSDKInitCallBack code="+code);
		UnionSDKInterface.getInstance().UnionSDKInitCallBack(code,msg);
	}
	
	/**
	 * SDK 登陆回调
	 * @param  code , msg
	 * @return void
	 */
	public void LTUnionSDKLoginCallBack(final int code,final String msg , final ArrayList<NameValuePair> params){
		
		// On success the caller's params list is extended in place and must be mutable and
		// non-null; for other codes params is not read and may be null.
		SDKTools.logd("LTUnionSDKLoginCallBack code="+code);
		if(code == UnionCallbackCode.CODE_LOGIN_SUCCESS){           // 第三方登陆成功之后走验证逻辑
			// Marks channel login success before the server check, so this event is sent even if
			// the check later fails.
			LTUnionSDKDataBreakpoint(SDK_LOGIN_OK,"");
			// Device and network details plus the union ids are appended to the channel's own
			// login fields for the server check.
			params.add(new BasicNameValuePair("androidId",SDKTools.GetAndroidId(context)));
			params.add(new BasicNameValuePair("Macaddress",SDKTools.getMacAddress(context)));
			params.add(new BasicNameValuePair("DeviceType",SDKTools.getDeviceType()));
			params.add(new BasicNameValuePair("DeviceRelease",SDKTools.getDeviceRelease()));
			params.add(new BasicNameValuePair("IPAddress",SDKTools.GetIp(context)));
			params.add(new BasicNameValuePair("NetType",SDKTools.getNetType(context)));

			params.add(new BasicNameValuePair("gameid",   UnionSDKInterface.getInstance().getGameID()));
			params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
			params.add(new BasicNameValuePair("v",         UnionSDKInterface.getInstance().getSDKServerVesion()));
			SDKTools.logd("LoginAuthentication   Url="+ UnionSDKInterface.getInstance().getSDKParams().getString("LoginAuthenticationUrl")+"\nParams="+params.toString());
			// The server check endpoint comes from the SDK params under LoginAuthenticationUrl.
			NetworkManager request = new NetworkManager(UnionSDKInterface.getInstance().getSDKParams().getString("LoginAuthenticationUrl"), NetworkManager.NetworkMode.POST);
			request.setEntity(params);
			request.setCallback(new StringCallback() {
	    		@SuppressLint("NewApi")
				@Override
	    		public void onSuccess(Object result) {
					SDKTools.logd("LoginAuthenticationResult   "+result.toString());
					JJJson loginjson = new JJJson(result.toString());           // 登陆验证平台信息
					if(loginjson.JsonString("msg").equals("success")){
						// A fresh entity replaces any earlier one on each successful server
						// response.
						entity = new LTEntity();
						entity.setUid(loginjson.JsonString("uid"));
						entity.setToken(loginjson.JsonString("token"));
						entity.setChannelid(loginjson.JsonString("channelid"));
						entity.setGameid(UnionSDKInterface.getInstance().getGameID());
						entity.setExt(loginjson.JsonString("ext"));
						// A non-empty uid is required; with an empty uid the new entity is dropped
						// and the game gets a login failure.
						if(!entity.getUid().isEmpty()){
							// The game receives the original success code with the filled entity.
							UnionSDKInterface.getInstance().UnionSDKLoginCallBack(code,"登陆认证成功",entity);
							LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_OK,"");       // 渠道和平台登陆状态验证成功后回调渠道code = 4
						}else{
							entity = null;
							UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_FAIL,"登陆认证失败UID为空",null);
							LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_FAIL,"");     // 渠道和平台登陆状态验证回调渠道code = 5
						}
					}else {
						// A non-"success" msg reports failure but leaves any entity from an
						// earlier login untouched.
						UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_FAIL,"登陆认证失败",null);
						LTUnionSDKDataBreakpoint(SDK_LOGIN_CHANNEL_FAIL,"");         //  登陆验证API失败code = 5
					}
	    		}
				
	    		@Override
	    		public void onFilure(Exception arg0) {
					// A network failure reports login failure without any event and without
					// touching entity.
					UnionSDKInterface.getInstance().UnionSDKLoginCallBack(UnionCallbackCode.CODE_LOGIN_FAIL,"登陆认证失败,请检查网络",null);
	    		}

	    	});
			request.execute();
		}else{
			// Any non-success channel code is forwarded as-is with a null entity and no server
			// request.
			LTUnionSDKDataBreakpoint(SDK_LOGIN_FAIL,"");
			UnionSDKInterface.getInstance().UnionSDKLoginCallBack(code,"第三方登陆异常",null);
		}
	}
	
	/**
	 * SDK 支付回调
	 * @param  code , msg
	 * @return void
	 */
	public void LTUnionSDKPayCallBack(final int code,final String msg ){
		SDKTools.logd("LTUnionSDKPayCallBack code="+code);
		// Also called from LTUnionSDKPay when the order request or response fails.
		UnionSDKInterface.getInstance().UnionSDKPayCallBack(code,msg);
	}
	
	/**
	 * SDK 登出回调
	 * @param  code , msg
	 * @return void
	 */
	public void LTUnionSDKLogoutCallBack(final int code,final String msg ){
		SDKTools.logd("LTUnionSDKLogoutCallBack code="+code);
		// Thin forwarder to UnionSDKInterface with a debug log.
		UnionSDKInterface.getInstance().UnionSDKLogoutCallBack(code,msg);
	}
	
	/**
	 * SDK 退出回调
	 * @param  code , msg
	 * @return void
	 */
	public void LTUnionSDKExitgameCallBack(final int code,final String msg ){
		SDKTools.logd("LTUnionSDKExitgameCallBack code="+code);
		// Thin forwarder to UnionSDKInterface with a debug log.
		UnionSDKInterface.getInstance().UnionSDKExitgameCallBack(code,msg);
	}
	
	/**
	 * 统计用户注册时长TDOA
	 */
	long TDOA = System.currentTimeMillis();

	/** SDK 数据断点
	 * @param  EventType = 事件流程类型  extension = 特殊资源
	 * @return void
	 */
	public void LTUnionSDKDataBreakpoint(String EventType, String extension){
		// 数据断点开关，且EventType阶段未上传过
		if(UnionSDKInterface.getInstance().IsDataBreakpoint().equals("1")
				&& !SDKTools.getSharedPreferences(context,EventType)){
			// Sends only while the configured switch is "1" and the stored flag for this event
			// type is unset; the flag is set before sending, so a failed request is not retried.
			SDKTools.putSharedPreferences(context,EventType,true);
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("EventType",EventType));  									//事件流程类型
			// Milliseconds since this instance was created; an event sent 1500 ms after the first
			// getInstance sends "1500".
			params.add(new BasicNameValuePair("TDOA",(System.currentTimeMillis()-TDOA)+"")); 											// 注册时长
			params.add(new BasicNameValuePair("BreakpointSession",BreakpointSession));                      //事件流程唯一或关联ID
			params.add(new BasicNameValuePair("androidId",SDKTools.GetAndroidId(context)));
			params.add(new BasicNameValuePair("Macaddress",SDKTools.getMacAddress(context)));
			params.add(new BasicNameValuePair("DeviceType",SDKTools.getDeviceType()));
			params.add(new BasicNameValuePair("DeviceRelease",SDKTools.getDeviceRelease()));
			params.add(new BasicNameValuePair("IPAddress",SDKTools.GetIp(context)));
			params.add(new BasicNameValuePair("NetType",SDKTools.getNetType(context)));
			params.add(new BasicNameValuePair("Display",SDKTools.getdisplay(context)));
			params.add(new BasicNameValuePair("AvailMemory",SDKTools.AvailMemory(context)));
			params.add(new BasicNameValuePair("SDCardMemory",SDKTools.getSDCardMemory()));    //存储空间
			params.add(new BasicNameValuePair("cpsid",SDKTools.GetCPSID(context)));
			params.add(new BasicNameValuePair("version",SDKTools.GetVersionName(context)));
			// For version events this may hold the whole server response.
			params.add(new BasicNameValuePair("extension",extension)); //特殊资源
			params.add(new BasicNameValuePair("gameid",   UnionSDKInterface.getInstance().getGameID()));     // 不能为空
			params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel())); //不能为空

			SDKTools.logd("DataBreakpointUrl   Url="+ UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl")+"\nParams="+params.toString());
			// Events go to the URL under DataBreakpointUrl as a form POST.
			NetworkManager request = new NetworkManager(UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl"), NetworkManager.NetworkMode.POST);
			request.setEntity(params);
			SDKTools.loge("DataBreakpoint=" + params.toString());
			Log.e("DataBreakpoint","DataBreakpoint="+params.toString());
			// Both callbacks are empty, so the server's answer and any failure are ignored.
			request.setCallback(new StringCallback() {
	    		@Override
	    		public void onSuccess(Object result) {
	    		}
				@Override
	    		public void onFilure(Exception arg0) {
	    		}
	    	});
			request.execute();
		}else {
			// Logged when the switch is off or the event type has already been flagged.
			Log.e("DataBreakpoint","DataBreakpoint未执行");
		}
	}
	
	/** SDK 数据断点
	 * @param  activity = Activity类  EventType = 事件流程类型  extension = 特殊资源
	 * @return void
	 */
	public void LTUnionSDKDataBreakpointTwo(Activity activity,String EventType, String extension){
		// 数据断点开关，且EventType阶段未上传过
		if(UnionSDKInterface.getInstance().IsDataBreakpoint().equals("1")
				&& !SDKTools.getSharedPreferences(activity,EventType)){
			// Same guard and payload as LTUnionSDKDataBreakpoint, but every device lookup uses the
			// Activity passed in, so this works before LTUnionSDKInit has stored a context.
			SDKTools.putSharedPreferences(activity,EventType,true);
			ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("EventType",EventType));  									//事件流程类型
			params.add(new BasicNameValuePair("TDOA",(System.currentTimeMillis()-TDOA)+"")); 											// 注册时长
			params.add(new BasicNameValuePair("BreakpointSession",BreakpointSession));                      //事件流程唯一或关联ID
			params.add(new BasicNameValuePair("androidId",SDKTools.GetAndroidId(activity)));
			params.add(new BasicNameValuePair("Macaddress",SDKTools.getMacAddress(activity)));
			params.add(new BasicNameValuePair("DeviceType",SDKTools.getDeviceType()));
			params.add(new BasicNameValuePair("DeviceRelease",SDKTools.getDeviceRelease()));
			params.add(new BasicNameValuePair("IPAddress",SDKTools.GetIp(activity)));
			params.add(new BasicNameValuePair("NetType",SDKTools.getNetType(activity)));
			params.add(new BasicNameValuePair("Display",SDKTools.getdisplay(activity)));
			params.add(new BasicNameValuePair("AvailMemory",SDKTools.AvailMemory(activity)));
			params.add(new BasicNameValuePair("SDCardMemory",SDKTools.getSDCardMemory()));    //存储空间
			params.add(new BasicNameValuePair("cpsid",SDKTools.GetCPSID(activity)));
			params.add(new BasicNameValuePair("version",SDKTools.GetVersionName(activity)));
			params.add(new BasicNameValuePair("extension",extension)); //特殊资源
			params.add(new BasicNameValuePair("gameid",   UnionSDKInterface.getInstance().getGameID()));     // 不能为空
			params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel())); //不能为空

			SDKTools.logd("DataBreakpointUrl   Url="+ UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl")+"\nParams="+params.toString());
			NetworkManager request = new NetworkManager(UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl"), NetworkManager.NetworkMode.POST);
			request.setEntity(params);
			SDKTools.loge("DataBreakpoint=" + params.toString());
			Log.e("DataBreakpoint","DataBreakpoint="+params.toString());
			// Result and failure are ignored, as in the other event sender.
			request.setCallback(new StringCallback() {
				@Override
				public void onSuccess(Object result) {
				}
				@Override
				public void onFilure(Exception arg0) {
				}
			});
			request.execute();
		}else {
			Log.e("DataBreakpoint","DataBreakpoint未执行");
		}
	}


	/** SDK 数据支付点
	 * @param  orderid = 订单号  extension = 特殊资源
	 * @return void
	 */
	public void LTUnionSDKDataBreakpointPay(String orderid, String extension){
		// 不需要对事件锁定
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		// Unlike the other event senders, this one checks neither the switch nor a stored flag, so
		// every created order sends it.
		params.add(new BasicNameValuePair("EventType", SDK_DOPAY));  									//事件流程类型
		params.add(new BasicNameValuePair("TDOA",(System.currentTimeMillis()-TDOA)+"")); 											// 注册时长
		// The platform order id links this event to the order on the server side.
		params.add(new BasicNameValuePair("PayOrderId",orderid));                                     // 支付ID
		params.add(new BasicNameValuePair("BreakpointSession",BreakpointSession));                      //事件流程唯一或关联ID
		params.add(new BasicNameValuePair("androidId",SDKTools.GetAndroidId(context)));
		params.add(new BasicNameValuePair("Macaddress",SDKTools.getMacAddress(context)));
		params.add(new BasicNameValuePair("DeviceType",SDKTools.getDeviceType()));
		params.add(new BasicNameValuePair("DeviceRelease",SDKTools.getDeviceRelease()));
		params.add(new BasicNameValuePair("IPAddress",SDKTools.GetIp(context)));
		params.add(new BasicNameValuePair("NetType",SDKTools.getNetType(context)));
		params.add(new BasicNameValuePair("Display",SDKTools.getdisplay(context)));
		params.add(new BasicNameValuePair("AvailMemory",SDKTools.AvailMemory(context)));
		params.add(new BasicNameValuePair("SDCardMemory",SDKTools.getSDCardMemory()));    //存储空间
		params.add(new BasicNameValuePair("cpsid",SDKTools.GetCPSID(context)));
		params.add(new BasicNameValuePair("version",SDKTools.GetVersionName(context)));
		params.add(new BasicNameValuePair("extension",extension)); //特殊资源
		params.add(new BasicNameValuePair("gameid",   UnionSDKInterface.getInstance().getGameID()));
		params.add(new BasicNameValuePair("channelid", UnionSDKInterface.getInstance().getCurrChannel()));
		// Uses the same DataBreakpointUrl endpoint as the other events.
		NetworkManager request = new NetworkManager(UnionSDKInterface.getInstance().getSDKParams().getString("DataBreakpointUrl"), NetworkManager.NetworkMode.POST);
		request.setEntity(params);
		SDKTools.loge("PayPoint=" + params.toString());
		request.setCallback(new StringCallback() {
    		@Override
    		public void onSuccess(Object result) {
    		}
			@Override
    		public void onFilure(Exception arg0) {
    		}
    	});
		request.execute();
	}

	
	/**
	 * 获取设备MAC地址
	 */
	public String LTUnionSDKDGetMacAddress(Activity activity){
		// Direct pass-through to SDKTools with the given Activity.
		return SDKTools.getMacAddress(activity);
	}
}
