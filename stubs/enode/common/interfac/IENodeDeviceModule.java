//Stand-in for ENode Designer: a device module, as the designer loads it
package enode.common.interfac;

import enode.common.datapoint.AENodeDataPoint;
import enode.common.error.ENodeErrorMessage;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventListener;
import enode.common.treenode.ENodeTreeNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;

import javax.swing.JPanel;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public interface IENodeDeviceModule extends IENodeModule {
	ENodeModuleInformation getENodeModuleInformation();
	void initialise();
	JPanel getPanel();
	ENodeModuleMenus getMenus();
	Collection<AENodeDataPoint> getDataPoints();
	void informDataPointChange(boolean accepted, ENodeModuleEvent event);
	void informENodeDesignerSettingsChanged(IENodeDesignerPlatformInformation edpSettings, boolean firstTime, boolean isLoading);
	IENodeModuleRestrictions getDefaultModuleRestrictions();
	void setModuleRestrictions(IENodeModuleRestrictions userRestrictions);
	JPanel getNewRestrictionsPanel(IENodeModuleRestrictions userRestrictions, boolean isLoggedInUser);
	IENodeModuleGlobalSettings getDefaultModuleGlobalSettings();
	void setModuleGlobalSettings(IENodeModuleGlobalSettings settings);
	boolean shouldRejectMultipleMappingsOfSingleDataPoint();
	void addENodeModuleEventListener(ENodeModuleEventListener listener);
	void removeENodeModuleEventListener(ENodeModuleEventListener listener);
	Element saveToXMLElement(Document document, IENodeModuleConfigurer eNodeModuleConfigurer);
	void loadFromXMLElement(Element save, IENodeModuleConfigurer eNodeModuleConfigurer);
	boolean getWillAcceptADHModule(IENodeModule adhModule, ENodeTreeNode treeNode);
	void informModuleAddedOrRemoved(IENodeModule module, ENodeTreeNode parentTreeNode, boolean added);
	ArrayList<ENodeErrorMessage> generateConfigurationFiles(File baseDirectory, IENodeDesignerPlatformInformation edpSettings);
}
