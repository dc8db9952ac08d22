package pg5916a;

import enode.common.comport.ENodeCANPort;
import enode.common.comport.ENodeEthernet;
import enode.common.comport.ENodeEthernetPRP;
import enode.common.comport.ENodeSerial;
import enode.common.comport.IENodeCommunicationPort;
import enode.common.datapoint.AENodeDataPoint;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.datapoint.ENodeDataPointDataType;
import enode.common.datapoint.ENodeDataPointExchangeType;
import enode.common.error.ENodeErrorMessage;
import enode.common.events.ENodeModuleDataPointAddEvent;
import enode.common.events.ENodeModuleDataPointRemoveEvent;
import enode.common.events.ENodeModuleEvent;
import enode.common.events.ENodeModuleEventHandler;
import enode.common.events.ENodeModuleEventListener;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.ENodeHelper;
import enode.common.generic.XMLHelper;
import enode.common.interfac.ENodeDeviceProcessorType;
import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.ENodeModuleInformation;
import enode.common.interfac.ENodeModuleMenus;
import enode.common.interfac.IENodeDesignerPlatformInformation;
import enode.common.interfac.IENodeDeviceModule;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.interfac.IENodeModuleGlobalSettings;
import enode.common.interfac.IENodeModuleRestrictions;
import enode.common.treenode.ENodeTreeNode;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Image;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.logging.Level;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Device module with six Ethernet ports, sixteen serial ports, PRP ports added from the Module
 * menu, and one status data point per added application.
 */
public class ENodeModulePG5916A implements IENodeDeviceModule {

	private final ENodeTreeNode eNodeModuleRootTreeNode;
	private final ENodeModuleMenus eNodeModuleMenus;
	private final ENodeModuleInformation eNodeModuleInformation;
	private final ENodeModuleEventHandler eNodeModuleEventHandler;
	private final ArrayList<AENodeDataPoint> moduleDataPoints;
		
	private JPanel eNodeModulePanel;
	
	
	private PG5916AUserRestrictions userRestrictions;
	private PG5916AGlobalSettings globalSettings;
	
	/* The ENode Designer Platform information */
	private IENodeDesignerPlatformInformation edpSettings = null;
	
	public ENodeModulePG5916A() {
		//get the image icon of the module, in association with the module
		Image moduleIcon = Toolkit.getDefaultToolkit().getImage(getClass().getResource("eNodeModuleIcon.png"));
		
		//set the settings associated with the module
		String moduleName = "PG5916A";
		int moduleVersion = 270;
		ArrayList<String> processorTypes = new ArrayList<String>();
		//add supported processor types...
		processorTypes.add(ENodeDeviceProcessorType.TQMA28.toString());
		//store the module information
		eNodeModuleInformation = ENodeModuleInformation.newDeviceInformation(moduleName, moduleVersion, moduleIcon, processorTypes);
		
		//initialise the root tree node for the module
		eNodeModuleRootTreeNode = new ENodeTreeNode("", moduleIcon, this);
		
		//initialise any menus related to this module
		eNodeModuleMenus = new ENodeModuleMenus();
		
		//initialise the eNode module event handler for this module
		eNodeModuleEventHandler = new ENodeModuleEventHandler();
		
		//initialise the data points storage list
		moduleDataPoints = new ArrayList<AENodeDataPoint>();
	}
	
	
	public void saveModuleSetting() throws Throwable
	{

	}
	
	public void updateIPInfomation()
	{

	}

	/**
	 * a sequential list of points from the collection, delimited by groups defined by the module
	 */
	public void getAllPoints(ArrayList<ArrayList<String>> points) {

		
	}

	@Override
	public ENodeModuleInformation getENodeModuleInformation() {
		return eNodeModuleInformation;
	}

	@Override
	public ENodeTreeNode getTreeNode() {
		return eNodeModuleRootTreeNode;
	}

	@Override
	public void initialise() {
		// A root with no children means a fresh module. A root that already has children keeps
		// them, and the default ports below are skipped so they are not added twice.
		boolean normalInitialisation = getTreeNode().isLeaf();
		
		ArrayList<ENodeSerial.CommunicationType> availableCommunicationTypes = new ArrayList<ENodeSerial.CommunicationType>();
		
		//add any modules menu as desired
		addMenuBarItems();
		
		//add any default tree nodes
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS232);
		// All sixteen serial ports share this one list instance.
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS422);
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS485);
		availableCommunicationTypes.add(ENodeSerial.CommunicationType.RS485_4WIRE);
		if(normalInitialisation) {
			getTreeNode().insertSorted(new ENodeEthernet("ETH1").getTreeNode());
			getTreeNode().insertSorted(new ENodeEthernet("ETH2").getTreeNode());
			getTreeNode().insertSorted(new ENodeEthernet("ETH3").getTreeNode());
			getTreeNode().insertSorted(new ENodeEthernet("ETH4").getTreeNode());
			getTreeNode().insertSorted(new ENodeEthernet("ETH5").getTreeNode());
			getTreeNode().insertSorted(new ENodeEthernet("ETH6").getTreeNode());
			
			//add serial ports, see ENodeSerial.CommunicationType enumerate for options
			getTreeNode().insertSorted(new ENodeSerial("COM01", availableCommunicationTypes, 0).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM02", availableCommunicationTypes, 1).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM03", availableCommunicationTypes, 2).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM04", availableCommunicationTypes, 3).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM05", availableCommunicationTypes, 4).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM06", availableCommunicationTypes, 5).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM07", availableCommunicationTypes, 6).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM08", availableCommunicationTypes, 7).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM09", availableCommunicationTypes, 8).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM10", availableCommunicationTypes, 9).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM11", availableCommunicationTypes, 10).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM12", availableCommunicationTypes, 11).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM13", availableCommunicationTypes, 12).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM14", availableCommunicationTypes, 13).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM15", availableCommunicationTypes, 14).getTreeNode());
			getTreeNode().insertSorted(new ENodeSerial("COM16", availableCommunicationTypes, 15).getTreeNode());
			
			
		}
		
		//make sure that everything is in the correct order!
		refreshTreeNodeOrder();
		
		//configure the panel that is used when tree node present's its information in the centre panel
		eNodeModulePanel = new JPanel(new BorderLayout());
		JPanel centrePanel = new JPanel();
		centrePanel.setBackground(new Color(245,245,255));
		eNodeModulePanel.add(centrePanel, BorderLayout.CENTER);
		eNodeModulePanel.add(new JLabel("Configuration settings for " + eNodeModuleInformation.getMenuName(), SwingConstants.CENTER), BorderLayout.NORTH);
		//example of an image that could be added to the pane
		final Image baseImage = Toolkit.getDefaultToolkit().getImage(getClass().getResource("PG5916A-DB9-RJ45.jpg"));
		centrePanel.add(new JLabel(){{
			// A negative height keeps the image's aspect ratio while scaling it to 1000 pixels
			// wide.
			ImageIcon imageIcon = new ImageIcon(baseImage.getScaledInstance(1000, -1, Image.SCALE_SMOOTH));
			setIcon(imageIcon);
		}}, BorderLayout.CENTER);
	}

	@Override
	public JPanel getPanel() {
		return eNodeModulePanel;
	}

	@Override
	public ENodeModuleMenus getMenus() {
		return eNodeModuleMenus;
	}

	@Override
	public Collection<AENodeDataPoint> getDataPoints() {
		return moduleDataPoints;
	}

	@Override
	public void informDataPointChange(boolean accepted, ENodeModuleEvent event) {
		// The list changes only when the request was accepted. Event types other than add and
		// remove are ignored.
		if(accepted) {
			switch(event.getEventType()) {
			case DATA_POINT_ADD:
				ENodeModuleDataPointAddEvent addEvent = (ENodeModuleDataPointAddEvent) event;
				// addAll does not check for points already in the list.
				moduleDataPoints.addAll(addEvent.getPointList());
				break;
				
			case DATA_POINT_REMOVE:
				ENodeModuleDataPointRemoveEvent removeEvent = (ENodeModuleDataPointRemoveEvent) event;
				// removeAll drops every element equal to one in the event's list.
				moduleDataPoints.removeAll(removeEvent.getPointList());
				break;
			}
		}
	}

	@Override
	public void informENodeDesignerSettingsChanged(IENodeDesignerPlatformInformation edpSettings, boolean firstTime, boolean isLoading) {
		//set the default values if desired
		if(firstTime && !isLoading) {
			ENodeDeviceSettings settings = edpSettings.getENodeDeviceSettings(this);
			settings.setCommandTimeout(10000);
			settings.setCommandArbitrationTimeout(10000);
			settings.setTimeSyncArbitrationTimeout(10000);
			settings.setTimeSyncUTC(true);
			settings.setCFEStartupTime(45000);
			settings.getFtpLoginInformation().setBaseDirectory("/");
			settings.getFtpLoginInformation().setUsername("admin");
			settings.getFtpLoginInformation().setPassword("default");
		}
		
		// The settings are stored on every call, loads included. informModuleAddedOrRemoved
		// dereferences them, so this must have been called at least once before any module is
		// added or removed.
		this.edpSettings = edpSettings;
	}

	@Override
	public IENodeModuleRestrictions getDefaultModuleRestrictions() {
		return new PG5916AUserRestrictions();
	}

	@Override
	public void setModuleRestrictions(IENodeModuleRestrictions userRestrictions) {
		// Any restrictions object that is not a PG5916AUserRestrictions causes a
		// ClassCastException.
		this.userRestrictions = (PG5916AUserRestrictions) userRestrictions;
	}

	@Override
	public JPanel getNewRestrictionsPanel(IENodeModuleRestrictions userRestrictions, boolean isLoggedInUser) {
		return null;
	}

	@Override
	public IENodeModuleGlobalSettings getDefaultModuleGlobalSettings() {
		return new PG5916AGlobalSettings();
	}

	@Override
	public void setModuleGlobalSettings(IENodeModuleGlobalSettings settings) {
		// Any settings object that is not a PG5916AGlobalSettings causes a ClassCastException.
		this.globalSettings = (PG5916AGlobalSettings) settings;
	}

	@Override
	public boolean shouldRejectMultipleMappingsOfSingleDataPoint() {
		// True means a single data point may not be mapped more than once.
		return true;
	}

	@Override
	public void addENodeModuleEventListener(ENodeModuleEventListener e) {
		eNodeModuleEventHandler.addENodeModuleEventListener(e);
	}

	@Override
	public void removeENodeModuleEventListener(ENodeModuleEventListener e) {
		eNodeModuleEventHandler.removeENodeModuleEventListener(e);
	}

	/*
	 * Concerning Configuration Saves
	 */
	@Override
	public Element saveToXMLElement(Document document, IENodeModuleConfigurer eNodeModuleConfigurer) {
		Element save = document.createElement("Save");
		
		//save the modules children and return
		save.appendChild(eNodeModuleConfigurer.saveChildren(getTreeNode(), document, document.createElement("Children")));
		return save;
	}

	@Override
	public void loadFromXMLElement(Element save, IENodeModuleConfigurer eNodeModuleConfigurer) {
		Element eChildren = XMLHelper.getChildElementByTagName(save, "Children");
		// Only these four port classes can be restored from saved children. A new port type placed
		// under the root must be listed here to load back.
		eNodeModuleConfigurer.loadChildren(eChildren, getTreeNode(), new Class[]{ENodeEthernet.class, ENodeEthernetPRP.class, ENodeSerial.class, ENodeCANPort.class});
	}

	@Override
	public boolean getWillAcceptADHModule(IENodeModule adhModule, ENodeTreeNode treeNode) {
		// Every ADH module is accepted at every tree node.
		return true;
	}

	@Override
	public void informModuleAddedOrRemoved(IENodeModule module, ENodeTreeNode parentTreeNode, boolean added) {
		// Only the first point whose object number matches the removed application's status number
		// is removed. The method returns straight after that request, so the loop never goes on
		// over a list the removal may have changed.
		if(!added) {
			//a node has been removed, check if module's datapoints need to be removed
			for(AENodeDataPoint point : getDataPoints()) {
				//make sure point is a real point
				if(point.isRealPoint()) {
					//Check if this is the application status point for the application and device associated with module
					int appID = edpSettings.getENodeInformationADHApplication(module).getApplicationID();
					// Every real point is compared with the removed module's status object number.
					// Points of other types are never removed here.
					if(point.asRealPoint().getID().getObjectNumber() == getObjectNumberOfApplicationStatus(appID)) {
						//This point belongs to the module
						requestRemoveDataPoint(point.asRealPoint());
						return;
					}
				}
			}
		} else {
			//When a new application is added, request an application status data point to be added
			ENodeDataPoint applicationStatusDataPoint = new ENodeDataPoint(this, "~", ENodeDataPointExchangeType.PROTCOL_NODE, ENodeDataPointDataType.UNSIGNED_8);
			bindApplicationStatusDataPoint(applicationStatusDataPoint, module);
			int appID = edpSettings.getENodeInformationADHApplication(module).getApplicationID();
			requestAddDataPoint(applicationStatusDataPoint, getObjectNumberOfApplicationStatus(appID));
		}
	}

	@Override
	public String toString() {
		// The full tree location is wrapped in angle brackets, for example "<" + location + ">".
		return '<' + getTreeNode().getTreeLocationStringFull() + '>';
	}
	
	
	/*
	 * Menu bar items
	 */
	private void addMenuBarItems() {
		//File menu items
		JMenu MenuFile = new JMenu("File");
		eNodeModuleMenus.addMenu(MenuFile);
		JMenuItem MenuItemImportModuleConfiguration = new JMenuItem("Import Configuration to Selected Module");
		JMenuItem MenuItemExportModuleConfiguration = new JMenuItem("Export Selected Module Configuration");
		MenuFile.add(MenuItemImportModuleConfiguration);
		MenuFile.add(MenuItemExportModuleConfiguration);

		//Module menu items
		JMenu MenuModule = new JMenu("Module");
		eNodeModuleMenus.addMenu(MenuModule);
		JMenuItem MenuItemUploadConfiguration = new JMenuItem("Upload Configuration to Module");
		JMenuItem MenuItemDownloadConfiguration = new JMenuItem("Download Configuration from Module");
		MenuModule.add(MenuItemUploadConfiguration);
		MenuModule.addSeparator();
		MenuModule.add(MenuItemDownloadConfiguration);
		JMenuItem MenuItemAddPRP = new JMenuItem("Add PRP");
		MenuModule.add(MenuItemAddPRP);
		MenuItemAddPRP.addActionListener((ActionEvent e) -> addPRP());

		//add listeners to the menu items
		addSelectMessageListener(MenuItemImportModuleConfiguration);
		addSelectMessageListener(MenuItemExportModuleConfiguration);
		addSelectMessageListener(MenuItemUploadConfiguration);
		addSelectMessageListener(MenuItemDownloadConfiguration);
	}

	/**
	 * The dialog only echoes the item's text. These four items have no other action.
	 */
	private void addSelectMessageListener(final JMenuItem menuItem) {
        menuItem.addActionListener((ActionEvent e) -> {
			JOptionPane.showMessageDialog(null, "'" + menuItem.getText() + "' selected.", "Menu Item Selected", JOptionPane.INFORMATION_MESSAGE);
		});
	}
	
	/**
	 * Object number of the application status datapoint for the given application
	 */
	private int getObjectNumberOfApplicationStatus(int appID) {
		// Adding and removing application status points both derive the object number here, so the
		// two stay paired. For example, application ID 2 gives object number 15.
		return appID + 13;
	}
	
	/**
	 * Set properties for a datapoint representing the application status
	 */
	private void setApplicationStatusDataPointProperties(ENodeDataPoint dataPoint, IENodeModule module) {
		dataPoint.setTagName(String.format("APPSTATUS %s", module.getTreeNode().getTreeLocationStringConcise()));
		dataPoint.setDescription(String.format("Status of application %s", module.getTreeNode().getTreeLocationStringConcise()));
	}
	
	/**
	 * Set data point properties, and bind it to update a data point's name or description if the desired module's name or description changes
	 */
	private void bindApplicationStatusDataPoint(ENodeDataPoint dataPoint, IENodeModule module) {
		setApplicationStatusDataPointProperties(dataPoint, module);
		// The listener rewrites the tag name and description whenever the application's tree
		// location text changes, so the status point follows renames.
		module.getTreeNode().addENodeModuleEventListener((evt) -> {
			if(evt.getEventType() == ENodeModuleEventType.TREE_NODE_LOCATION_TEXT_CHANGED) {
				setApplicationStatusDataPointProperties(dataPoint, module);
			}
		});
	}
	
	/**
	 * Request to add a new datapoint
	 */
	private void requestAddDataPoint(ENodeDataPoint dataPoint, Integer objectNumber) {
		ENodeModuleDataPointAddEvent event = new ENodeModuleDataPointAddEvent(this);
		// The object number travels with the point in the add request. The list itself is updated
		// only when informDataPointChange reports acceptance.
		event.addPoint(dataPoint, objectNumber);
		eNodeModuleEventHandler.fireENodeModuleEvent(event);
	}

	/**
	 * Request to remove a datapoint
	 */
	private void requestRemoveDataPoint(ENodeDataPoint dataPoint) {
		ArrayList<AENodeDataPoint> pointList = new ArrayList<AENodeDataPoint>();
		pointList.add(dataPoint);
		// The list holds exactly the one point being removed.
		ENodeModuleDataPointRemoveEvent event = new ENodeModuleDataPointRemoveEvent(this, pointList, false);
		eNodeModuleEventHandler.fireENodeModuleEvent(event);
	}
	/**
	 * Calculate all non virtual ethernet ports
	 */
	private ArrayList<ENodeEthernet> calculateRegularEthernets() {
		ArrayList<ENodeEthernet> regularEthernets = new ArrayList<ENodeEthernet>();
		//collect all ethernet ports that are of regular ethernet type
		for(IENodeCommunicationPort commPort : ENodeHelper.getPortDescendants(getTreeNode())) {
			// instanceof also matches any subclass of ENodeEthernet.
			if(commPort instanceof ENodeEthernet) {
				regularEthernets.add((ENodeEthernet)commPort);
			}
		}
		
		return regularEthernets;
	}

	/**
	 * Setup PRP configuration
	 */
	private void setupPRP(ENodeEthernetPRP newPRP) {
		// Unlike the default ports, each PRP added from the menu can be deleted and renamed.
		newPRP.getTreeNode().setHasDeleteMenu(true);
		newPRP.getTreeNode().setHasRenameMenu(true);
	}
	
	private void addPRP() {
		//add a new PRP instance
		ENodeEthernetPRP newPRP = new ENodeEthernetPRP("PRP", calculateRegularEthernets());
		//setup the PRP instance
		setupPRP(newPRP);
		//add it to the tree node
		getTreeNode().insertSorted(newPRP.getTreeNode());
		// The tree is updated before auto-naming and focus, so the new node is present when those
		// run.
		getTreeNode().triggerTreeUpdate();
		//tell the user that the port has been added
		newPRP.getTreeNode().triggerAutoName();
		newPRP.getTreeNode().triggerFocusRequest();
		//lastly log the event
		eNodeModuleEventHandler.fireENodeModuleEvent(ENodeHelper.newLogEvent(this, Level.INFO, "Added PRP " + newPRP, null));
	}
	private ArrayList<ENodeTreeNode> getTreeNodeChildren() {
		ArrayList<ENodeTreeNode> childList = new ArrayList<ENodeTreeNode>();
		// children() is enumerated as ENodeTreeNode, so any other child type would fail at the
		// assignment below.
		@SuppressWarnings("unchecked")
		Enumeration<ENodeTreeNode> enumerationChildren = getTreeNode().children();
		while(enumerationChildren.hasMoreElements()) {
			ENodeTreeNode child = enumerationChildren.nextElement();
			childList.add(child);
		}
		
		return childList;
	}
	private void refreshTreeNodeOrder() {
		ArrayList<ENodeTreeNode> treeNodeChildrenSorted = getTreeNodeChildren();
		//sort tree nodes
		Collections.sort(treeNodeChildrenSorted);
		//place the nodes directly into the tree, in order
		for(int index=0; index<treeNodeChildrenSorted.size(); index++) {
			// The children were first copied into a separate list. Re-inserting each one at its
			// sorted index therefore does not disturb the enumeration that read them.
			getTreeNode().insert(treeNodeChildrenSorted.get(index), index);
		}
	}
	
	public ArrayList<ENodeErrorMessage> generateConfigurationFiles(File baseDirectory, IENodeDesignerPlatformInformation edpSettings) {
		File configDirectory = new File(baseDirectory, "CFG");
		// mkdirs also creates any missing parent directories. Its result is not checked.
		configDirectory.mkdirs();
		
		return null;
	}

}
