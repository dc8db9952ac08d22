//Stand-in for ENode Designer
package enode.common.comport;

public class ENodeCANPort extends AENodeCommunicationPort {
	public ENodeCANPort(String name) { super(name); }
}
