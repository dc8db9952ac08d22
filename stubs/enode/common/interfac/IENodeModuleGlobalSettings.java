//Stand-in for ENode Designer
package enode.common.interfac;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IENodeModuleGlobalSettings {
	Element saveToXMLElement(Document document);
	void loadFromXMLElement(Element element);
}
