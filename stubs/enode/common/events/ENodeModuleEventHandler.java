//Stand-in for ENode Designer
package enode.common.events;

import java.util.ArrayList;

public class ENodeModuleEventHandler {
	private final ArrayList<ENodeModuleEventListener> listeners = new ArrayList<ENodeModuleEventListener>();
	public void addENodeModuleEventListener(ENodeModuleEventListener listener) { listeners.add(listener); }
	public void removeENodeModuleEventListener(ENodeModuleEventListener listener) { listeners.remove(listener); }

	public void fireENodeModuleEvent(ENodeModuleEvent event) {
		//a copy, as a listener may add or remove listeners
		for(ENodeModuleEventListener listener : new ArrayList<ENodeModuleEventListener>(listeners)) {
			listener.handleENodeModuleEvent(event);
		}
	}
}
