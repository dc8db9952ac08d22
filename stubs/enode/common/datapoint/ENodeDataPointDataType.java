//Stand-in for ENode Designer
package enode.common.datapoint;

public enum ENodeDataPointDataType { UNSIGNED_8 }
