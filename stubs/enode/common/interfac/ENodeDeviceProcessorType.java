//Stand-in for ENode Designer
package enode.common.interfac;

public enum ENodeDeviceProcessorType { TQMA28 }
