//Stand-in for ENode Designer
package enode.common.events;

public interface ENodeModuleEventListener {
	void handleENodeModuleEvent(ENodeModuleEvent event);
}
