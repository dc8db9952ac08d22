//Stand-in for ENode Designer: any module, a device or an application
package enode.common.interfac;

import enode.common.treenode.ENodeTreeNode;

public interface IENodeModule {
	ENodeTreeNode getTreeNode();
}
