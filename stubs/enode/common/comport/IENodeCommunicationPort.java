//Stand-in for ENode Designer
package enode.common.comport;

import enode.common.treenode.ENodeTreeNode;

public interface IENodeCommunicationPort {
	ENodeTreeNode getTreeNode();
}
