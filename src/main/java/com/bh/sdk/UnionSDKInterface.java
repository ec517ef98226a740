/*
 * Process-wide singleton holding the SDK's shared state: the parsed developer config, the current
 * Activity, the Application, the game listener and the activity callback. BHApplication calls
 * initAllConfigs from attachBaseContext and setApplication from onCreate. The game then calls
 * UnionSDKInit with its Activity to initialize the user, pay and test components. Getters read
 * keys from developInfo and fall back to "" (or 0 for orientation) when the config or key is
 * missing, and IsBeta overrides the game id and channel. Result callbacks and lifecycle events are
 * forwarded to the registered listener or callback, and dropped when none is set.
 */
package com.bh.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.bh.sdk.components.UnionSDKPayInterface;
import com.bh.sdk.components.UnionSDKTestInterface;
import com.bh.sdk.components.UnionSDKUserInterface;
import com.bh.sdk.ltlistener.IBindListener;
import com.bh.sdk.ltlistener.IGiftListener;
import com.bh.sdk.utils.SDKTools;

public class UnionSDKInterface {
	/**
	 * Set to true by ComponentFactory.getSDKConfigData when developer_config.properties yields
	 * null.
	 */
	public boolean IsBeta = false;
	private static UnionSDKInterface instance;
	/**
	 * Activity given to UnionSDKInit; null until then. ComponentFactory.initComponent passes it to
	 * plugin constructors.
	 */
	private Activity context;
	private Application application;
	/**
	 * Bound to the main looper at construction, so runOnMainThread can be called from any thread.
	 */
	private Handler mainThreadHandler = new Handler(Looper.getMainLooper());

	// SDK接入渠道
	private static String channel = "";

	public static final int TYPE_LOGIN = 1; //登录
	public static final int TYPE_PAY = 2; //支付
	public static final int TESTIN = 3;//测试

	/**
	 * Null until initAllConfigs runs, which is why each getter checks it before reading a key.
	 */
	private SDKConfigData developInfo;
	/**渠道返回结果回调*/
	private UnionSDKListener listener;
	private IActivityListener activityCallback;
	private IBindListener iBindListener;
	private IGiftListener iGiftListener;
	private Context baseContext;
	private UnionSDKInterface() {
		
	}

	/**
	 * Lazily creates the single instance on first call.
	 */
	public static UnionSDKInterface getInstance() {
		if(instance==null){
			instance=new UnionSDKInterface();
		}
		return instance;
	}
	public SDKConfigData getSDKParams() {
		return developInfo;
	}
	/*
	 * 商家名称
	 */
	public String getMerchantName() {
		if(developInfo != null && developInfo.contains("BHMerchantName")){
			return developInfo.getString("BHMerchantName");
		}
		return "";
	}
	/*
	 * 商家客服
	 */
	public String getMerchantPhone() {
		if(developInfo != null && developInfo.contains("BHMerchantPhone")){
			return developInfo.getString("BHMerchantPhone");
		}
		return "";
	}
	
	/*
	 * 游戏ID，测试模式下取自meta-data
	 */
	public String getGameID() {
		// In beta mode the developer config is skipped and the id comes from the LTGameID
		// meta-data. A missing entry gives "", not null.
		if(IsBeta){
			String gameid = SDKTools.getMetaData(getApplication(),"LTGameID");
			return gameid == null ? "" : gameid;
		}
		if(developInfo != null && developInfo.contains("BHgameid")){
			return developInfo.getString("BHgameid");
		}
		return "";
	}
	
	/*
	 * 游戏名
	 */
	public String getGameName() {
		if(developInfo != null && developInfo.contains("BHgamename")){
			return developInfo.getString("BHgamename");
		}
		return "";
	}
	/**
	 * Game id
	 */
	public String getPackGameID(){
		if(developInfo != null && developInfo.contains("GameID")){
			return developInfo.getString("GameID");
		}
		return "";
	}
	public String getCurrChannel() {
		// Beta mode returns "2001" without consulting the config.
		if(IsBeta){
			return "2001";
		}
		if(developInfo != null && developInfo.contains("channelid")){
			return developInfo.getString("channelid");
		}
		return "";
	}
	
	/*
	 * 屏幕方向
	 */
	public int getScreenOrientation() {
		// Read as an int; 0 when the config or key is absent.
		if(developInfo != null && developInfo.contains("BHscreenOrientation")){
			return developInfo.getInt("BHscreenOrientation");
		}
		return 0;//横屏
	}
	
	/*
	 * 扩展参数
	 */
	public String getLTExtention() {
		if(developInfo != null && developInfo.contains("LTExtention")){
			return developInfo.getString("LTExtention");
		}
		return "";
	}
	public String getDomaingurl() {
		if(developInfo != null && developInfo.contains("BHDomaingurl")){
			return developInfo.getString("BHDomaingurl");
		}
		return "";
	}
	public String getNotifyUrl() {
		// Example: domain "d" and channel "7" give "d/SDK7/payresult". In beta mode the channel is
		// "2001", and with nothing configured the result is "/SDK/payresult".
		return getDomaingurl()+"/SDK"+getCurrChannel()+"/payresult";
	}
	public String getChannelProductid(String Productid) {
		// The key is built from the argument, so product "p1" looks up "Productid_p1"; returns ""
		// when absent.
		if(developInfo != null && developInfo.contains("Productid_"+Productid)){
			return developInfo.getString("Productid_"+Productid);
		}
		return "";
	}
	public String getChannelProductidExt(String Productid) {
		// Same lookup under the "Productid_ext_" prefix, so "p1" reads "Productid_ext_p1".
		if(developInfo != null && developInfo.contains("Productid_ext_"+Productid)){
			return developInfo.getString("Productid_ext_"+Productid);
		}
		return "";
	}
	public String getSDKServerVesion(){
		if(developInfo != null && developInfo.contains("severvesion")){
			return developInfo.getString("severvesion");
		}
		return "";
	}
	public String IsDataBreakpoint() {
		if(developInfo != null && developInfo.contains("BHDataBreakpoint")){
			return developInfo.getString("BHDataBreakpoint");
		}
		return "";
	}
	
	public void setSDKListener(UnionSDKListener listener){
		this.listener = listener;
	}
	
	public void setApplication(Application application){
		this.application = application;
	}
	
	public void setActivityCallback(IActivityListener callback){
		this.activityCallback = callback;
	}
	
	/**初始化数据*/
	public void initAllConfigs(Context baseContext){
		// The plugin map is parsed before the developer config is read. Reading the config may
		// turn on IsBeta, so beta-dependent getters are only meaningful after this call.
		this.baseContext=baseContext;
		ComponentFactory.getInstance().initAll(baseContext);
		developInfo = ComponentFactory.getInstance().getSDKConfigData(baseContext);
	}
	
	/**初始化SDK*/
	public void UnionSDKInit(Activity acc) {
		// Stored first, so getContext() already returns this Activity while the three components
		// initialize.
		this.context=acc;
		UnionSDKUserInterface.getInstance().init();
		UnionSDKPayInterface.getInstance().init();
		UnionSDKTestInterface.getInstance().init();
	}
	
	/**执行主线程方法*/
	public void runOnMainThread(Runnable runnable) {
		// mainThreadHandler is set in its initializer and never reassigned here, so post() is the
		// path taken. The runnable is queued to run later even when called on the main thread.
		if (mainThreadHandler != null) {
			mainThreadHandler.post(runnable);
		} else if (context != null) {
			context.runOnUiThread(runnable);
		}
	}
	
	public Activity getContext(){
		return context;
	}
	
	public Application getApplication(){
		return this.application;
	}
	
	/**登录回调
	 * @param code 结果码
	 * @param msg 信息
	 * */
	public void UnionSDKLoginCallBack(int code, String msg,LTEntity entity) {
		// Results reported before setSDKListener is called are dropped, not queued; the other
		// result forwarders below behave the same way.
		if(listener!=null){
			listener.LTUnionSDKLoginCallBack(code, msg,entity);
		}
	}
	
	/**
	 * 初始化
	 * @param code 结果码
	 * */
	public void UnionSDKInitCallBack(int code, String msg) {
		if(listener!=null){
			listener.LTUnionSDKInitCallBack(code, msg);
		}
	}
	
	/**
	 * 支付
	 * @param code 结果码
	 * @param msg 信息
	 * */
	public void UnionSDKPayCallBack(int code, String msg) {
		if(listener!=null){
			listener.LTUnionSDKPayCallBack(code, msg);
		}
	}
	
	/**
	 * 退出登录
	 * @param code 结果码
	 * */
	public void UnionSDKLogoutCallBack(int code, String msg) {
		if(listener!=null){
			listener.LTUnionSDKLogoutCallBack(code, msg);
		}
	}
	
	/**
	 * 退出
	 * @param code 结果码
	 */
	public void UnionSDKExitgameCallBack(int code, String msg) {
		if(listener!=null){
			listener.LTUnionSDKExitgameCallBack(code, msg);
		}
	}
	
	/** ========================== Activity生命周期回调 ========================== */
	
	public void onActivityResult(int requestCode, int resultCode, Intent data){
		if(activityCallback != null){
			activityCallback.onActivityResult(requestCode, resultCode, data);
		}
	}
	
	public void onBackPressed(){
		if(activityCallback != null){
			activityCallback.onBackPressed();
		}
	}

	public void onPause(){
		if(activityCallback != null){
			activityCallback.onPause();
		}
	}

	public void onResume(){
		if(activityCallback != null){
			activityCallback.onResume();
		}
	}

	public void onStart(){
		if(activityCallback != null){
			activityCallback.onStart();
		}
	}

	public void onNewIntent(Intent newIntent){
		if(activityCallback != null){
			activityCallback.onNewIntent(newIntent);
		}
	}

	public void onStop(){
		if(activityCallback != null){
			activityCallback.onStop();
		}
	}

	public void onDestroy(){
		if(activityCallback != null){
			activityCallback.onDestroy();
		}
	}

	public void onRestart(){
		if(activityCallback != null){
			activityCallback.onRestart();
		}
	}

	public void onSaveInstanceState(Bundle outState){
		if(activityCallback != null){
			activityCallback.onSaveInstanceState(outState);
		}
	}

	public void onConfigurationChanged(Configuration newConfig) {
		if(activityCallback != null){
			activityCallback.onConfigurationChanged(newConfig);
		}
	}
	
	/**
	 * Passes the permission arrays through unchanged, so the callback receives the same index
	 * pairing between names and grant results.
	 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions,  int[] grantResults){
		if(activityCallback != null){
			activityCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}
}
