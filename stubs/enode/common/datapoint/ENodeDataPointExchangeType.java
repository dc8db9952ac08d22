//Stand-in for ENode Designer
package enode.common.datapoint;

public enum ENodeDataPointExchangeType { PROTCOL_NODE }
