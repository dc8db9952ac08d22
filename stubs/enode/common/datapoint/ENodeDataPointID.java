//Stand-in for ENode Designer
package enode.common.datapoint;

public class ENodeDataPointID {
	private final int objectNumber;
	public ENodeDataPointID(int objectNumber) { this.objectNumber = objectNumber; }
	public int getObjectNumber() { return objectNumber; }
}
