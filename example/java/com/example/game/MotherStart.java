package com.example.game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the mother package of the example game (beta mode): mvn -q test -Dtest=MotherStart
 */
@RunWith(GameRunner.Mother.class)
public class MotherStart {
	@Test
	public void start() throws Exception {
		GameActivity game = GameHost.launch();
		GameHost.until(() -> ShadowDialog.getLatestDialog() != null);
		System.out.println("init screen showing: " + ShadowDialog.getLatestDialog().isShowing());
		GameHost.await(game, "LTUnionSDKInitCallBack");
	}
}
