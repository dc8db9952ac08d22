//Stand-in for ENode Designer: its part in one short start, run as
//java -cp target/classes enode.designer.ENodeDesigner [project.xml [application ...]]
package enode.designer;

import enode.common.comport.IENodeCommunicationPort;
import enode.common.events.ENodeModuleEventType;
import enode.common.generic.XMLHelper;
import enode.common.interfac.ENodeDeviceSettings;
import enode.common.interfac.ENodeInformationADHApplication;
import enode.common.interfac.IENodeDesignerPlatformInformation;
import enode.common.interfac.IENodeDeviceModule;
import enode.common.interfac.IENodeModule;
import enode.common.interfac.IENodeModuleConfigurer;
import enode.common.treenode.ENodeTreeNode;

import java.awt.BorderLayout;
import java.awt.GraphicsEnvironment;
import java.io.File;
import java.util.Enumeration;
import java.util.HashMap;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ENodeDesigner {

	public final IENodeDeviceModule module;
	public final ENodeDesignerPlatformInformation platformInformation = new ENodeDesignerPlatformInformation();
	public final ENodeModuleConfigurer configurer = new ENodeModuleConfigurer();

	//load the module by name, print its requests and log messages, accept every data point request
	public ENodeDesigner() throws ReflectiveOperationException {
		module = (IENodeDeviceModule) Class.forName("velviTia.ENodeModule").newInstance();
		module.addENodeModuleEventListener((event) -> {
			System.out.println(module + " " + event);
			if(event.getEventType() == ENodeModuleEventType.DATA_POINT_ADD || event.getEventType() == ENodeModuleEventType.DATA_POINT_REMOVE) {
				module.informDataPointChange(true, event);
			}
		});
	}

	//add the device to the project: a new one (eDevice null) or one loaded from its saved element
	public void open(Element eDevice) {
		boolean isLoading = eDevice != null;
		if(isLoading) {
			module.getTreeNode().setName(eDevice.getAttribute("name"));
			module.loadFromXMLElement(XMLHelper.getChildElementByTagName(eDevice, "Save"), configurer);
		} else {
			module.getTreeNode().setName(module.getENodeModuleInformation().getMenuName());
		}
		module.informENodeDesignerSettingsChanged(platformInformation, true, isLoading);
		module.setModuleRestrictions(module.getDefaultModuleRestrictions());
		module.setModuleGlobalSettings(module.getDefaultModuleGlobalSettings());
		module.initialise();
	}

	//place an application, a module whose tree node has the given name, under the device
	public IENodeModule placeApplication(String name) {
		final ENodeTreeNode treeNode = new ENodeTreeNode(name, null, null);
		IENodeModule application = () -> treeNode;
		treeNode.setUserObject(application);
		if(module.getWillAcceptADHModule(application, module.getTreeNode())) {
			module.getTreeNode().insertSorted(treeNode);
			module.informModuleAddedOrRemoved(application, module.getTreeNode(), true);
		}
		return application;
	}

	public Element save(Document document) {
		Element eDevice = document.createElement("Device");
		eDevice.setAttribute("name", module.getTreeNode().toString());
		eDevice.appendChild(module.saveToXMLElement(document, configurer));
		return eDevice;
	}

	//one window: the module's menus in the menu bar, its tree on the left, its panel in the centre
	private void show() {
		JFrame frame = new JFrame("ENode Designer " + module);
		frame.setIconImage(module.getENodeModuleInformation().getIcon());
		JMenuBar menuBar = new JMenuBar();
		for(JMenu menu : module.getMenus().getMenus()) {
			menuBar.add(menu);
		}
		frame.setJMenuBar(menuBar);
		final JTree tree = new JTree(module.getTreeNode());
		//the tree nodes' requests: reload the tree and select the node
		module.getTreeNode().addENodeModuleEventListener((event) -> {
			((DefaultTreeModel) tree.getModel()).reload();
			TreePath path = new TreePath(((ENodeTreeNode) event.getSource()).getPath());
			tree.setSelectionPath(path);
			tree.scrollPathToVisible(path);
		});
		frame.add(new JScrollPane(tree), BorderLayout.WEST);
		frame.add(module.getPanel(), BorderLayout.CENTER);
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.pack();
		frame.setVisible(true);
	}

	//the platform information: one settings object per device, application IDs 1, 2, 3... in the order the applications are first seen
	public static class ENodeDesignerPlatformInformation implements IENodeDesignerPlatformInformation {
		private final HashMap<IENodeModule, ENodeDeviceSettings> deviceSettings = new HashMap<IENodeModule, ENodeDeviceSettings>();
		private final HashMap<IENodeModule, ENodeInformationADHApplication> applications = new HashMap<IENodeModule, ENodeInformationADHApplication>();

		@Override
		public ENodeDeviceSettings getENodeDeviceSettings(IENodeModule device) {
			return deviceSettings.computeIfAbsent(device, (key) -> new ENodeDeviceSettings());
		}

		@Override
		public ENodeInformationADHApplication getENodeInformationADHApplication(IENodeModule application) {
			return applications.computeIfAbsent(application, (key) -> new ENodeInformationADHApplication(applications.size() + 1));
		}
	}

	//the configurer: saves each child port as its class and name, loads back those of the allowed classes
	public static class ENodeModuleConfigurer implements IENodeModuleConfigurer {

		@Override
		public Element saveChildren(ENodeTreeNode treeNode, Document document, Element children) {
			for(int index = 0; index < treeNode.getChildCount(); index++) {
				ENodeTreeNode child = (ENodeTreeNode) treeNode.getChildAt(index);
				if(child.getUserObject() instanceof IENodeCommunicationPort) {
					Element ePort = document.createElement("Port");
					ePort.setAttribute("class", child.getUserObject().getClass().getName());
					ePort.setAttribute("name", child.toString());
					children.appendChild(ePort);
				}
			}
			return children;
		}

		@Override
		public void loadChildren(Element children, ENodeTreeNode treeNode, Class<?>[] allowedClasses) {
			NodeList ports = children.getElementsByTagName("Port");
			for(int index = 0; index < ports.getLength(); index++) {
				Element ePort = (Element) ports.item(index);
				for(Class<?> allowedClass : allowedClasses) {
					if(allowedClass.getName().equals(ePort.getAttribute("class"))) {
						try {
							IENodeCommunicationPort port = (IENodeCommunicationPort) allowedClass.getConstructor(String.class).newInstance(ePort.getAttribute("name"));
							treeNode.add(port.getTreeNode());
						} catch(ReflectiveOperationException e) {
							throw new IllegalStateException(e);
						}
					}
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		ENodeDesigner designer = new ENodeDesigner();
		File project = args.length > 0 ? new File(args[0]).getAbsoluteFile() : null;
		DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
		designer.open(project != null && project.exists() ? builder.parse(project).getDocumentElement() : null);
		for(int index = 1; index < args.length; index++) {
			designer.placeApplication(args[index]);
		}
		System.out.println("Module: " + designer.module.getENodeModuleInformation());
		System.out.println("Tree:");
		Enumeration<?> treeNodes = designer.module.getTreeNode().preorderEnumeration();
		while(treeNodes.hasMoreElements()) {
			System.out.println("  " + ((ENodeTreeNode) treeNodes.nextElement()).getTreeLocationStringFull());
		}
		System.out.println("Data points: " + designer.module.getDataPoints());
		System.out.println("Device settings: " + designer.platformInformation.getENodeDeviceSettings(designer.module));
		if(project != null) {
			Document document = builder.newDocument();
			document.appendChild(designer.save(document));
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(project));
			designer.module.generateConfigurationFiles(project.getParentFile(), designer.platformInformation);
		}
		if(!GraphicsEnvironment.isHeadless()) {
			SwingUtilities.invokeLater(designer::show);
		}
	}
}
