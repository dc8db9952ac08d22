//Stand-in for ENode Designer
package enode.common.generic;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class XMLHelper {

	public static Element getChildElementByTagName(Element parent, String tagName) {
		for(Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			if(child instanceof Element && child.getNodeName().equals(tagName)) {
				return (Element) child;
			}
		}
		return null;
	}
}
