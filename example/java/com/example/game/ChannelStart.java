package com.example.game;

import com.platform.server.UnionServer;

import org.junit.Test;
import org.junit.runner.RunWith;

/**
 * Starts the channel package of the example game: mvn -q test -Dtest=ChannelStart
 */
@RunWith(GameRunner.class)
public class ChannelStart {
	@Test
	public void start() throws Exception {
		GameActivity game = GameHost.launch();
		GameHost.await(game, "LTUnionSDKInitCallBack");
		GameHost.until(() -> UnionServer.events.contains("SDK_INIT_OK"));
		System.out.println("union server got: " + UnionServer.events);
	}
}
