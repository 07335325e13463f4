/*
 * Writes an int or boolean as an element attribute only when it differs from its default, so
 * default values leave no attribute.
 */
package ZI;

import org.jdom.Element;

// 기본값과 다른 경우에만 속성을 저장한다.
public class LI {

	public static void I(Element element, String name, int value, int defaultValue) {
		if (value != defaultValue)
			element.setAttribute(name, String.valueOf(value));
	}

	public static void I(Element element, String name, boolean value, boolean defaultValue) {
		if (value != defaultValue)
			element.setAttribute(name, String.valueOf(value));
	}
}
