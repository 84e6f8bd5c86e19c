/*
 * Reacts to mouse releases on a NavTree by resolving the node under the pointer as a
 * NavTreeXmlDAO, adjusting the tree selection, picking a popup id for that node and asking the
 * tree to build the menu. On a right-button release it shows the menu, placed above the pointer
 * when it would run past the bottom of the screen. The id comes from element 4 of the node's value
 * vector, overridden by name for image nodes, or from the node's own popup id when it has no
 * vector. The NAVLanguage resources are loaded in the constructor because every property lookup in
 * mouseReleased depends on them.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

class NodeSelectionListener extends MouseAdapter {
	NavTree tree;

	NAVLanguage NAV = new NAVLanguage();
	/**
	 * Holds the value vector of the node from the latest release; it is overwritten on each
	 * release, and whether it is null decides which way the popup id is found.
	 */
	Vector dataVector = null;

	NodeSelectionListener(NavTree tree) {
		this.tree = tree;
		// to initialize the NAV Resource
		NAV.initResources();
	}

	public void mouseReleased(MouseEvent e) {
		int x = e.getX();
		int y = e.getY();
		String popUpId = "";
		String popDsc = null;
		String selectedName = null;
		String selectedStorage = null;
		NavTreeXmlDAO dao = null;
		new NavMainApplet();
		// Null when the release falls outside any row, and then the handler does nothing.
		TreePath path = tree.getPathForLocation(x, y);
		if (path != null) {
			dao = (NavTreeXmlDAO) path.getLastPathComponent();
			// A node outside the selection becomes the only selection; a right click inside it keeps
			// the others (several clones fractured at once).
			if (!tree.isPathSelected(path))
				tree.setSelectionPath(path);

			if (dao != null) {
				dataVector = dao.getAllValue();
				selectedName = dao.getName();
				selectedStorage = dao.getStorageId();
				if (dataVector != null) {
					// Names containing Primary Image get an empty id, so the check below shows no
					// menu for them. CX1 or CX2 secondary image names get a fixed id. Any other
					// node takes element 4 of its vector, which must then have at least five
					// entries, that one holding a String or null.
					if (dao.getName().indexOf("Primary Image") != -1) {
						popUpId = "";
					} else {
						if (dao.getName().indexOf("CX1 Secondary Image") != -1
								|| dao.getName().indexOf("CX2 Secondary Image") != -1) {
							popUpId = "16";// dum use
						} else {
							popUpId = (String) dataVector.elementAt(4);
						}
					}
					if (popUpId != null && !popUpId.equals("")
							&& popUpId.length() > 0) {
						// getting the popup menu
						JPopupMenu popup = null;
						// Both branches build the same menu and differ only in the last flag,
						// which is true when the user's trimmed role equals the NAV1917 property,
						// ignoring case.
						if (NavMainApplet.navuserdata.getRole().trim()
								.equalsIgnoreCase(
										NAV.getProperty("Navisphere.NAV1917"))) {
							popup = tree.createPopUp(popUpId, selectedName,
									selectedStorage, dao, true);
						} else {
							popup = tree.createPopUp(popUpId, selectedName,
									selectedStorage, dao, false);
						}
						Font font = new Font(NAV
								.getProperty("Navisphere.FONT4"), Font.PLAIN,
								12);
						System.out.println("Font = " + font.getFontName());

						System.out.println("popup id in NavTree :: "
								+ popUpId);
						System.out.println("selectedName in NavTree :: "
								+ selectedName);
						System.out.println("selectedStorage in NavTree :: "
								+ selectedStorage);
						System.out.println("dao in NavTree :: " + dao);
						popup.setFont(font);

						// The popup is built on every release and shown on a right-button release,
						// also where the platform's popup trigger is the press.
						if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
							popup.pack();
							Point p1 = e.getComponent().getLocationOnScreen();
							// The menu height is estimated at 21 pixels per menu element plus 5,
							// so four items give 89; fullAppHeight is the tree's screen top plus
							// the pointer's y plus that height, i.e. where the menu's bottom would
							// land.
							int popHeight = (popup.getSubElements().length * 21) + 5;
							int fullAppHeight = new Double(p1.getY())
									.intValue()
									+ popHeight + e.getY();

							System.out.println("Dao Name = " + dao.getName());
							if (dao.getParent() != null
									&& dao.getParent().getParent() != null
									&& (dao.getParent().getParent().getParent()) != null) {
								System.out.println("Dao Parent Name = "
										+ ((NavTreeXmlDAO) dao.getParent())
												.getName());
								System.out
										.println("Dao Parent parent  Name = "
												+ ((NavTreeXmlDAO) dao
														.getParent()
														.getParent()).getName());
								System.out
										.println("Dao Parent parent parent Name = "
												+ ((NavTreeXmlDAO) dao
														.getParent().getParent()
														.getParent()).getName());
								// The first four menu components are switched only for nodes at
								// least three levels deep whose great-grandparent is named as the
								// NAV1328 property, and the popup must then hold JMenuItems at
								// indexes 0 to 3. A name containing the NAV1876 property enables
								// items 1 and 2, a name containing NAV0406 enables items 1 and 3,
								// and any other name enables only item 0.
								if (((NavTreeXmlDAO) dao.getParent()
										.getParent().getParent()).getName() != null) {
									if (((NavTreeXmlDAO) dao.getParent()
											.getParent().getParent()).getName()
											.equalsIgnoreCase(
													NAV.getProperty("Navisphere.NAV1328"))) {
										if (dao.getName()
												.indexOf(
														NAV
																.getProperty("Navisphere.NAV1876")) >= 0) {
											((JMenuItem) popup.getComponent(0))
													.setEnabled(false);
											((JMenuItem) popup.getComponent(1))
													.setEnabled(true);
											((JMenuItem) popup.getComponent(2))
													.setEnabled(true);
											((JMenuItem) popup.getComponent(3))
													.setEnabled(false);
										} else {
											if (dao.getName()
													.indexOf(
															NAV
																	.getProperty("Navisphere.NAV0406")) >= 0) {
												((JMenuItem) popup
														.getComponent(0))
														.setEnabled(false);
												((JMenuItem) popup
														.getComponent(1))
														.setEnabled(true);
												((JMenuItem) popup
														.getComponent(2))
														.setEnabled(false);
												((JMenuItem) popup
														.getComponent(3))
														.setEnabled(true);
											} else {
												((JMenuItem) popup
														.getComponent(0))
														.setEnabled(true);
												((JMenuItem) popup
														.getComponent(1))
														.setEnabled(false);
												((JMenuItem) popup
														.getComponent(2))
														.setEnabled(false);
												((JMenuItem) popup
														.getComponent(3))
														.setEnabled(false);
											}
										}
									}
								}
							}
							// When the bottom would fall past the screen height, the menu is
							// shifted up by its height less 15. For example, a release at y=300
							// with a height of 89 shows it at y=226, so it opens above the
							// pointer.
							if (Toolkit.getDefaultToolkit().getScreenSize()
									.getHeight() > fullAppHeight) {
								popup.show(e.getComponent(), e.getX(), e.getY());
								System.out.println(e.getComponent() + "NT"
										+ e.getX() + "NT" + e.getY());
							} else {
								popup.show(e.getComponent(), e.getX(), e.getY()
										- popHeight + 15);
								System.out.println(e.getComponent() + "NT1"
										+ e.getX() + "NT1" + e.getY());
							}
						}

					}
				} else {
					// Nodes without a value vector use their own popup id; this path skips the
					// name overrides and the item switching, and it revalidates the menu after
					// showing it.
					popDsc = dao.getPopupId();

					if (popDsc != null && !popDsc.equals("")
							&& popDsc.length() > 0) {
						// getting the popup menu

						JPopupMenu popup = null;
						if (NavMainApplet.navuserdata.getRole().trim()
								.equalsIgnoreCase(
										NAV.getProperty("Navisphere.NAV1917"))) {
							popup = tree.createPopUp(popDsc, selectedName,
									selectedStorage, dao, true);
						} else {
							popup = tree.createPopUp(popDsc, selectedName,
									selectedStorage, dao, false);
						}

						Font font = new Font(NAV
								.getProperty("Navisphere.FONT4"), Font.PLAIN,
								12);
						popup.setFont(font);
						System.out.println("Fonttt = " + font.getFontName());

						if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
							popup.pack();
							Point p1 = e.getComponent().getLocationOnScreen();
							int popHeight = (popup.getSubElements().length * 21) + 5;
							int fullAppHeight = new Double(p1.getY())
									.intValue()
									+ popHeight + e.getY();

							if (Toolkit.getDefaultToolkit().getScreenSize()
									.getHeight() > fullAppHeight) {
								popup.show(e.getComponent(), e.getX(), e.getY());
							} else {
								popup.show(e.getComponent(), e.getX(), e.getY()
										- popHeight + 15);
							}
							popup.revalidate();
							popup.repaint();

						}

					}
				}
			}

			// Collapses the selection to this node unless its grandparent is named Clones, so a
			// multi-selection made among clones survives the right click that opens their menu.
			if ((dao.getParent()) != null) {
				if (dao.getParent().getParent() != null) {
					if (!"Clones".equalsIgnoreCase(((NavTreeXmlDAO) dao.getParent().getParent())
							.getName())) {
						tree.setSelectionPath(path);
					}

				} else {
					tree.setSelectionPath(path);
				}
			} else {
				tree.setSelectionPath(path);
			}

		}
	}

}
