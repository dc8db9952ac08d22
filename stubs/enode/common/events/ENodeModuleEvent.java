//Stand-in for ENode Designer: an event from a module or a tree node, its source
package enode.common.events;

import java.util.EventObject;

public class ENodeModuleEvent extends EventObject {
	private final ENodeModuleEventType eventType;
	public ENodeModuleEvent(Object source, ENodeModuleEventType eventType) { super(source); this.eventType = eventType; }
	public ENodeModuleEventType getEventType() { return eventType; }
	@Override public String toString() { return eventType.toString(); }
}
