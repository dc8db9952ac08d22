//Stand-in for ENode Designer: what a module tells of itself
package enode.common.interfac;

import java.awt.Image;
import java.util.ArrayList;

public class ENodeModuleInformation {
	private final String name;
	private final int version;
	private final Image icon;
	private final ArrayList<String> processorTypes;

	private ENodeModuleInformation(String name, int version, Image icon, ArrayList<String> processorTypes) {
		this.name = name;
		this.version = version;
		this.icon = icon;
		this.processorTypes = processorTypes;
	}

	public static ENodeModuleInformation newDeviceInformation(String name, int version, Image icon, ArrayList<String> processorTypes) { return new ENodeModuleInformation(name, version, icon, processorTypes); }
	public String getMenuName() { return name; }
	public Image getIcon() { return icon; }
	@Override public String toString() { return name + " version " + version + ", processor types " + processorTypes; }
}
