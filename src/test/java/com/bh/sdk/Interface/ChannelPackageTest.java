/*
 * Runs the game Activity under GameRunner with the channel package config and checks, end to end
 * against UnionServer, what the SDK does. It covers init and the version check, config lookups,
 * login verification, role info, ordering and paying, dialogs and toasts, channel and LT extension
 * calls, lifecycle forwarding, breakpoint posts and raw requests. Server-side results are read
 * from UnionServer.events, and game callbacks from GameActivity.received through GameHost.await.
 * setting rewrites one config value in the live SDKConfigData to force a failure.
 */
package com.bh.sdk.Interface;

import static com.bh.sdk.Interface.Screens.idle;
import static com.bh.sdk.Interface.Screens.showing;
import static com.bh.sdk.Interface.Screens.tap;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;
import android.os.Looper;

import com.bh.sdk.BHApplication;
import com.bh.sdk.ComponentFactory;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.SDKConfigData;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.betaview.LTMyDialog;
import com.bh.sdk.betaview.LTMyToast;
import com.example.game.GameActivity;
import com.example.game.GameHost;
import com.example.game.GameRunner;
import com.platform.sdk.ChannelPay;
import com.platform.sdk.ChannelSDK;
import com.platform.server.UnionServer;
import com.tools.libproject.network.NetworkManager;
import com.tools.libproject.network.StringCallback;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The channel package: developer_config.properties and plugin_config.xml name the stand-in channel. */
@RunWith(GameRunner.class)
public class ChannelPackageTest {
	/**
	 * Base URL of UnionServer; the config's notify URL is expected to begin with it.
	 */
	private static final String SERVER = "http://127.0.0.1:" + UnionServer.PORT;
	private final LTUnionSDK sdk = LTUnionSDK.getInstance();
	private GameActivity game;

	@Before
	public void launch() throws Exception {
		// These are static and outlive a test, so the login, the role, the channel flags and the
		// server state are reset before each launch.
		LTUnionSDK.entity = null;
		LTUnionSDK.roleinfo = null;
		ChannelSDK.bound = ChannelSDK.rewarded = ChannelPay.paid = UnionServer.blockTopUp = false;
		// With "1.0.0" the version check passes (SDK_VER_OK); a later test sets "1.0.10", which
		// counts as newer and brings up the update dialog.
		UnionServer.newestVersion = "1.0.0";
		UnionServer.events.clear();
		UnionServer.durations.clear();
		game = GameHost.launch();
		// Each test starts only after init has reached the server.
		GameHost.until(() -> UnionServer.events.contains("SDK_INIT_OK"));
	}

	@After
	public void forget() {
		// calls is not reset in launch, so each test's list also holds the calls made while
		// launching; the first test relies on that.
		ChannelSDK.calls.clear();
	}

	@Test
	public void startCreatesTheChannelAndPassesTheVersionCheck() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof BHApplication);
		assertFalse(UnionSDKInterface.getInstance().IsBeta);
		// GameHost.await returns the first received line with this prefix, so this checks the
		// first init callback: code 1, channel init succeeded.
		assertEquals("LTUnionSDKInitCallBack 1 渠道初始化成功", GameHost.await(game, "LTUnionSDKInitCallBack"));
		assertTrue(UnionServer.events.containsAll(asList("SDK_CREATE", "SDK_INIT", "SDK_VER_OK")));
		assertTrue(ChannelSDK.calls.containsAll(asList("ChannelApplication.onProxyAttachBaseContext",
				"GameApplication.onProxyAttachBaseContext", "ChannelApplication.onProxyCreate",
				"GameApplication.onProxyCreate BHApplication", "create", "testin GameActivity")));
		// No component is expected for type 4 in this package.
		assertNull(ComponentFactory.getInstance().initComponent(4));
		// The application passes a configuration change on to both proxies it created.
		RuntimeEnvironment.getApplication().onConfigurationChanged(new Configuration());
		assertTrue(ChannelSDK.calls.containsAll(asList("ChannelApplication.onProxyConfigurationChanged",
				"GameApplication.onProxyConfigurationChanged")));
		assertFalse(sdk.UnionHasNotchInScreen());
	}

	@Test
	public void aMissingProxyClassIsSkipped() {
		// Points the proxy meta-data at a class that does not exist. A new BHApplication then runs
		// only the game proxy and throws nothing.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
				.applicationInfo.metaData.putString("U8_APPLICATION_PROXY_NAME", ".Missing");
		// Cleared so the list holds only the new application's calls, compared in order.
		ChannelSDK.calls.clear();
		BHApplication app = new BHApplication();
		app.attachBaseContext(RuntimeEnvironment.getApplication().getBaseContext());
		app.onCreate();
		assertEquals(asList("GameApplication.onProxyAttachBaseContext", "GameApplication.onProxyCreate BHApplication"),
				ChannelSDK.calls);
	}

	@Test
	public void configAnswersFromDeveloperConfig() {
		UnionSDKInterface union = UnionSDKInterface.getInstance();
		// The values come from developer_config.properties. Game product "7" maps to a channel
		// product id and extension, and the SDK server version is "7.5.1".
		assertEquals(asList("10086", "1004", SERVER + "/SDK1004/payresult", "com.example.game.coins60", "coins",
				"Example Studio", "400-000-0000", "ExampleGame", "EXAMPLE", "7.5.1", "1", "1"),
				asList(union.getGameID(), union.getCurrChannel(), union.getNotifyUrl(), union.getChannelProductid("7"),
						union.getChannelProductidExt("7"), union.getMerchantName(), union.getMerchantPhone(),
						union.getGameName(), union.getPackGameID(), union.getSDKServerVesion(), union.IsDataBreakpoint(),
						union.getLTExtention()));
		assertEquals(1, union.getScreenOrientation());
		// An unmapped product id gives "" rather than null.
		assertEquals("", union.getChannelProductid("8"));
		assertEquals("", union.getChannelProductidExt("8"));
	}

	@Test
	public void aNewerVersionShowsTheUpdateDialogWhoseButtonOpensTheDownload() throws Exception {
		UnionServer.newestVersion = "1.0.10";
		sdk.LTUnionSDKInit(game);
		// Presses the dialog's 更新 button. The download URL expected below is the server base, the
		// game id 10086 and the new version.
		tap("更新");
		Intent download = shadowOf(game).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, download.getAction());
		assertEquals(SERVER + "/download/10086/1.0.10", download.getDataString());
		GameHost.until(() -> UnionServer.events.contains("SDK_VER_OUT"));
	}

	@Test
	public void aFailedVersionCheckIsReportedAndNotchIsDetectedAtInit() throws Exception {
		// An empty game id makes both the config and the version requests fail on the server.
		setting("BHgameid", "");
		// The notch check is done during init: the flag is set before LTUnionSDKInit and is read
		// afterwards.
		shadowOf(game.getPackageManager()).setSystemFeature("com.oppo.feature.screen.heteromorphism", true);
		sdk.LTUnionSDKInit(game);
		GameHost.until(() -> UnionServer.events.containsAll(asList("SDK_UNIONCONFIG_FAIL", "SDK_VER_FAIL")));
		assertTrue(sdk.UnionHasNotchInScreen());

		// An update URL the test expects to be unreachable is reported as SDK_VER_TIMEOUT, not as
		// a failure.
		setting("GameUpdateUrl", "http://127.0.0.1:9/update");
		sdk.LTUnionSDKInit(game);
		GameHost.until(() -> UnionServer.events.contains("SDK_VER_TIMEOUT"));
	}

	@Test
	public void channelLoginIsVerifiedByTheUnionServer() throws Exception {
		LTEntity entity = login();
		// The uid is "ch" followed by the Android ID that GameHost.launch sets; the channel and
		// game ids match the config.
		assertEquals(asList("ch5f3c2a1b9e8d7c60", "1004", "10086", "guest"),
				asList(entity.getUid(), entity.getChannelid(), entity.getGameid(), entity.getExt()));
		GameHost.until(() -> UnionServer.events.containsAll(asList("SDK_LOGIN_ST", "SDK_LOGIN_OK", "SDK_LOGIN_CHANNEL_OK")));
	}

	@Test
	public void loginVerificationFailures() throws Exception {
		ArrayList<NameValuePair> noToken = new ArrayList<NameValuePair>();
		noToken.add(new BasicNameValuePair("userid", "u1"));
		// A login callback whose list has a userid but no token is rejected by the server as code
		// 5, and no entity is kept.
		sdk.LTUnionSDKLoginCallBack(4, "", noToken);
		assertEquals("LTUnionSDKLoginCallBack 5 登陆认证失败 null", GameHost.await(game, "LTUnionSDKLoginCallBack"));
		assertNull(LTUnionSDK.entity);
		game.received.clear();
		// When the login URL is unreachable, the code is still 5 but the message mentions the
		// network.
		setting("LoginAuthenticationUrl", "http://127.0.0.1:9/login");
		sdk.LTUnionSDKLoginCallBack(4, "", noToken);
		assertEquals("LTUnionSDKLoginCallBack 5 登陆认证失败,请检查网络 null", GameHost.await(game, "LTUnionSDKLoginCallBack"));
		game.received.clear();
		// Code 6 reaches the game as a third-party login error with a null entity.
		sdk.LTUnionSDKLoginCallBack(6, "", null);
		assertEquals("LTUnionSDKLoginCallBack 6 第三方登陆异常 null", GameHost.await(game, "LTUnionSDKLoginCallBack"));
		GameHost.until(() -> UnionServer.events.containsAll(asList("SDK_LOGIN_CHANNEL_FAIL", "SDK_LOGIN_FAIL")));
	}

	@Test
	public void aValidRoleGoesToTheChannelWithTheEntity() throws Exception {
		login();
		RoleInfo role = role();
		RoleInfo noServer = new RoleInfo();
		noServer.setPlayerid("p2");
		// A role with no server id is not accepted, so the role from role() stays stored.
		sdk.LTUnionSDKRoleInfo(noServer);
		idle();
		assertSame(role, LTUnionSDK.roleinfo);
		assertSame(role, ChannelSDK.role);
		assertTrue(ChannelSDK.calls.contains("sendRoleInfo p1 uid=ch5f3c2a1b9e8d7c60"));
	}

	@Test
	public void payOrdersAtTheServerThenTheChannelAnswers() throws Exception {
		LTProduct product = new LTProduct();
		product.setProductId("7");
		product.setPrice(6);
		// Pay calls made before login and then before role info produce no pay callback. The await
		// below returns the first matching line, so it would otherwise fail.
		sdk.LTUnionSDKPay(product);
		login();
		sdk.LTUnionSDKPay(product);
		role();
		// A product with no id fails when the order is placed: code 12, 订单获取失败.
		sdk.LTUnionSDKPay(new LTProduct());
		assertEquals("LTUnionSDKPayCallBack 12 订单获取失败", GameHost.await(game, "LTUnionSDKPayCallBack"));
		game.received.clear();
		// A valid product gets an order id and webextension from the server. The channel does not
		// pay (paid is false), so code 12 comes back with the order id, and SDK_DOPAY is posted
		// exactly once.
		sdk.LTUnionSDKPay(product);
		String unpaid = GameHost.await(game, "LTUnionSDKPayCallBack");
		assertEquals("LTUnionSDKPayCallBack 12 " + product.getOrderId(), unpaid);
		assertEquals("goodsid=7&money=6.0", product.getWebextension());
		GameHost.until(() -> UnionServer.events.contains("SDK_DOPAY:" + product.getOrderId()));
		assertEquals(1, UnionServer.events.stream().filter(e -> e.startsWith("SDK_DOPAY")).count());

		game.received.clear();
		ChannelPay.paid = true;
		// Once the channel pays, code 11 comes back. The earlier line no longer ends with
		// product's order id, which shows that this call placed a new order and replaced orderId.
		sdk.LTUnionSDKPay(product);
		String paid = GameHost.await(game, "LTUnionSDKPayCallBack");
		assertEquals("LTUnionSDKPayCallBack 11 " + product.getOrderId(), paid);
		assertFalse(unpaid.endsWith(product.getOrderId()));

		game.received.clear();
		// An unreachable order URL gives the network-failure message instead of an order.
		setting("BuyOrderUrl", "http://127.0.0.1:9/order");
		sdk.LTUnionSDKPay(product);
		assertEquals("LTUnionSDKPayCallBack 12 获取商品订单失败，检查网络", GameHost.await(game, "LTUnionSDKPayCallBack"));
	}

	@Test
	public void aBlockedTopUpShowsTheServerMessage() throws Exception {
		// With top-up blocked, the server's message is shown in a dialog, and no order id is set.
		UnionServer.blockTopUp = true;
		login();
		role();
		LTProduct product = new LTProduct();
		product.setProductId("7");
		sdk.LTUnionSDKPay(product);
		showing("充值暂未开放");
		assertNull(product.getOrderId());
	}

	@Test
	public void sharedDialogAndToastShowTheLatestMessage() throws Exception {
		LTMyDialog.showMessage(game, "first");
		Dialog first = showing("first");
		LTMyDialog.showMessage(game, "second");
		// A second message on the same Activity reuses the shown dialog and changes its text.
		assertSame(first, showing("second"));
		game.finish();
		LTMyDialog.showMessage(Robolectric.setupActivity(Activity.class), "third");
		// After the game finishes, a message on another Activity gets a new dialog.
		assertNotSame(first, showing("third"));
		LTMyToast.showMessage(game, "one");
		// idle lets the main looper show the toast before it is read.
		idle();
		Toast toast = ShadowToast.getLatestToast();
		LTMyToast.showMessage(game, "two");
		idle();
		// The second message reuses the same toast and replaces its text.
		assertSame(toast, ShadowToast.getLatestToast());
		assertEquals("two", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void userCallsReachTheChannel() throws Exception {
		sdk.LTUnionSDKLogout();
		assertEquals("LTUnionSDKLogoutCallBack 9 渠道登出", GameHost.await(game, "LTUnionSDKLogoutCallBack"));
		sdk.LTUnionSDKShowExitgame();
		assertEquals("LTUnionSDKExitgameCallBack 14 渠道退出", GameHost.await(game, "LTUnionSDKExitgameCallBack"));
		// false here, as the exit above went through the channel's own exit (code 14).
		assertFalse(sdk.LTUnionSDKIsLTExitGame());
		sdk.LTUnionSDKShowUserCenter();
		sdk.LTUnionSDKShowWindowManager(true);
		sdk.LTUnionSDKMoreGames();
		// Runs any work posted to the main looper before the channel's call list is checked.
		idle();
		assertTrue(ChannelSDK.calls.containsAll(asList("logout", "exitgame", "accountcenter", "showwindowmanager true",
				"MoreGames")));
		assertEquals(0, sdk.LTUnionSDKIsMusic());
		assertFalse(sdk.LTUnionSDKIsShowMoreGames());
		assertEquals("channel-extension", sdk.LTUnionSDKExtension());
	}

	@Test
	public void theLtExtensionAnswersTheGameListeners() throws Exception {
		List<Object> answers = new ArrayList<Object>();
		sdk.isUserBind(answers::add);
		idle();
		sdk.LTIsGuest(answers::add);
		sdk.LTGuestBind(2, answers::add);
		sdk.isUserBind(answers::add);
		idle();
		sdk.LTIsGuest(answers::add);
		sdk.isUserReceiveAward(answers::add);
		idle();
		sdk.LTUserReceivedReward();
		sdk.isUserReceiveAward(answers::add);
		idle();
		// Trace: not bound, then a guest; the guest bind succeeds, and after it the user is bound
		// and no longer a guest; the reward can be received until LTUserReceivedReward, then it
		// cannot.
		assertEquals(asList(false, true, true, true, false, true, false), answers);
		sdk.isDefaultShowWindowManager(false);
		sdk.showWindowManager(game, "s1", "p1", "");
		sdk.closeWindowManager();
		sdk.getIntoBindWeb();
		sdk.LTQrSweepForPc();
		assertTrue(ChannelSDK.calls.containsAll(asList("LTGuestBind 2", "LTUserReceivedReward", "isDefaultShowWindowManager false",
				"showWindowManager s1 p1", "closeWindowManager", "getIntoBindWeb", "LTQrSweepForPc")));
		// Only channel "2001" allows changing the window manager; this package's "1004" and null
		// do not.
		assertEquals(asList(true, false, false), asList(sdk.isSupportChangeWindowManager("2001"),
				sdk.isSupportChangeWindowManager("1004"), sdk.isSupportChangeWindowManager(null)));
	}

	@Test
	public void everyLifecycleCallReachesTheActivityListener() {
		// A second Activity, driven step by step through the controller, so that each lifecycle
		// callback is forwarded once.
		ActivityController<GameActivity> controller = Robolectric.buildActivity(GameActivity.class).setup();
		GameActivity second = controller.get();
		controller.pause().stop().restart().start().resume().newIntent(new Intent()).saveInstanceState(new Bundle());
		second.onConfigurationChanged(new Configuration());
		second.onRequestPermissionsResult(1, new String[0], new int[0]);
		Intent request = new Intent("pick");
		// Robolectric delivers a result only for an intent started with startActivityForResult, so
		// the request is started first.
		second.startActivityForResult(request, 1);
		shadowOf(second).receiveResult(request, Activity.RESULT_OK, null);
		second.onBackPressed();
		controller.destroy();
		// Only the first word of each line, the method name, is kept; the set ignores order and
		// repeats.
		assertTrue(second.received.stream().map(line -> line.split(" ")[0]).collect(Collectors.toSet()).containsAll(asList(
				"onStart", "onResume", "onPause", "onStop", "onRestart", "onNewIntent", "onSaveInstanceState",
				"onConfigurationChanged", "onRequestPermissionsResult", "onActivityResult", "onBackPressed", "onDestroy")));
	}

	@Test
	public void breakpointsArePostedOnceAndPayPointsEveryTime() throws Exception {
		sdk.LTUnionSDKDataBreakpoint("SDK_ORDER_ST", "");
		// The same event posted twice is expected on the server once, while each pay breakpoint is
		// expected every time.
		sdk.LTUnionSDKDataBreakpoint("SDK_ORDER_ST", "");
		sdk.LTUnionSDKDataBreakpointTwo(Robolectric.setupActivity(Activity.class), "SDK_ORDER_OK", "");
		sdk.LTUnionSDKDataBreakpointPay("o1", "");
		sdk.LTUnionSDKDataBreakpointPay("o1", "");
		GameHost.until(() -> count("SDK_DOPAY:o1") == 2);
		assertEquals(asList(1, 1), asList(count("SDK_ORDER_ST"), count("SDK_ORDER_OK")));
		// each TDOA is the time since the SDK started, well under ten minutes in a test run
		assertTrue(UnionServer.durations.toString(), UnionServer.durations.stream().allMatch(d -> d >= 0 && d < 600000));
	}

	@Test
	public void deviceAnswers() {
		// From the CPSID meta-data.
		assertEquals("cps01", sdk.LTUnionSDKGetCPSID());
		// Six lowercase hex pairs joined by colons.
		assertTrue(sdk.LTUnionSDKDGetMacAddress(game).matches("([0-9a-f]{2}:){5}[0-9a-f]{2}"));
	}

	@Test
	public void aPostAnswersOnTheMainThread() throws Exception {
		List<Object> results = new ArrayList<Object>();
		// One request goes to the server and one to a URL the test expects to fail. Each callback
		// records a marker if it runs off the main thread.
		for (String url : asList(SERVER + "/breakpoint", "http://127.0.0.1:9/")) {
			NetworkManager request = new NetworkManager(url, NetworkManager.NetworkMode.POST);
			request.setEntity(asList(new BasicNameValuePair("EventType", "POST_TEST")));
			request.setCallback(new StringCallback() {
				@Override
				public void onSuccess(Object result) {
					results.add(Looper.myLooper() == Looper.getMainLooper() ? result : "off the main thread");
				}

				@Override
				public void onFilure(Exception e) {
					results.add(Looper.myLooper() == Looper.getMainLooper() ? "failed" : "off the main thread");
				}
			});
			request.execute();
		}
		GameHost.until(() -> results.size() == 2);
		// The success result is the reply body as text, from StringCallback.handle.
		assertEquals(asList("{\"code\":100,\"msg\":\"success\"}", "failed"), results);
		assertTrue(UnionServer.events.contains("POST_TEST"));
	}

	private LTEntity login() throws Exception {
		// In this package, the channel login view logs in right away, and the server then verifies
		// it as code 4.
		sdk.LTUnionSDKShowLoginView();
		assertEquals("LTUnionSDKLoginCallBack 4 登陆认证成功 uid=ch5f3c2a1b9e8d7c60", GameHost.await(game, "LTUnionSDKLoginCallBack"));
		return LTUnionSDK.entity;
	}

	private RoleInfo role() {
		RoleInfo role = new RoleInfo();
		role.setPlayerid("p1");
		role.setServerid("s1");
		sdk.LTUnionSDKRoleInfo(role);
		// Lets the role info be handled on the main looper before the role is returned.
		idle();
		return role;
	}

	/** Changes one developer_config.properties value for this test. */
	@SuppressWarnings("unchecked")
	private static void setting(String key, String value) throws Exception {
		// configs is private, so it is reached by reflection; the put works only if the map
		// SDKConfigData holds can be changed.
		Field configs = SDKConfigData.class.getDeclaredField("configs");
		configs.setAccessible(true);
		((Map<String, String>) configs.get(UnionSDKInterface.getInstance().getSDKParams())).put(key, value);
	}

	private static int count(String event) {
		// Counts exact matches only, so "SDK_DOPAY:o1" does not count other order ids.
		return (int) UnionServer.events.stream().filter(event::equals).count();
	}
}
