package pg5916a;

import enode.common.interfac.IENodeModuleGlobalSettings;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class PG5916AGlobalSettings implements IENodeModuleGlobalSettings {

	@Override
	public Element saveToXMLElement(Document document) {
		// TODO - support for writing of actual settings
		return document.createElement("save");
	}

	@Override
	public void loadFromXMLElement(Element element) {
		//TODO - support for loading of actual settings
	}
}
