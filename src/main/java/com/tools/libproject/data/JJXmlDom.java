package com.tools.libproject.data;

import android.util.Log;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/**
 * Holds the root of an XML string. Lookups walk a path of steps: {name}, {name, index} or {name,
 * attribute, value}.
 */
public class JJXmlDom {

	private Element root = null;

	/**
	 * 构造函数
	 */
	public JJXmlDom(String xmlStr) throws Exception {

		// Throws if the string is not well-formed XML.
		Document doc = parseStr(xmlStr);

		root = doc.getDocumentElement();
		
	}


	/**
	 * 把str转化为document
	 * 
	 */
	private Document parseStr(String xmlStr) throws Exception {

		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

		// 禁止解析外部实体
		try {
			factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
			factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (ParserConfigurationException e) {
			// 解析器不支持这些特性时沿用默认配置
		}

		DocumentBuilder builder;

		builder = factory.newDocumentBuilder();

		StringReader sr = new StringReader(xmlStr);

		InputSource is = new InputSource(sr);

		Document doc = builder.parse(is);

		return doc;

	}


	/**
	 * 返回元素中的值
	 * 
	 * @param element
	 * @return 第一个子节点的值
	 */
	private String getValue(Element element) {

		// Reads only the first child node. For <a>x</a> this returns "x". An element with no
		// children throws NullPointerException.
		return element.getFirstChild().getNodeValue();

	}


	/**
	 * 取得指定元素的值
	 * 
	 * 数组:{{"data","1"},{"basic"},{"title"}}.即按元素名以及序数（起始为0）逐级查找子元素，
	 * 返回最终找到的元素的第一个子节点的值
	 * 
	 * @param elementStr
	 *            元素字符串,有:元素名以及序数
	 * @return 元素的值
	 * @throws Exception 
	 */
	public String getValue(String[][] elementStr) throws Exception  {
		String value = getValue(getElement(elementStr));
		return value;
	}


	/**
	 * 返回元素中的属性值
	 * 
	 * @param element
	 *            元素
	 * @param attributeName
	 *            属性名
	 * @return 属性值
	 */
	private String getAttribute(Element element, String attributeName) {

		String value = element.getAttribute(attributeName);

		return value;

	}


	/**
	 * 取得指定元素的指定属性值
	 * 
	 * @param elementStr
	 *            元素字符串,有:元素名以及序数
	 * @param attributeName
	 *            属性名
	 * @return 属性值
	 * @throws Exception
	 */

	public String getAttribute(String[][] elementStr, String attributeName) throws Exception {
		String value = getAttribute(getElement(elementStr), attributeName);
		return value;
	}


	/**
	 * 取得某个元素子节点的个数
	 * 
	 * @param elementStr
	 *            元素字符串
	 * @param childName
	 *            子节点名称
	 * @return 子节点个数
	 * @throws Exception
	 */
	public int getLength(String[][] elementStr, String childName)
			throws Exception {
	
		// getElementsByTagName counts every descendant with that name, not only direct children.
		int length = getElement(elementStr).getElementsByTagName(childName).getLength();
		
		return length;

	}


	/**
	 * 下面是一些私有方法
	 */

	/**
	 * 取得指定元素
	 * 
	 * 数组:{{"data","1"},{"basic"},{"version"}}.即按元素名，序数（起始为0）逐级查找子元素，
	 * 返回最终找到的元素
	 * 
	 * @param elementStr
	 * @return 找到的元素
	 * @throws Exception
	 */
	private Element getElement(String[][] elementStr)
			throws Exception {
		// 数组:{{"data","1"},{"basic"},{"version"}}
		Element curElement = root;

		// A null root, or a null or empty path, returns the root itself.
		if (root != null && elementStr != null && 0 < elementStr.length) {

			for (int i = 0; i < elementStr.length; i++) {

				// 第一个元素为父元素的标签
				// 第二个元素为父元素的属性名，第三个为属性值
				if (elementStr[i].length == 3) {
					curElement = getChildElement(curElement, elementStr[i][0],
							elementStr[i][1], elementStr[i][2]);
				}
				// 第一个元素为父元素的标签
				// 第二个元素为index，起始为0
				else if (elementStr[i].length == 2) {
					// A non-numeric index throws NumberFormatException.
					curElement = getChildElement(curElement, elementStr[i][0],
							Integer.valueOf(elementStr[i][1])
									.intValue());
				}
				// 第一个元素为父元素的标签
				else if (elementStr[i].length == 1) {
					// With several matching descendants, {"basic"} gives the first one.
					curElement = getChildElement(curElement, elementStr[i][0],
							0);
				} else {
					throw new Exception("传入的索引数据异常");
				}
			}
		}
		return curElement;
	}


	/**
	 * 取得父元素符合一定条件的子元素
	 * 
	 * @param parentElement
	 *            ;父元素
	 * @param childName
	 *            ：子元素名称
	 * @param attributeName
	 *            ；子元素验证属性名称
	 * @param attributeValue
	 *            ：子元素验证属性值
	 * @return 返回的元素
	 * @throws Exception
	 *             找不到或找到多个符合条件的子元素时抛出
	 */
	private Element getChildElement(Element parentElement, String childName,
			String attributeName, String attributeValue) throws Exception {

		// 子元素
		Element childElement = null;

		// 定义子元素的个数
		int k = 0;

		NodeList list = null;

		// This searches all descendants, so nested elements with the same name also count.
		list = parentElement.getElementsByTagName(childName);

		for (int i = 0; i < list.getLength(); i++) {

			Element element = (Element) list.item(i);

			String value = getAttribute(element, attributeName);

			// DOM returns an empty string for a missing attribute, never null, so equals here
			// cannot throw.
			if (value.equals(attributeValue)) {

				k++;

				childElement = element;
			}

		}

		// Exactly one match is required; zero or several both throw.
		if (k == 0) {

			throw new Exception("找不到个符合条件的子节点！");

		} else if (1 < k) {

			throw new Exception("找到多个符合条件的子节点！");
		}

		return childElement;

	}


	/**
	 * 取得元素的子元素：只有一个时返回该子元素，有多个时返回第i个
	 * 
	 * @param parentElement
	 *            父元素
	 * @param childName
	 *            子元素名字
	 * @param i
	 *            第i个子元素,起始为0
	 * @return 子元素
	 * @throws Exception
	 *             找不到子元素时抛出
	 */
	private Element getChildElement(Element parentElement, String childName,
			int i) throws Exception {

		// 子元素
		Element childElement = null;

		NodeList list = null;

		list = parentElement.getElementsByTagName(childName);

		if (1 == list.getLength()) {

			childElement = (Element) list.item(0);

		} else if (1 < list.getLength()) {

			// An index past the end makes item return null, so null is returned.
			childElement = (Element) list.item(i);

		} else if (list.getLength() == 0) {

			throw new Exception("找不到个符合条件的子节点" + childName);

		} else {

			Log.e("Exceptionkey", childName);

			throw new Exception("找到多个符合条件的子节点" + childName);

		}

		return childElement;

	}

}
