/*
 * Tests the PG5916A device module as the ENodeDesigner class drives it. Each test builds a
 * designer, which loads the module, and then opens it as a new device, opens it from a saved
 * element, or leaves it unopened. The assertions read the module back through its tree node's
 * direct children, its menus, its panel, its data points and the designer's platform information.
 * Some tests also drive it through menu clicks, application placement and XML save and load.
 * newDevice gives the common starting point: a new device opened with no saved element.
 */
package pg5916a;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import enode.common.comport.ENodeEthernet;
import enode.common.comport.ENodeSerial;
import enode.common.datapoint.ENodeDataPoint;
import enode.common.events.ENodeModuleDataPointAddEvent;
import enode.common.events.ENodeModuleDataPointRemoveEvent;
import enode.common.events.ENodeModuleEventListener;
import enode.common.interfac.IENodeDeviceModule;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleGlobalSettings;
import enode.common.treenode.ENodeTreeNode;
import enode.designer.ENodeDesigner;

import java.awt.BorderLayout;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JPanel;
import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

//each job of the module through velviTia.ENodeModule, as the designer's start joins it
public class ENodeModulePG5916ATest {

	/**
	 * Passing null to open takes the new-device path: the tree node is named after the module's
	 * menu name and the settings call gets isLoading false. Default restrictions and global
	 * settings are then set, and initialise runs last.
	 */
	private static ENodeDesigner newDevice() throws Exception {
		ENodeDesigner designer = new ENodeDesigner();
		designer.open(null);
		return designer;
	}

	/**
	 * Lists only the direct children, not deeper descendants, each as the user object's simple
	 * class name and the node text, for example "ENodeSerial COM01".
	 */
	private static ArrayList<String> children(IENodeModule module) {
		ArrayList<String> children = new ArrayList<String>();
		for(int index = 0; index < module.getTreeNode().getChildCount(); index++) {
			ENodeTreeNode child = (ENodeTreeNode) module.getTreeNode().getChildAt(index);
			children.add(child.getUserObject().getClass().getSimpleName() + " " + child);
		}
		return children;
	}

	//each menu's name followed by its items
	private static ArrayList<String> menus(IENodeDeviceModule module) {
		ArrayList<String> menus = new ArrayList<String>();
		for(JMenu menu : module.getMenus().getMenus()) {
			menus.add(menu.getText());
			for(int index = 0; index < menu.getItemCount(); index++) {
				// JMenu.getItem gives null for a component that is not a menu item, such as a
				// separator, so those entries are skipped.
				if(menu.getItem(index) != null) {
					menus.add(menu.getItem(index).getText());
				}
			}
		}
		return menus;
	}

	/**
	 * An empty DOM document for save calls to create their elements in.
	 */
	private static Document newDocument() throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
	}

	@Test
	void moduleInformation() throws Exception {
		// The module is never opened here, so this checks that its information needs no open or
		// initialise call first.
		IENodeDeviceModule module = new ENodeDesigner().module;
		assertEquals("PG5916A version 270, processor types [TQMA28]", module.getENodeModuleInformation().toString());
		// ImageIcon waits for the image to load, so a width of 16 means the icon image is really
		// there and not just referenced.
		assertEquals(16, new ImageIcon(module.getENodeModuleInformation().getIcon()).getIconWidth());
	}

	@Test
	void newDeviceGetsItsPortsInOrderALoadedOneNone() throws Exception {
		ArrayList<String> expected = new ArrayList<String>();
		// %02d zero-pads the index, so the names run COM01 to COM16; with ETH1 to ETH6 after them
		// the device has 22 children.
		for(int index = 1; index <= 16; index++) {
			expected.add(String.format("ENodeSerial COM%02d", index));
		}
		for(int index = 1; index <= 6; index++) {
			expected.add("ENodeEthernet ETH" + index);
		}
		assertEquals(expected, children(newDevice().module));

		// An unopened module is given two ports by hand, as if they had been loaded. initialise
		// must keep exactly these two and add none of the 22 defaults.
		IENodeDeviceModule loaded = new ENodeDesigner().module;
		loaded.getTreeNode().add(new ENodeEthernet("ETH9").getTreeNode());
		loaded.getTreeNode().add(new ENodeSerial("COM01").getTreeNode());
		loaded.initialise();
		// ETH9 was added before COM01, so this order holds only if initialise puts the children in
		// order.
		assertEquals(Arrays.asList("ENodeSerial COM01", "ENodeEthernet ETH9"), children(loaded));
	}

	@Test
	void panelShowsItsTitleAboveTheDevicePicture() throws Exception {
		// The cast fails with a ClassCastException if the panel's layout is not a BorderLayout.
		BorderLayout layout = (BorderLayout) newDevice().module.getPanel().getLayout();
		assertEquals("Configuration settings for PG5916A", ((JLabel) layout.getLayoutComponent(BorderLayout.NORTH)).getText());
		JLabel picture = (JLabel) ((JPanel) layout.getLayoutComponent(BorderLayout.CENTER)).getComponent(0);
		assertEquals(1000, picture.getIcon().getIconWidth());
	}

	@Test
	void menus() throws Exception {
		// The Module menu shows three item names, but the PRP test clicks index 3, so a null
		// entry, such as a separator, sits at index 2 and is dropped by menus().
		assertEquals(Arrays.asList("File", "Import Configuration to Selected Module", "Export Selected Module Configuration",
				"Module", "Upload Configuration to Module", "Download Configuration from Module", "Add PRP"), menus(newDevice().module));
	}

	@Test
	void addPRPItemAddsAPRPOverTheRegularEthernets() throws Exception {
		IENodeDeviceModule module = newDevice().module;
		ArrayList<String> heard = new ArrayList<String>();
		module.addENodeModuleEventListener((event) -> heard.add(event.toString()));
		// Menu 1 is Module, and item 3 is Add PRP. It is clicked twice to show that a second PRP
		// is added, not refused.
		module.getMenus().getMenus().get(1).getItem(3).doClick();
		module.getMenus().getMenus().get(1).getItem(3).doClick();

		// A log event prints as its type, level and message, here "LOG" + " " + "INFO" + ": " +
		// the module's text, and each click gives one such event.
		String log = "LOG INFO: Added PRP PRP over [ETH1, ETH2, ETH3, ETH4, ETH5, ETH6]";
		assertEquals(Arrays.asList(log, log), heard);
		// Children 0 to 15 are the serial ports and 16 to 21 are ETH1 to ETH6, so index 21 is
		// ETH6. The two PRPs with the same name follow at 22 and 23, after the regular ports.
		assertEquals(Arrays.asList("ENodeEthernet ETH6", "ENodeEthernetPRP PRP", "ENodeEthernetPRP PRP"), children(module).subList(21, 24));
		ENodeTreeNode prp = (ENodeTreeNode) module.getTreeNode().getChildAt(23);
		assertTrue(prp.hasDeleteMenu() && prp.hasRenameMenu());
	}

	@Test
	void defaultSettingsOnFirstAddNotWhenLoading() throws Exception {
		ENodeDesigner designer = newDevice();
		// These values come from the new-device path. The same designer's platform information
		// keeps this one settings object per device.
		assertEquals("command timeout 10000, command arbitration timeout 10000, time sync arbitration timeout 10000, time sync UTC true, CFE start-up 45000, FTP base /, user admin, password default",
				designer.platformInformation.getENodeDeviceSettings(designer.module).toString());

		// A fresh designer has its own platform information, so its settings object starts with
		// all ints at 0. The load path leaves them that way, which is why the command timeout
		// reads 0.
		ENodeDesigner loaded = new ENodeDesigner();
		loaded.open(designer.save(newDocument()));
		assertTrue(loaded.platformInformation.getENodeDeviceSettings(loaded.module).toString().startsWith("command timeout 0,"));
	}

	@Test
	void applicationStatusPointFollowsItsApplication() throws Exception {
		ENodeDesigner designer = newDevice();
		IENodeModule alarm = designer.placeApplication("Alarm");
		IENodeModule logger = designer.placeApplication("Logger");
		// Each placed application gets a status point, numbered 14 and 15 in placement order and
		// tagged APPSTATUS plus the application name.
		assertEquals("[APPSTATUS Alarm (Status of application Alarm, UNSIGNED_8, PROTCOL_NODE) at object number 14, "
				+ "APPSTATUS Logger (Status of application Logger, UNSIGNED_8, PROTCOL_NODE) at object number 15]", designer.module.getDataPoints().toString());

		// The rename fires a location-text event up the tree, and the module must rename the
		// point's tag and description from it.
		alarm.getTreeNode().setName("Beeper");
		logger.getTreeNode().removeFromParent();
		// Removing the node from its parent tells the module nothing, so the removal is reported
		// by hand. Afterwards only Beeper's point, still at 14, remains.
		designer.module.informModuleAddedOrRemoved(logger, designer.module.getTreeNode(), false);
		assertEquals("[APPSTATUS Beeper (Status of application Beeper, UNSIGNED_8, PROTCOL_NODE) at object number 14]", designer.module.getDataPoints().toString());
	}

	@Test
	void onlyAcceptedDataPointChangesCount() throws Exception {
		IENodeDeviceModule module = newDevice().module;
		// This event is only built and never fired, so the designer's auto-accepting listener
		// never sees it and only the calls below count.
		ENodeModuleDataPointAddEvent add = new ENodeModuleDataPointAddEvent(module);
		add.addPoint(new ENodeDataPoint(module, "POINT", null, null), 20);
		// A rejected add must leave the point list unchanged.
		module.informDataPointChange(false, add);
		assertTrue(module.getDataPoints().isEmpty());
		module.informDataPointChange(true, add);

		// The remove event reuses the add event's list, so it names the one point added at object
		// number 20.
		ENodeModuleDataPointRemoveEvent remove = new ENodeModuleDataPointRemoveEvent(module, add.getPointList(), false);
		module.informDataPointChange(false, remove);
		assertEquals(1, module.getDataPoints().size());
		module.informDataPointChange(true, remove);
		assertTrue(module.getDataPoints().isEmpty());
	}

	@Test
	void savedPortsLoadBackOthersAreLeftOut() throws Exception {
		ENodeDesigner designer = newDevice();
		Element saved = designer.save(newDocument());
		Element other = saved.getOwnerDocument().createElement("Port");
		// java.lang.String is not one of the module's allowed port classes, so loading must skip
		// this element instead of failing.
		other.setAttribute("class", "java.lang.String");
		other.setAttribute("name", "Other");
		saved.getElementsByTagName("Children").item(0).appendChild(other);

		ENodeDesigner loaded = new ENodeDesigner();
		loaded.open(saved);
		// Both trees list the same 22 ports, so every saved port came back and the extra element
		// did not.
		assertEquals(children(designer.module), children(loaded.module));
	}

	@Test
	void userRestrictionsSaveAndLoad() throws Exception {
		IENodeDeviceModule module = newDevice().module;
		// The cast ties the module's default restrictions to PG5916AUserRestrictions in this
		// package. Right-click menus start allowed.
		PG5916AUserRestrictions restrictions = (PG5916AUserRestrictions) module.getDefaultModuleRestrictions();
		assertEquals("[restrictions: allowRCM=true]", restrictions.toString());
		restrictions.allowRightClickMenu = false;
		module.setModuleRestrictions(restrictions);

		PG5916AUserRestrictions loaded = (PG5916AUserRestrictions) module.getDefaultModuleRestrictions();
		loaded.loadFromXMLElement(restrictions.saveToXMLElement(newDocument()));
		// Only the saved element can give false here, since the object came from
		// getDefaultModuleRestrictions and was then loaded.
		assertEquals("[restrictions: allowRCM=false]", loaded.toString());
		// A logged-in user gets no restrictions panel.
		assertNull(module.getNewRestrictionsPanel(loaded, true));
	}

	@Test
	void globalSettingsSaveAndLoadAsTheyStand() throws Exception {
		IENodeDeviceModule module = newDevice().module;
		IENodeModuleGlobalSettings settings = module.getDefaultModuleGlobalSettings();
		module.setModuleGlobalSettings(settings);
		Element saved = settings.saveToXMLElement(newDocument());
		// The default global settings save as an element with no children, and loading that
		// element back must not throw.
		assertFalse(saved.hasChildNodes());
		settings.loadFromXMLElement(saved);
	}

	@Test
	void configurationFilesGoUnderCFG(@TempDir File base) throws Exception {
		ENodeDesigner designer = newDevice();
		designer.module.generateConfigurationFiles(base, designer.platformInformation);
		// Configuration files must go into a CFG folder made under the given base directory.
		assertTrue(new File(base, "CFG").isDirectory());
	}

	@Test
	void designerPolicies() throws Exception {
		ENodeDesigner designer = newDevice();
		IENodeDeviceModule module = designer.module;
		// The module takes an application module even when given null, and it refuses a data point
		// mapped more than once.
		assertTrue(module.shouldRejectMultipleMappingsOfSingleDataPoint() && module.getWillAcceptADHModule(null, module.getTreeNode()));
		assertEquals("<PG5916A>", module.toString());
		ArrayList<Object> heard = new ArrayList<Object>();
		ENodeModuleEventListener listener = heard::add;
		module.addENodeModuleEventListener(listener);
		designer.placeApplication("Alarm");
		module.removeENodeModuleEventListener(listener);
		designer.placeApplication("Logger");
		// The first placement reached the listener with exactly one event. The second came after
		// the listener was removed, so it added nothing.
		assertEquals(1, heard.size());
	}
}
