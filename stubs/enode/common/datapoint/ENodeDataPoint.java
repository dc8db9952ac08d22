//Stand-in for ENode Designer: a real data point of a module
package enode.common.datapoint;

import enode.common.interfac.IENodeModule;

public class ENodeDataPoint extends AENodeDataPoint {
	private final ENodeDataPointExchangeType exchangeType;
	private final ENodeDataPointDataType dataType;
	private String tagName, description;
	private ENodeDataPointID id;

	public ENodeDataPoint(IENodeModule owner, String tagName, ENodeDataPointExchangeType exchangeType, ENodeDataPointDataType dataType) {
		this.tagName = tagName;
		this.exchangeType = exchangeType;
		this.dataType = dataType;
	}

	public void setTagName(String tagName) { this.tagName = tagName; }
	public void setDescription(String description) { this.description = description; }
	public void setID(ENodeDataPointID id) { this.id = id; }
	public ENodeDataPointID getID() { return id; }
	@Override public String toString() { return tagName + " (" + description + ", " + dataType + ", " + exchangeType + ") at object number " + id.getObjectNumber(); }
}
