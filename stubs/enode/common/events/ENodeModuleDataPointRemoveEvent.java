//Stand-in for ENode Designer: a module's request to remove data points
package enode.common.events;

import enode.common.datapoint.AENodeDataPoint;

import java.util.ArrayList;

public class ENodeModuleDataPointRemoveEvent extends ENodeModuleEvent {
	private final ArrayList<AENodeDataPoint> pointList;
	//the flag is not used by the stand-in
	public ENodeModuleDataPointRemoveEvent(Object source, ArrayList<AENodeDataPoint> pointList, boolean flag) { super(source, ENodeModuleEventType.DATA_POINT_REMOVE); this.pointList = pointList; }
	public ArrayList<AENodeDataPoint> getPointList() { return pointList; }
	@Override public String toString() { return super.toString() + " " + pointList; }
}
