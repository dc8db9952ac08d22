//Stand-in for ENode Designer: a module's request to add data points at the object numbers it names
package enode.common.events;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.ENodeDataPointID;

import java.util.ArrayList;

public class ENodeModuleDataPointAddEvent extends ENodeModuleEvent {
	private final ArrayList<AENodeDataPoint> pointList = new ArrayList<AENodeDataPoint>();
	public ENodeModuleDataPointAddEvent(Object source) { super(source, ENodeModuleEventType.DATA_POINT_ADD); }
	public void addPoint(ENodeDataPoint point, Integer objectNumber) { point.setID(new ENodeDataPointID(objectNumber)); pointList.add(point); }
	public ArrayList<AENodeDataPoint> getPointList() { return pointList; }
	@Override public String toString() { return super.toString() + " " + pointList; }
}
