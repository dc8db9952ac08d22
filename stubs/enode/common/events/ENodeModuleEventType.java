//Stand-in for ENode Designer
package enode.common.events;

public enum ENodeModuleEventType { DATA_POINT_ADD, DATA_POINT_REMOVE, LOG, TREE_NODE_LOCATION_TEXT_CHANGED, TREE_NODE_REQUEST }
