/*
 * Robolectric tests of the SDK's beta screens, run under GameRunner.Mother, which leaves the SDK
 * in its beta mode. Before each test the shared LTUnionSDK singleton loses its static entity and
 * role, and the game is launched fresh. Each test then waits for the init dialog. Tests drive the
 * SDK through its public calls and through the Screens helpers: showing waits for a dialog, tap
 * clicks a button and idle runs the main looper. They check the callback lines the game collects
 * in game.received, reading them with GameHost.await. The list is cleared between steps so that
 * each await sees only the newest callback of that name.
 */
package com.bh.sdk.Interface;

import static com.bh.sdk.Interface.Screens.find;
import static com.bh.sdk.Interface.Screens.idle;
import static com.bh.sdk.Interface.Screens.showing;
import static com.bh.sdk.Interface.Screens.tap;
import static com.bh.sdk.Interface.Screens.top;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.bh.sdk.BHApplication;
import com.bh.sdk.LTEntity;
import com.bh.sdk.LTProduct;
import com.bh.sdk.RoleInfo;
import com.bh.sdk.UnionSDKInterface;
import com.bh.sdk.betaview.LemonGame;
import com.example.game.GameActivity;
import com.example.game.GameHost;
import com.example.game.GameRunner;
import com.platform.sdk.ChannelSDK;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mother package: no developer_config.properties, so the SDK runs its beta test screens. */
@RunWith(GameRunner.Mother.class)
public class MotherPackageTest {
	/**
	 * The singleton outlives each test, which is why launch clears its static fields rather than
	 * relying on a new instance.
	 */
	private final LTUnionSDK sdk = LTUnionSDK.getInstance();
	private GameActivity game;
	private Dialog initScreen;

	@Before
	public void launch() throws Exception {
		// Cleared first, so that a login or role left by an earlier test cannot satisfy or spoil
		// this test's checks, such as roleinfo being null in roleIsCheckedThenShown.
		LTUnionSDK.entity = null;
		LTUnionSDK.roleinfo = null;
		game = GameHost.launch();
		// Blocks until the dialog with this text is the shown top dialog, and keeps it so tests
		// can later check that it closed or is still on top.
		initScreen = showing("渠道初始化页面游戏必须第一帧显示");
	}

	@Test
	public void startShowsTheInitScreenThenReportsInit() throws Exception {
		assertTrue(RuntimeEnvironment.getApplication() instanceof BHApplication);
		// containsAll checks only that every proxy call happened, not their order.
		// GameApplication's create call carries the application's simple class name, hence
		// "BHApplication".
		assertTrue(ChannelSDK.calls.containsAll(asList("ChannelApplication.onProxyAttachBaseContext",
				"GameApplication.onProxyAttachBaseContext", "ChannelApplication.onProxyCreate",
				"GameApplication.onProxyCreate BHApplication")));
		assertTrue(UnionSDKInterface.getInstance().IsBeta);
		assertEquals("LTUnionSDKInitCallBack 1 ", GameHost.await(game, "LTUnionSDKInitCallBack"));
		// The init screen must close on its own once init has been reported. until polls for that
		// rather than asserting at once.
		GameHost.until(() -> !initScreen.isShowing());
	}

	@Test
	public void configAnswersFromMetaDataAndDefaults() {
		UnionSDKInterface union = UnionSDKInterface.getInstance();
		assertEquals("10086", union.getGameID());
		assertEquals("2001", union.getCurrChannel());
		assertEquals("/SDK2001/payresult", union.getNotifyUrl());
		// Eight getters that have no configured value all answer "", including IsDataBreakpoint,
		// which is compared as text here.
		assertEquals(asList("", "", "", "", "", "", "", ""), asList(union.getChannelProductid("7"),
				union.getChannelProductidExt("7"), union.getMerchantName(), union.getMerchantPhone(),
				union.getGameName(), union.getPackGameID(), union.getSDKServerVesion(), union.IsDataBreakpoint()));
		assertEquals(0, union.getScreenOrientation());
		// no channel components in beta: the user calls keep their defaults
		assertEquals(2, sdk.LTUnionSDKIsMusic());
		assertTrue(sdk.LTUnionSDKIsShowMoreGames());
		assertTrue(sdk.LTUnionSDKIsLTExitGame());
		assertEquals("", sdk.LTUnionSDKExtension());
	}

	@Test
	public void quickLoginReportsTheEntityAndShowsTheLogoutLabel() throws Exception {
		LTEntity entity = login();
		assertEquals("10086", entity.getGameid());
		assertEquals("2001", entity.getChannelid());
		// The token is the sign that LemonGame derives from the uid, so the login passed it
		// through unchanged.
		assertEquals(LemonGame.sign(entity.getUid()), entity.getToken());
		assertEquals("模拟登陆认证成功", ShadowToast.getTextOfLatestToast());

		// The logout label is a floating window added through WindowManager, not a dialog, so it
		// is found by searching every window's view tree for its text.
		View label = WindowManagerGlobal.getInstance().getWindowViews().stream()
				.filter(v -> find(v, "注销账号") != null).findFirst().get();
		// These params belong to the label's window, so the drag below is seen as a change to
		// params.y.
		WindowManager.LayoutParams params = ((BHApplication) RuntimeEnvironment.getApplication()).getMywmParams();
		int y = params.y;
		// Worked drag: down at y+10, then move and up at y-90, gives a delta of -100, so the
		// window must end at y-100. A drag must not count as a tap, hence the check that no logout
		// was reported.
		touch(label, MotionEvent.ACTION_DOWN, y + 10);
		touch(label, MotionEvent.ACTION_MOVE, y - 90);
		touch(label, MotionEvent.ACTION_UP, y - 90);
		assertEquals(y - 100, params.y);
		assertFalse(game.received.stream().anyMatch(line -> line.startsWith("LTUnionSDKLogoutCallBack")));
		// Down and up at the same raw y with no move is a tap, which logs out with code 9.
		touch(label, MotionEvent.ACTION_DOWN, 200);
		touch(label, MotionEvent.ACTION_UP, 200);
		assertEquals("LTUnionSDKLogoutCallBack 9 模拟注销账号", GameHost.await(game, "LTUnionSDKLogoutCallBack"));
	}

	@Test
	public void loginCancelFailedRegistrationAndMissingGameId() throws Exception {
		sdk.LTUnionSDKShowLoginView();
		tap("取消登陆");
		assertEquals("LTUnionSDKLoginCallBack 6 模拟登陆取消 null", GameHost.await(game, "LTUnionSDKLoginCallBack"));
		// Cleared so that the await below matches the next login line, not the cancel line above.
		game.received.clear();
		// a device without an Android ID cannot be registered
		Settings.Secure.putString(game.getContentResolver(), Settings.Secure.ANDROID_ID, null);
		sdk.LTUnionSDKShowLoginView();
		tap("快速登陆");
		assertEquals("LTUnionSDKLoginCallBack 5 模拟注册失败 null", GameHost.await(game, "LTUnionSDKLoginCallBack"));

		// Removing LTGameID makes the login view refuse to open. It only toasts, and the top
		// dialog stays the same one captured before.
		shadowOf(game.getPackageManager()).getInternalMutablePackageInfo(game.getPackageName())
				.applicationInfo.metaData.remove("LTGameID");
		Dialog before = top();
		sdk.LTUnionSDKShowLoginView();
		idle();
		assertEquals("请配置游戏gameid", ShadowToast.getTextOfLatestToast());
		assertSame(before, top());
	}

	@Test
	public void roleIsCheckedThenShown() throws Exception {
		RoleInfo role = new RoleInfo();
		role.setServerid("s1");
		// A role with only a server id is rejected: nothing is stored and no dialog opens over the
		// init screen.
		sdk.LTUnionSDKRoleInfo(role);
		idle();
		assertNull(LTUnionSDK.roleinfo);
		assertSame(initScreen, top());

		role.setPlayerid("p1");
		sdk.LTUnionSDKRoleInfo(role);
		// Once playerid is set, the role is shown in a dialog and kept as the very same object.
		showing("playerid=p1");
		assertSame(role, LTUnionSDK.roleinfo);
	}

	@Test
	public void payNeedsLoginAndRoleThenReportsTheButtonTapped() throws Exception {
		LTProduct product = new LTProduct();
		product.setProductId("7");
		// A pay call made before login; the test then logs in and pays again.
		sdk.LTUnionSDKPay(product);
		login();
		sdk.LTUnionSDKPay(product);
		idle();
		// Logged in but with no role sent, paying must not bring up a shown pay screen.
		assertFalse(top().isShowing() && find(top().getWindow().getDecorView(), "模拟支付") != null);

		RoleInfo role = new RoleInfo();
		role.setPlayerid("p1");
		role.setServerid("s1");
		sdk.LTUnionSDKRoleInfo(role);
		// Dismisses the role dialog so that the pay screen opened next is the top dialog that tap
		// and showing look at.
		tap("确定");
		sdk.LTUnionSDKPay(product);
		showing("productId=7");
		tap("模拟支付");
		assertEquals("LTUnionSDKPayCallBack 11 模拟支付成功", GameHost.await(game, "LTUnionSDKPayCallBack"));
		// Cleared so that the next await cannot match the earlier success line.
		game.received.clear();
		sdk.LTUnionSDKPay(product);
		tap("取消支付");
		assertEquals("LTUnionSDKPayCallBack 13 模拟支付取消", GameHost.await(game, "LTUnionSDKPayCallBack"));
	}

	@Test
	public void logoutAndExitScreens() throws Exception {
		sdk.LTUnionSDKLogout();
		// Logout works even with no login, answering code 9 with its own test message.
		assertEquals("LTUnionSDKLogoutCallBack 9 测试环境登出", GameHost.await(game, "LTUnionSDKLogoutCallBack"));
		sdk.LTUnionSDKShowExitgame();
		tap("退出游戏");
		assertEquals("LTUnionSDKExitgameCallBack 14 模拟退出成功", GameHost.await(game, "LTUnionSDKExitgameCallBack"));
		game.received.clear();
		sdk.LTUnionSDKShowExitgame();
		tap("继续游戏");
		assertEquals("LTUnionSDKExitgameCallBack 15 模拟退出取消", GameHost.await(game, "LTUnionSDKExitgameCallBack"));
	}

	/**
	 * Quick login through the beta screen. The callback line must end with the uid that was stored
	 * in LTUnionSDK.entity, and that entity is returned.
	 */
	private LTEntity login() throws Exception {
		sdk.LTUnionSDKShowLoginView();
		tap("快速登陆");
		String line = GameHost.await(game, "LTUnionSDKLoginCallBack");
		assertEquals("LTUnionSDKLoginCallBack 4 模拟登陆认证成功 uid=" + LTUnionSDK.entity.getUid(), line);
		return LTUnionSDK.entity;
	}

	/** A touch at raw y, 10 px into the label. */
	private static void touch(View label, int action, float rawY) {
		// The event is created with raw and local y both at rawY. offsetLocation then moves only
		// the local y to 10, leaving the raw y as given. For example, rawY 200 gives local y 10
		// and raw y 200.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 10, rawY, 0);
		event.offsetLocation(0, 10 - rawY);
		label.dispatchTouchEvent(event);
	}
}
