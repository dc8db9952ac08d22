//Stand-in for ENode Designer
package enode.common.interfac;

public interface IENodeDesignerPlatformInformation {
	ENodeDeviceSettings getENodeDeviceSettings(IENodeModule device);
	ENodeInformationADHApplication getENodeInformationADHApplication(IENodeModule application);
}
