//Stand-in for ENode Designer
package enode.common.error;

public class ENodeErrorMessage {
}
