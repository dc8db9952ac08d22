//Stand-in for ENode Designer
package enode.common.interfac;

public class ENodeInformationADHApplication {
	private final int applicationID;
	public ENodeInformationADHApplication(int applicationID) { this.applicationID = applicationID; }
	public int getApplicationID() { return applicationID; }
}
