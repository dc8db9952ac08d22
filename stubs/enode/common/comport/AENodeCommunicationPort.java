//Stand-in for ENode Designer: what every port holds, its tree node named after it
package enode.common.comport;

import enode.common.treenode.ENodeTreeNode;

public abstract class AENodeCommunicationPort implements IENodeCommunicationPort {
	private final ENodeTreeNode treeNode;
	protected AENodeCommunicationPort(String name) { treeNode = new ENodeTreeNode(name, null, this); }
	@Override public ENodeTreeNode getTreeNode() { return treeNode; }
	@Override public String toString() { return treeNode.toString(); }
}
