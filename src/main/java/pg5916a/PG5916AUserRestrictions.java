/*
 * Holds one user restriction, whether the right-click menu is allowed, and round-trips it through
 * XML: saveToXMLElement writes a save element with one allowRightClickMenu child holding the flag
 * as text, and loadFromXMLElement reads the first such child back.
 */
package pg5916a;

import enode.common.interfac.IENodeModuleRestrictions;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PG5916AUserRestrictions implements IENodeModuleRestrictions {
	boolean allowRightClickMenu = true;
	
	@Override
	public Element saveToXMLElement(Document document) {
		Element saveData = document.createElement("save");
		
		Element eAllowRightClickMenu = document.createElement("allowRightClickMenu");
		eAllowRightClickMenu.appendChild(document.createTextNode(String.valueOf(allowRightClickMenu)));
		saveData.appendChild(eAllowRightClickMenu);
		
		return saveData;
	}

	@Override
	public void loadFromXMLElement(Element saveData) {
		Node value = saveData.getElementsByTagName("allowRightClickMenu").item(0);
		// Any text other than true, in any case, loads as false.
		allowRightClickMenu = Boolean.valueOf(value.getTextContent());
	}
	
	@Override
	public String toString() {
		return "[restrictions: allowRCM=" + allowRightClickMenu + "]";
	}
}
