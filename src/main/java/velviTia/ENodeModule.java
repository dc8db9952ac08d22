/*
 * Declares no members of its own, inheriting everything from ENodeModulePG5916A.
 */
package velviTia;

import pg5916a.ENodeModulePG5916A;

public class ENodeModule extends ENodeModulePG5916A {
	
}
