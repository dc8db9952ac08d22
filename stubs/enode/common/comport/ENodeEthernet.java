//Stand-in for ENode Designer
package enode.common.comport;

public class ENodeEthernet extends AENodeCommunicationPort {
	public ENodeEthernet(String name) { super(name); }
}
