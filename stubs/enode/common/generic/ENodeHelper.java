//Stand-in for ENode Designer
package enode.common.generic;

import enode.common.comport.IENodeCommunicationPort;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventType;
import enode.common.treenode.ENodeTreeNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.logging.Level;

import javax.swing.tree.DefaultMutableTreeNode;

public class ENodeHelper {

	public static ArrayList<IENodeCommunicationPort> getPortDescendants(ENodeTreeNode treeNode) {
		ArrayList<IENodeCommunicationPort> ports = new ArrayList<IENodeCommunicationPort>();
		Enumeration<?> descendants = treeNode.preorderEnumeration();
		while(descendants.hasMoreElements()) {
			Object port = ((DefaultMutableTreeNode) descendants.nextElement()).getUserObject();
			if(port instanceof IENodeCommunicationPort) {
				ports.add((IENodeCommunicationPort) port);
			}
		}
		return ports;
	}

	public static ENodeModuleEvent newLogEvent(Object source, final Level level, final String message, Throwable thrown) {
		return new ENodeModuleEvent(source, ENodeModuleEventType.LOG) {
			@Override public String toString() { return super.toString() + " " + level + ": " + message; }
		};
	}
}
