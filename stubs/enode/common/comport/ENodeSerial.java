//Stand-in for ENode Designer: a serial port; the stand-in keeps only its name
package enode.common.comport;

import java.util.ArrayList;

public class ENodeSerial extends AENodeCommunicationPort {
	public enum CommunicationType { RS232, RS422, RS485, RS485_4WIRE }

	public ENodeSerial(String name) { super(name); }
	public ENodeSerial(String name, ArrayList<CommunicationType> communicationTypes, int portIndex) { super(name); }
}
