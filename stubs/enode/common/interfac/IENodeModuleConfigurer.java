//Stand-in for ENode Designer: saves and loads a module's child tree nodes
package enode.common.interfac;

import enode.common.treenode.ENodeTreeNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IENodeModuleConfigurer {
	Element saveChildren(ENodeTreeNode treeNode, Document document, Element children);
	void loadChildren(Element children, ENodeTreeNode treeNode, Class<?>[] allowedClasses);
}
