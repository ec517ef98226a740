package com.platform.server;

import com.bh.sdk.betaview.LemonGame;
import com.bh.sdk.utils.SDKTools;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

/**
 * STAND-IN for the union platform's server (a game's server, not rebuilt here) on
 * http://127.0.0.1:18080, and for the test channel's authentication address
 * https://sdk.example/Login on port 443. The run's settings point sdk.example at this machine
 * (jdk.net.hosts.file) and name the key store that holds its key pair and that the client
 * trusts (javax.net.ssl.trustStore). Every reply is computed from the request.
 */
public class UnionServer {
	public static final int PORT = 18080;
	/** The newest game version offered; a game at it or newer gets an empty "update". */
	public static volatile String newestVersion = "1.0.0";
	/** While set, orders are refused with code 999. */
	public static volatile boolean blockTopUp = false;
	/** Every data breakpoint received, as EventType (SDK_DOPAY:PayOrderId for pay points). */
	public static final List<String> events = Collections.synchronizedList(new ArrayList<String>());
	/** The TDOA (milliseconds since the SDK started) of every data breakpoint that has one. */
	public static final List<Long> durations = Collections.synchronizedList(new ArrayList<Long>());
	private static int orders;
	private static boolean started;

	public static synchronized void start() throws Exception {
		if (started) {
			return;
		}
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
		http.createContext("/", UnionServer::handle);
		http.start();
		String store = System.getProperty("javax.net.ssl.trustStore");
		if (store != null) {
			char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
			KeyStore keys = KeyStore.getInstance(KeyStore.getDefaultType());
			try (InputStream in = new FileInputStream(store)) {
				keys.load(in, pass);
			}
			KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
			kmf.init(keys, pass);
			SSLContext ssl = SSLContext.getInstance("TLS");
			ssl.init(kmf.getKeyManagers(), null, null);
			HttpsServer https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
			https.setHttpsConfigurator(new HttpsConfigurator(ssl));
			https.createContext("/", UnionServer::handle);
			https.start();
		}
		started = true;
	}

	private static void handle(HttpExchange exchange) {
		try {
			Map<String, String> p = form(exchange.getRequestBody());
			JSONObject reply = new JSONObject();
			switch (exchange.getRequestURI().getPath()) {
			case "/update":
				if (p.get("gameid").isEmpty() || p.get("channelid").isEmpty()) {
					reply.put("code", 101).put("msg", "gameid and channelid are required");
				} else {
					boolean newer = SDKTools.CompareVersion(p.get("version"), newestVersion);
					reply.put("code", 100).put("msg", "success").put("update", newer
							? new JSONObject().put("version", newestVersion).put("url",
									"http://127.0.0.1:" + PORT + "/download/" + p.get("gameid") + "/" + newestVersion)
							: "");
				}
				break;
			case "/login":
				if (p.get("userid").isEmpty() || p.get("token").isEmpty()) {
					reply.put("code", 101).put("msg", "userid and token are required");
				} else {
					reply.put("code", 100).put("msg", "success").put("uid", p.get("userid"))
							.put("token", p.get("token")).put("channelid", p.get("channelid")).put("ext", p.get("ext"));
				}
				break;
			case "/Login":
				if (!p.get("userid").isEmpty() && LemonGame.sign(p.get("userid")).equals(p.get("token"))) {
					reply.put("code", 100).put("msg", "success").put("uid", p.get("userid"))
							.put("token", p.get("token")).put("channelid", p.get("channelid"));
				} else {
					reply.put("code", 102).put("msg", "unknown user or token");
				}
				break;
			case "/order":
				if (blockTopUp) {
					reply.put("code", 999).put("msg", "充值暂未开放");
				} else if (p.get("uid").isEmpty() || p.get("goodsid").isEmpty()) {
					reply.put("code", 101).put("msg", "uid and goodsid are required");
				} else {
					String billno = System.currentTimeMillis() + "" + nextOrder();
					reply.put("code", "100").put("msg", "success").put("billno", billno)
							.put("webextension", "goodsid=" + p.get("goodsid") + "&money=" + p.get("money"));
				}
				break;
			case "/breakpoint":
				String event = p.get("EventType");
				events.add(p.containsKey("PayOrderId") ? event + ":" + p.get("PayOrderId") : event);
				if (p.containsKey("TDOA")) {
					durations.add(Long.valueOf(p.get("TDOA")));
				}
				reply.put("code", 100).put("msg", "success");
				break;
			default:
				exchange.sendResponseHeaders(404, -1);
				return;
			}
			byte[] body = reply.toString().getBytes("UTF-8");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			exchange.close();
		}
	}

	private static synchronized int nextOrder() {
		return ++orders;
	}

	/** The form body; a missing field reads as "". */
	private static Map<String, String> form(InputStream in) throws Exception {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		in.transferTo(body);
		Map<String, String> fields = new HashMap<String, String>() {
			@Override
			public String get(Object key) {
				return containsKey(key) ? super.get(key) : "";
			}
		};
		for (String pair : body.toString("UTF-8").split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
			}
		}
		return fields;
	}
}
