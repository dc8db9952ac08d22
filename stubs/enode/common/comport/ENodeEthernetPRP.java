//Stand-in for ENode Designer: a virtual PRP port over Ethernet ports
package enode.common.comport;

import java.util.ArrayList;

public class ENodeEthernetPRP extends AENodeCommunicationPort {
	private final ArrayList<ENodeEthernet> ethernets;
	public ENodeEthernetPRP(String name) { this(name, new ArrayList<ENodeEthernet>()); }
	public ENodeEthernetPRP(String name, ArrayList<ENodeEthernet> ethernets) { super(name); this.ethernets = ethernets; }
	@Override public String toString() { return super.toString() + " over " + ethernets; }
}
