package com.af.plugins;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;

/**
 * 该类提供了读取 url.xml 配置文件中配置URL的方法。
 */
public class UrlTools {
    
	private static Map<String, String> map;

	/**
	 * Synchronized so two callers never run the lazy load at the same time.
	 */
	public static synchronized String getUrl(String alias) {
		if (map == null) {
			loadMap();
		}
		if (map.containsKey(alias)) {
			return map.get(alias);
		}
		return null;
	}

	private static void loadMap() {
		// The map is assigned only after a whole load, so a failed parse is retried on the next call.
		// A missing url.xml gives an empty map, and unresolved aliases then return null.
		Map<String, String> loaded = new HashMap<String, String>();
		SAXReader reader = new SAXReader();
		Document document;
		try {
			InputStream input = UrlTools.class.getClassLoader().getResourceAsStream("url.xml");
			if (input != null) {
				// 禁止解析外部实体
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
				document = reader.read(input);
				// 获取根节点
				Element root = document.getRootElement();
				Iterator<Element> it = root.elementIterator("url");
				while(it.hasNext()) {
					Element elm = it.next();
					// Each url element needs both alias and url attributes. A later duplicate
					// alias overwrites an earlier one.
					String alias = elm.attribute("alias").getValue();
					String path = elm.attribute("url").getValue();
					loaded.put(alias, path);
				}
			}
			map = loaded;
		} catch (Exception ex) {
			throw new RuntimeException(ex);
		}
	}

}
