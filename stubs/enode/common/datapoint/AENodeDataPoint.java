//Stand-in for ENode Designer: any data point; a real one is an ENodeDataPoint
package enode.common.datapoint;

public abstract class AENodeDataPoint {
	public boolean isRealPoint() { return this instanceof ENodeDataPoint; }
	public ENodeDataPoint asRealPoint() { return (ENodeDataPoint) this; }
}
