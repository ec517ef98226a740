package com.example.game;

import java.util.Properties;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric hosts the example game: this runner runs it as the channel package (channel.ap_,
 * with developer_config.properties and plugin_config.xml); {@link Mother} runs the mother package
 * (mother.ap_, no assets: beta mode). The SDK's Apache HTTP client is loaded from httpclient, not
 * from android-all's stale copy, so that HTTPS works.
 */
public class GameRunner extends RobolectricTestRunner {
	public GameRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("org.apache.http.")
				.doNotAcquireClass("org.apache.http.conn.ssl.SSLSocketFactory")
				.build();
	}

	public static class Mother extends GameRunner {
		public Mother(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected Properties getBuildSystemApiProperties() {
			Properties properties = new Properties();
			properties.putAll(super.getBuildSystemApiProperties());
			properties.put("android_resource_apk",
					properties.getProperty("android_resource_apk").replace("channel.ap_", "mother.ap_"));
			return properties;
		}
	}
}
