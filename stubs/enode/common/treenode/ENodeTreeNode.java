//Stand-in for ENode Designer: a tree node holding its module or port as user object, in order by name
package enode.common.treenode;

import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;

import java.awt.Image;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

public class ENodeTreeNode extends DefaultMutableTreeNode implements Comparable<ENodeTreeNode> {

	private final ENodeModuleEventHandler eventHandler = new ENodeModuleEventHandler();
	private String name;
	private boolean hasDeleteMenu, hasRenameMenu;

	//the stand-in draws no icons
	public ENodeTreeNode(String name, Image icon, Object userObject) { super(userObject); this.name = name; }

	public void setName(String name) { this.name = name; fireToAncestors(ENodeModuleEventType.TREE_NODE_LOCATION_TEXT_CHANGED); }
	public void setHasDeleteMenu(boolean hasDeleteMenu) { this.hasDeleteMenu = hasDeleteMenu; }
	public boolean hasDeleteMenu() { return hasDeleteMenu; }
	public void setHasRenameMenu(boolean hasRenameMenu) { this.hasRenameMenu = hasRenameMenu; }
	public boolean hasRenameMenu() { return hasRenameMenu; }
	public void addENodeModuleEventListener(ENodeModuleEventListener listener) { eventHandler.addENodeModuleEventListener(listener); }

	//requests for the designer window, which listens on the device's tree node
	public void triggerTreeUpdate() { fireToAncestors(ENodeModuleEventType.TREE_NODE_REQUEST); }
	public void triggerAutoName() { fireToAncestors(ENodeModuleEventType.TREE_NODE_REQUEST); }
	public void triggerFocusRequest() { fireToAncestors(ENodeModuleEventType.TREE_NODE_REQUEST); }

	private void fireToAncestors(ENodeModuleEventType eventType) {
		ENodeModuleEvent event = new ENodeModuleEvent(this, eventType);
		for(ENodeTreeNode node = this; node != null; node = (ENodeTreeNode) node.getParent()) {
			node.eventHandler.fireENodeModuleEvent(event);
		}
	}

	public void insertSorted(ENodeTreeNode child) {
		int index = 0;
		while(index < getChildCount() && ((ENodeTreeNode) getChildAt(index)).compareTo(child) <= 0) {
			index++;
		}
		insert(child, index);
	}

	public String getTreeLocationStringFull() {
		String location = name;
		for(TreeNode node = getParent(); node != null; node = node.getParent()) {
			location = node + "/" + location;
		}
		return location;
	}

	public String getTreeLocationStringConcise() { return name; }
	@Override public int compareTo(ENodeTreeNode other) { return name.compareTo(other.name); }
	@Override public String toString() { return name; }
}
