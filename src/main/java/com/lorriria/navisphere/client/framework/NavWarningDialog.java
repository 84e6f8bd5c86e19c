package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavSubMenuAction;
import com.lorriria.navisphere.client.framework.popup.ConsistencyGroup.NavCGPromote;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavAddSecondaryImageFrame;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavRMFracture;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavRMPromote;
import com.lorriria.navisphere.client.framework.popup.mirrorview.NavUpdateLunXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.SwingConstants;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Yes/No warning for the clone, mirror, consistency-group, snapshot and write-intent-log tree
 * actions. The caller sets the static id to its tree command first; Yes carries out that
 * command on the node given to the constructor, No only closes.
 */
public class NavWarningDialog extends JInternalFrame
{
	/** Tree command whose action Yes carries out, e.g. "tree_12_2". */
	public static String id = "";

	NAVLanguage NAV = new NAVLanguage();
	NavTreeXmlDAO dao = null;
	JPanel jCompoentPanel = new JPanel();
	JLabel jInnerImageLabel = new JLabel();
	JLabel jText2Label = new JLabel();
	JTextArea jTextArea = new JTextArea();
	JButton jYesButton = new JButton();
	JButton jNoButton = new JButton();

	/** An empty warning that is never shown. */
	public NavWarningDialog()
	{
	}

	/**
	 * frame and panel are not used (the dialog lives on the applet desktop). title and
	 * frameIcon go on the title bar, msgIcon beside message, question below it.
	 */
	public NavWarningDialog(JFrame frame, JPanel panel, String title, String frameIcon, String msgIcon,
			String message, String question, NavTreeXmlDAO dao)
	{
		try
		{
			NAV.initResources();
			this.dao = dao;
			setTitle(title);
			setFrameIcon(new ImageIcon(frameIcon));
			jInnerImageLabel.setIcon(new ImageIcon(msgIcon));
			jTextArea.setText(message);
			jText2Label.setText(question);
			setClosable(true);
			setSize(360, 200);
			// Centred in the visible part of the desktop.
			Rectangle rect = NavMainApplet.desktop.getRootPane().getVisibleRect();
			setLocation(Math.max(0, (rect.width - getWidth()) / 2), Math.max(0, (rect.height - getHeight()) / 2));
			setBackground(NavMainApplet.systemBGColor);
			jbInit();
		}
		catch (Exception ex)
		{
			System.out.println("Error in NavWarningDialog " + ex.getMessage());
		}
	}

	/** Same dialog; the trailing text is not shown. */
	public NavWarningDialog(JFrame frame, JPanel panel, String title, String frameIcon, String msgIcon,
			String message, String question, NavTreeXmlDAO dao, String unused)
	{
		this(frame, panel, title, frameIcon, msgIcon, message, question, dao);
	}

	/** Same dialog; the trailing flag is not used. */
	public NavWarningDialog(JFrame frame, JPanel panel, String title, String frameIcon, String msgIcon,
			String message, String question, NavTreeXmlDAO dao, boolean unused)
	{
		this(frame, panel, title, frameIcon, msgIcon, message, question, dao);
	}

	private void jbInit() throws Exception
	{
		java.awt.Font font = new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12);
		jCompoentPanel.setLayout(null);
		jInnerImageLabel.setHorizontalAlignment(SwingConstants.LEFT);
		jText2Label.setFont(font);
		jText2Label.setForeground(Color.black);
		jTextArea.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 11));
		jTextArea.setBorder(BorderFactory.createLineBorder(Color.gray, 1));
		jTextArea.setEditable(false);
		jTextArea.setLineWrap(true);
		jTextArea.setWrapStyleWord(true);
		jYesButton.setFont(font);
		jYesButton.setMnemonic('Y');
		jYesButton.setText(NAV.getProperty("Navisphere.NAV0085"));
		jYesButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jYesButton_actionPerformed(e);
			}
		});
		jNoButton.setFont(font);
		jNoButton.setMnemonic('N');
		jNoButton.setText(NAV.getProperty("Navisphere.NAV0051"));
		jNoButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});

		Layouter instLayouter = new Layouter(this.jCompoentPanel);
		instLayouter.add(jInnerImageLabel, 10, 30, 80, 150, true, 0, 0, 0, 0, 0);
		instLayouter.add(jTextArea, 100, 5, 950, 600, true, 0, 0, 0, 0, 0);
		instLayouter.add(jText2Label, 100, 602, 995, 750, true, 0, 0, 0, 0, 0);
		instLayouter.add(jNoButton, 805, 840, 950, 980, true, 0, 0, 0, 0, 0);
		instLayouter.add(jYesButton, 620, 840, 795, 980, true, 0, 0, 0, 0, 0);
		Layouter mainLay = new Layouter(this.getContentPane());
		mainLay.add(jCompoentPanel, 1, 1, 999, 999, true, 0, 0, 0, 0, 0);
	}

	/** Closes the dialog, then carries out the action named by id. */
	void jYesButton_actionPerformed(ActionEvent e)
	{
		dispose();
		try
		{
			if (id.equals("tree_12_2") || id.equals("tree_14_4") || id.equals("tree_15_2")
					|| id.equals("tree_16_3") || id.equals("tree_25_3"))
			{
				// destroy clone group, remove clone, destroy mirror, remove secondary image,
				// destroy consistency group (with its copy on the partner system)
				if (id.equals("tree_25_3"))
				{
					java.util.Enumeration all = ((NavTreeXmlDAO) dao.getRoot()).depthFirstEnumeration();
					NavTreeXmlDAO partner = null;
					while (all.hasMoreElements())
					{
						NavTreeXmlDAO node = (NavTreeXmlDAO) all.nextElement();
						if (node != dao && dao.getObjectId().equals(node.getObjectId()) && "26".equals(node.getPopupId()))
							partner = node;
						// its mirrors leave it: "RM1 [Async;CGA;Active]" is "RM1 [Async;Active]" again
						else if (node.getParent() != null && "REM01".equals(((NavTreeXmlDAO) node.getParent()).getObjectId())
								&& node.getName().indexOf(";" + dao.getObjectId() + ";") != -1)
							setNodeName(node, node.getName().replace(";" + dao.getObjectId() + ";", ";"));
					}
					if (partner != null)
						removeNode(partner);
				}
				if (id.equals("tree_15_2"))
					freeMirrorLun(dao);
				if (id.equals("tree_14_4") || id.equals("tree_12_2"))
					freeCloneLuns(dao);
				if (id.equals("tree_16_3"))
					freeSecondaryLun(dao);
				removeNode(dao);
			}
			else if (id.equals("tree_14_1"))
			{
				// synchronize clone: the final state of the add-clone synchronisation
				setNodeName(dao, baseName(dao) + "[Clone Synchronized;Normal]");
			}
			else if (id.equals("tree_14_3"))
			{
				// consistent fracture of every selected clone
				Object[] selected = selectedNodes();
				for (int i = 0; i < selected.length; i++)
				{
					NavTreeXmlDAO clone = (NavTreeXmlDAO) selected[i];
					setNodeName(clone, baseName(clone) + "[Clone Consistent;Administratively Fractured]");
				}
			}
			else if (id.equals("tree_16_1") || id.equals("tree_25_1"))
			{
				// synchronize secondary image / consistency group
				setNodeName(dao, withState(dao.getName(), "Synchronized"));
			}
			else if (id.equals("tree_25_2"))
			{
				// fracture consistency group
				setNodeName(dao, withState(dao.getName(), "Admin Fractured"));
			}
			else if (id.equals("tree_15_1"))
			{
				// add secondary image after the warning
				NavAddSecondaryImageFrame frame = new NavAddSecondaryImageFrame(
						NAV.getProperty("Navisphere.NAV1586"), dao, dao.getAliasName());
				frame.m_isShowAllContent = frame.isSecondaryImageExists(dao);
				NavMainApplet.desktop.add(frame);
			}
			else if (id.equals("tree_16_2"))
			{
				new NavRMPromote(dao);
			}
			else if (id.equals("tree_16_4"))
			{
				new NavRMFracture(dao);
			}
			else if (id.equals("tree_26_1"))
			{
				new NavCGPromote(dao);
			}
			else if (id.equals("tree_13_2"))
			{
				new NavSubMenuAction().processDestroySnap(dao, dao.getObjectId());
				refreshTrees();
			}
			else if (id.equals("tree_13_5"))
			{
				// deactivate snapshot: the file through CommonUtility, then the tree node alike
				CommonUtility.setEmptySessionName(dao);
				String name = dao.getName();
				if (name.lastIndexOf(";") != -1)
					dao.setName(name.substring(0, name.lastIndexOf(";") + 1) + NAV.getProperty("Navisphere.NAV0957"));
				dao.setStatus("snapInactive");
				dao.setSessionName("");
				refreshTrees();
			}
			else if (id.equals("tree_0_43"))
			{
				// give the write intent log LUNs back
				new NavAllocateLogTreePanel(dao).removeNodeFromTree(dao);
				refreshTrees();
			}
		}
		catch (Exception ex)
		{
			System.out.println("NavWarningDialog : " + id + " < " + ex + " >");
		}
	}

	/** Name up to its "[" status part, e.g. "Clone1[Clone Out of Sync;Queued]" gives "Clone1". */
	private static String baseName(NavTreeXmlDAO node)
	{
		String name = node.getName();
		return name.indexOf("[") != -1 ? name.substring(0, name.indexOf("[")) : name;
	}

	/** Replaces the first field of the "[...]" part: "G[Admin Fractured;P;Sync]" to "G[state;P;Sync]". */
	private static String withState(String name, String state)
	{
		int open = name.indexOf("[");
		if (open == -1)
			return name;
		int end = name.indexOf(";", open);
		if (end == -1)
			end = name.indexOf("]", open);
		if (end == -1)
			return name;
		return name.substring(0, open + 1) + state + name.substring(end);
	}

	/** Clone nodes selected in the first storage window, or just the dialog's node. */
	private Object[] selectedNodes()
	{
		JInternalFrame[] frames = storageFrames();
		if (frames != null)
		{
			javax.swing.tree.TreePath[] paths = ((NavInternalFrame) frames[0]).nttp.storageTree.getSelectionPaths();
			if (paths != null && paths.length > 1)
			{
				Object[] nodes = new Object[paths.length];
				for (int i = 0; i < paths.length; i++)
					nodes[i] = paths[i].getLastPathComponent();
				return nodes;
			}
		}
		return new Object[] { dao };
	}

	/**
	 * Destroy mirror: the primary image's LUN loses its mirrored tag ("…; Mirrored…]" cut before it) in
	 * the tree and FILE25 and is free (NAV1037) again in FILE11, as other features give their LUNs back.
	 */
	private void freeMirrorLun(NavTreeXmlDAO mirror)
	{
		NavTreeXmlDAO storage = CommonUtility.getObjectById(mirror.getStorageId());
		for (int i = 0; storage != null && i < mirror.getChildCount(); i++)
		{
			NavTreeXmlDAO image = (NavTreeXmlDAO) mirror.getChildAt(i);
			if (image.getName().indexOf("Primary Image") == -1 || image.getChildCount() == 0)
				continue;
			freeLun(storage, ((NavTreeXmlDAO) image.getChildAt(0)).getObjectId(), "Mirrored");
		}
	}

	/** Remove clone / destroy clone group: the clone's LUN (the group's source and clone LUNs) given back as freeLun does. */
	private void freeCloneLuns(NavTreeXmlDAO node)
	{
		NavTreeXmlDAO storage = CommonUtility.getObjectById(node.getStorageId());
		if (!id.equals("tree_12_2"))
			freeLun(storage, ((NavTreeXmlDAO) node.getChildAt(0)).getObjectId(), "Clone");
		else
		{
			freeLun(storage, node.getSourceLun(), "Clone");
			for (int i = 0; i < node.getChildCount(); i++)
				freeLun(storage, ((NavTreeXmlDAO) node.getChildAt(i).getChildAt(0)).getObjectId(), "Clone");
		}
	}

	/** Remove secondary image: its LUN, on the system named before " Secondary Image", is given back as freeLun does. */
	private void freeSecondaryLun(NavTreeXmlDAO image)
	{
		NavTreeXmlDAO domain = (NavTreeXmlDAO) image.getRoot().getChildAt(0);
		for (int i = 0; i < domain.getChildCount(); i++)
			if (image.getName().startsWith(domain.getChildAt(i) + " Secondary Image"))
				freeLun((NavTreeXmlDAO) domain.getChildAt(i), ((NavTreeXmlDAO) image.getChildAt(0)).getObjectId(), "Secondary Copy");
	}

	/** The LUN loses its feature's tag (the name cut at the ";" before it) in the tree and FILE25 and is free (NAV1037) in FILE11. */
	private void freeLun(NavTreeXmlDAO storage, String lunId, String feature)
	{
		for (java.util.Enumeration e = storage.depthFirstEnumeration(); e.hasMoreElements();)
		{
			NavTreeXmlDAO node = (NavTreeXmlDAO) e.nextElement();
			String name = node.getName();
			int tag = name == null ? -1 : name.lastIndexOf(";", name.indexOf(feature));
			if (lunId.equals(node.getObjectId()) && name.indexOf(feature) != -1 && tag != -1)
				setNodeName(node, name.substring(0, tag) + "]");
		}
		new NavUpdateLunXML(storage.getSeriesId(), lunId.substring(lunId.indexOf("_") + 1), NAV.getProperty("Navisphere.NAV1037"));
	}

	/** Removes the node with its subtree from the storage file (FILE25) and from the tree. */
	private void removeNode(NavTreeXmlDAO node)
	{
		NavTreeXmlDAO parent = (NavTreeXmlDAO) node.getParent();
		new NavRemoveNodeFromXML(node, parent, "remove");
		JInternalFrame[] frames = storageFrames();
		if (frames != null)
			((DefaultTreeModel) ((NavInternalFrame) frames[0]).nttp.storageTree.getModel()).removeNodeFromParent(node);
		else
			node.removeFromParent();
		refreshTrees();
	}

	/** Renames the node in the tree and its item (same storage, id, old name and parent) in FILE25. */
	private void setNodeName(NavTreeXmlDAO node, String newName)
	{
		String path = CommonUtility.getBaseFilePath(getClass().getResource("NavWarningDialog.class"),
				NAV.getProperty("Navisphere.FILE25"));
		try
		{
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setFeature("http://xml.org/sax/features/external-general-entities", false);
			dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(new File(path));
			NodeList items = doc.getElementsByTagName("item");
			for (int i = 0; i < items.getLength(); i++)
			{
				NamedNodeMap attrs = items.item(i).getAttributes();
				Node attId = attrs.getNamedItem("id");
				Node attStorage = attrs.getNamedItem("storageId");
				Node attName = attrs.getNamedItem("name");
				if (attId != null && attStorage != null && attName != null
						&& attId.getNodeValue().equalsIgnoreCase(node.getObjectId())
						&& attStorage.getNodeValue().equalsIgnoreCase(node.getStorageId())
						&& attName.getNodeValue().equals(node.getName())
						&& ((org.w3c.dom.Element) items.item(i).getParentNode()).getAttribute("id").equals(((NavTreeXmlDAO) node.getParent()).getObjectId()))
					attName.setNodeValue(newName);
			}
			CommonUtility.updateXML(doc.getElementsByTagName("navisphere"), path);
		}
		catch (Exception ex)
		{
			System.out.println("NavWarningDialog : setNodeName < " + ex + " >");
		}
		node.setName(newName);
		refreshTrees();
	}

	private static JInternalFrame[] storageFrames()
	{
		return CommonUtility.getInternalFrame(NavMainApplet.desktop.getAllFrames(),
				"com.lorriria.navisphere.client.framework.NavInternalFrame");
	}

	/** Redraws the storage tree of every open storage window. */
	private static void refreshTrees()
	{
		JInternalFrame[] frames = storageFrames();
		if (frames == null)
			return;
		for (int k = 0; k < frames.length; k++)
		{
			((NavInternalFrame) frames[k]).nttp.storageTree.updateUI();
			((NavInternalFrame) frames[k]).nttp.storageTree.repaint();
		}
	}
}
