/*
 * Plain JUnit tests of three helpers. JJXmlDom follows a path of rows through an XML tree, and its
 * error messages are checked. JJJson reads fields from a reply. SDKTools.CompareVersion orders
 * version strings.
 */
package com.tools.libproject;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.bh.sdk.utils.SDKTools;
import com.tools.libproject.data.JJJson;
import com.tools.libproject.data.JJXmlDom;

import org.junit.Test;

/** The rules that replies, XML and versions are read by; they need no Android. */
public class ToolsTest {
	/**
	 * Two server elements, the second with an extra port, plus a title, so lookups can pick by
	 * attribute, by index or by tag alone.
	 */
	private static final String XML = "<config><server name=\"a\"><host>h1</host></server>"
			+ "<server name=\"b\"><host>h2</host><port>80</port></server><title>T</title></config>";

	@Test
	public void xmlLookupsAlongAPath() throws Exception {
		JJXmlDom dom = new JJXmlDom(XML);
		// A row of {tag, attribute, value} picks the child whose attribute matches, {tag, index}
		// picks by position from 0, and {tag} alone picks the single such child.
		assertEquals("h2", dom.getValue(new String[][] { { "server", "name", "b" }, { "host" } }));
		assertEquals("h1", dom.getValue(new String[][] { { "server", "0" }, { "host" } }));
		assertEquals("T", dom.getValue(new String[][] { { "title" } }));
		assertEquals("b", dom.getAttribute(new String[][] { { "server", "1" } }, "name"));
		// With a null path the count covers the whole document: one host in each server gives 2.
		assertEquals(2, dom.getLength(null, "host"));
		assertEquals(1, dom.getLength(new String[][] { { "server", "name", "b" } }, "port"));
	}

	@Test
	public void xmlLookupErrors() throws Exception {
		JJXmlDom dom = new JJXmlDom(XML);
		assertFails(dom, new String[][] { { "server", "name", "c" } }, "找不到个符合条件的子节点！");
		// neither host has an attribute x, so both match ""
		assertFails(dom, new String[][] { { "host", "x", "" } }, "找到多个符合条件的子节点！");
		assertFails(dom, new String[][] { { "gone", "0" } }, "找不到个符合条件的子节点gone");
		assertFails(dom, new String[][] { {} }, "传入的索引数据异常");
		// A non-numeric index surfaces the integer parse failure's own message.
		assertFails(dom, new String[][] { { "server", "first" } }, "For input string: \"first\"");
	}

	private static void assertFails(JJXmlDom dom, String[][] path, String message) {
		try {
			dom.getValue(path);
			// fail throws an AssertionError, not an Exception, so the catch below does not swallow
			// it.
			fail("no error for " + asList(path[0]));
		} catch (Exception e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void repliesGiveNumbersTextAndNestedObjects() {
		JJJson reply = new JJJson("{\"code\":\"100\",\"n\":7,\"update\":{\"version\":\"1.1\"}}");
		assertEquals(100, reply.JsonInt("code"));
		assertEquals("7", reply.JsonString("n"));
		// A nested object comes back as JSON text, which a new JJJson parses again.
		assertEquals("1.1", new JJJson(reply.JsonString("update")).JsonString("version"));
		assertEquals("", reply.JsonString("missing"));
		assertEquals(0, reply.JsonInt("missing"));
		// Empty, unparsable and null input all read as "" rather than throwing.
		for (String broken : asList("", "not json", null)) {
			assertEquals("", new JJJson(broken).JsonString("msg"));
		}
	}

	@Test
	public void versionsCompareNumericallyByPart() {
		// True when the second version is newer. Parts compare as numbers, so 9 < 10.
		assertTrue(SDKTools.CompareVersion("1.0.9", "1.0.10"));
		// A missing part counts as older: "1.2" is older than "1.2.1".
		assertTrue(SDKTools.CompareVersion("1.2", "1.2.1"));
		assertFalse(SDKTools.CompareVersion("1.0.10", "1.0.9"));
		// A trailing zero part makes the two versions equal, and equal gives false.
		assertFalse(SDKTools.CompareVersion("1.2", "1.2.0"));
		assertFalse(SDKTools.CompareVersion("2.0", "1.9.9"));
	}
}
