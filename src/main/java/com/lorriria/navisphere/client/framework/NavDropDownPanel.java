package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavTreeXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.io.File;
import java.net.URL;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.tree.DefaultTreeModel;

/**
 * <p>Title: NavDropDownPanel</p>
 * <p>Description: A panel containing drop down box
 * It is used in NavTreeTabbedPanel.It have two dropdown box one for filtering the tree acc to type
 * of storage and another dropdown shows the no. of series for the type of storage.</p>
 * @see <b>NavTreeTabbedPanel , NavTree...</b>
 */
public class NavDropDownPanel extends JPanel
{
    //Variable Declaration
    BorderLayout borderLayout1 = new BorderLayout();
    JLabel jFileterByLabel = new JLabel();
    JComboBox jFileterByComboBox = new JComboBox();
    JLabel jFilterForLabel = new JLabel();
    JComboBox jFileterForComboBox = new JComboBox();
    URL url = null;
    NavTree storageTreeDD = null;
    NavTreeTabbedPanel ntreeJB;
    Vector dataFilterByVec = new Vector();
    Vector dataFilterForVec = null;
    Hashtable htStore = new Hashtable();
    Hashtable htHost = new Hashtable();
	NAVLanguage NAV = new NAVLanguage();

    /**
     * <p>Description:Constructor</p>
     * @param NavTreeTabbedPanel  is passed to this class.
     * @see <b>NavDropDownPanel</b>
     */
    public NavDropDownPanel(NavTreeTabbedPanel ntreeJB)
    {
        try
        {
            // The parameter shadows the field, which is assigned only inside jbInit. Any exception
            // there is printed and leaves the panel partly built.
            NavTreeTabbedPanel ntreeJBParam = ntreeJB;
	         NAV.initResources();
            jbInit(ntreeJBParam);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
   /**
     * Method Initialize the Object.
     * @param  ntreeJB the tabbed tree panel holding this drop down panel.
     * @return none.
     */ 
    void jbInit(NavTreeTabbedPanel ntreeJB) throws Exception
    {
        this.ntreeJB = ntreeJB;
        url = getClass().getResource("NavDropDownPanel.class");
        this.setBackground(NavMainApplet.systemBGColor);
        this.setMinimumSize(new Dimension(330, 35));
        this.setPreferredSize(new Dimension(330, 35));
        // With no layout manager, every child is placed only by its setBounds rectangle. The size
        // hints on the combo boxes do not affect placement.
        this.setLayout(null);
        jFileterByLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        jFileterByLabel.setForeground(Color.black);
        jFileterByLabel.setText(NAV.getProperty("Navisphere.NAV0321"));
        jFileterByLabel.setBounds(new Rectangle(10, 8, 50, 16));
        jFilterForLabel.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        jFilterForLabel.setForeground(Color.black);
        jFilterForLabel.setText(NAV.getProperty("Navisphere.NAV0323"));
        jFilterForLabel.setBounds(new Rectangle(175, 7, 100, 17));
        // The second filter starts hidden and disabled. It is shown only when the first filter's
        // chosen entry has an id other than "1".
        jFileterForComboBox.setEnabled(false);
        jFileterForComboBox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), java.awt.Font.PLAIN, 12));
        jFileterForComboBox.setMaximumSize(new Dimension(160, 23));
        jFileterForComboBox.setMinimumSize(new Dimension(160, 23));
        jFileterForComboBox.setPreferredSize(new Dimension(160, 23));
        jFileterForComboBox.setBounds(new Rectangle(230, 7, 100, 21));
        jFileterForComboBox.setVisible(false);
        jFilterForLabel.setVisible(false);

        jFileterByComboBox.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT4"), java.awt.Font.PLAIN, 12));
        jFileterByComboBox.setMaximumSize(new Dimension(160, 23));
        jFileterByComboBox.setMinimumSize(new Dimension(160, 23));
        jFileterByComboBox.setPreferredSize(new Dimension(160, 23));
        jFileterByComboBox.setBounds(new Rectangle(60, 6, 105, 21));

        //function for adding the components on the panel
        this.add(jFileterByComboBox);
        this.add(jFileterByLabel);
        this.add(jFileterForComboBox);
        this.add(jFilterForLabel);

        //reading the drop down xml file for parsing it
        DropDownXML DDXML = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE5")));
        // Id "0" selects the first filter's entries. The id of the chosen entry then selects the
        // entries of the second filter.
        dataFilterByVec = DDXML.getDropDown("0");
        for (int i = 0; i < dataFilterByVec.size(); i++)
        {
            Object obj = null;
            obj = dataFilterByVec.elementAt(i);
            NavDropDownDAO DDDAO = (NavDropDownDAO) obj;
            // The item listener is attached only after filling, so selecting the first item here
            // does not run any filtering.
            jFileterByComboBox.addItem(DDDAO.getName());
        }

      // This listener class will be add to the firstfilter
      // for the entry with id "1" it hides the second filter,
      // otherwise the second filter is filled and shown.
        jFileterByComboBox.addItemListener(new ItemListener()
        {
            // A combo box fires this once for the deselected item and once for the selected one,
            // so each change runs the body twice.
            public void itemStateChanged(ItemEvent e)
            {
                String filterBy = (String) jFileterByComboBox.getSelectedItem();
                String filterByKey = getIdFromDropDown(filterBy, dataFilterByVec);
                jFileterForComboBox.removeAllItems();
                // getIdFromDropDown returns "" when no name matches. That key falls through to the
                // else branch.
                if (filterByKey.equals("1"))
                {
                    jFileterForComboBox.setVisible(false);
                    jFilterForLabel.setVisible(false);
                }
                else
                {
                    jFileterForComboBox.setVisible(true);
                    jFilterForLabel.setVisible(true);
                    dataFilterForVec = null;
                    dataFilterForVec = new Vector();
                    // This must be assigned before the loop. The first added item becomes selected
                    // and fires the action listener, and callFilterFor looks up its id in this
                    // vector.
                    dataFilterForVec = DDXML.getDropDown(filterByKey);
                    for (int i = 0; i < dataFilterForVec.size(); i++)
                    {
                        // Enabling happens only when at least one entry exists. With an empty
                        // list, the enabled state is left as it was.
                        jFileterForComboBox.setEnabled(true);
                        Object obj = null;
                        obj = dataFilterForVec.elementAt(i);
                        NavDropDownDAO DDDAO = (NavDropDownDAO) obj;
                        jFileterForComboBox.addItem(DDDAO.getName());
                    }
                }
                // The trees are first reset to show everything, then narrowed by the second filter
                // if it has a selection.
                setTree("all");
                callFilterFor();
            }
        });

       //This listener class will be add to the filterFor
       // it gives more flexibility to our environment as if we changes to filterBy or filterFor
       // then immediately tree gets modified...
        jFileterForComboBox.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent ae)
            {
                callFilterFor();
            }
        });//action performed ended
    }
/**
 * Method ...................
 * <p>When changes are made in the second dropdown fromthe storage dropdown,it fires
 * this method and modify the Tree accordingly to filtered data.</p>
 * @param <b>NONE</b>.
 * @return <b>NONE</b>.
 * @see <b> NavDropdownPanel</b>.
 */   
    private void callFilterFor()
    {
        NavTreeTabbedPanel nttp = null;
        Object obj2 = null;
        Object obj = null;
        Object obj3 = null;
        Object obj4 = null;
        // This is null while the second filter is empty, for example right after removeAllItems,
        // and then the trees are left untouched.
        String filterForSelItem = (String) jFileterForComboBox.getSelectedItem();
        if (filterForSelItem != null)
        {
            String seletedFilterBy = (String) jFileterByComboBox.getSelectedItem();
            String filterByKey = getIdFromDropDown(seletedFilterBy, dataFilterByVec);
            String filterForKey = getIdFromDropDown(filterForSelItem, dataFilterForVec);
            //setTree or change the setModel of the trees
            nttp = new NavTreeTabbedPanel();
            // The faulted entry is matched by its localized, trimmed text, ignoring case. It is
            // checked before the first filter's key.
            if (filterForSelItem.trim().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1138")))
            {
                System.out.println("faulted");
                setTree(NAV.getProperty("Navisphere.NAV1138"));
            }
            else if (filterByKey.equals("4"))
            {
                // Under first filter id "4", only id "CX4-480" shows all storage. Any other id
                // filters by the chosen series id.
                if (filterForKey.equals("CX4-480"))
                setTree("all");
                else
                setTree(filterForKey);
            }
            else
            {
                setTree("all");
            }
        }
    }
    
     /**
     * <p>Looks up the id of the drop down entry with the given name.</p>
     * @param keyStr name of the entry.
     * @param dataVec drop down entries to search.
     * @return the id of the matching entry, or an empty string.
     * @see <b>NavDropDownPanel</b>
     */
    public String getIdFromDropDown(String keyStr, Vector dataVec)
    {
        // The result is "" when no entry matches. When names repeat, the last match wins because
        // the loop does not stop. keyStr must not be null.
        String keyReturnStr = "";
        for (int i = 0; i < dataVec.size(); i++)
        {
            Object obj = (Object) null;
            obj = dataVec.elementAt(i);
            NavDropDownDAO DDDAO = (NavDropDownDAO) obj;
            if (keyStr.equals(DDDAO.getName()))
                keyReturnStr = DDDAO.getId();
        }
        return keyReturnStr;
    }

    private void captureSeriesDAO()
    {
    }

    /**
     * <p>Description: Set the Model of the Tree.</p>
     * @param SelectedSeries  series type to filter the trees by, or "all".
     * @return none.
     * @see <b>NavDropdownPanel</b>
     */
    private void setTree(String SelectedSeries)
    {
        Object obj = null;
        // Every frame returned for the NavInternalFrame class name has both of its trees replaced.
        JInternalFrame[] internalFramePut = CommonUtility.getInternalFrame(
        NavMainApplet.desktop.getAllFrames(), "com.lorriria.navisphere.client.framework.NavInternalFrame");
        if (internalFramePut != null)
        {
            for (int i = 0; i < internalFramePut.length; i++)
            {
                // "all" is compared ignoring case. Any other value is treated as a series type.
                if (!(SelectedSeries.equalsIgnoreCase("all")))
                {
                    ((NavTreeXmlDAO)NavMainApplet.storageRootDAO.getFirstChild()).removeAllChildren();
                    for (int j = 0; j < NavMainApplet.storageVec.size(); j++)
                    {
                        NavTreeXmlDAO navTreeXmlDAO = (NavTreeXmlDAO)NavMainApplet.storageVec.elementAt(j);
                        if (navTreeXmlDAO.getSeriesType().equalsIgnoreCase(SelectedSeries))
                        ((NavTreeXmlDAO)NavMainApplet.storageRootDAO.getFirstChild()).add(navTreeXmlDAO);
                    }
                    (((NavInternalFrame)internalFramePut[i]).nttp.storageTree).setModel(new DefaultTreeModel(NavMainApplet.storageRootDAO));
                    
                    Object obj3 = null;
                    File filePath = new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE7")));
                    NavTreeXML TreeXML = new NavTreeXML(filePath);
                    // The host tree is parsed again from the FILE7 path for each frame and built
                    // for the selected series only.
                    NavTreeXmlDAO dao = TreeXML.createTree(TreeXML.parseXml(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE7"))), SelectedSeries,"hostTree");
                    
                    (((NavInternalFrame)internalFramePut[i]).nttp.hostTree).setModel(new DefaultTreeModel(dao));
                }
                else
                {
          
                    for (int j = 0; j < NavMainApplet.storageVec.size(); j++)
                    {
                        NavTreeXmlDAO navTreeXmlDAO = (NavTreeXmlDAO)NavMainApplet.storageVec.elementAt(j);
                      ((NavTreeXmlDAO)NavMainApplet.storageRootDAO.getFirstChild()).add(navTreeXmlDAO);
                    }
                    (((NavInternalFrame)internalFramePut[i]).nttp.storageTree).setModel(new DefaultTreeModel(NavMainApplet.storageRootDAO));
                    (((NavInternalFrame)internalFramePut[i]).nttp.hostTree).setModel(new DefaultTreeModel(NavMainApplet.navTreeHostDAO));
                }
                (((NavInternalFrame)internalFramePut[i]).nttp.storageTree).expandRow(0);
                (((NavInternalFrame)internalFramePut[i]).nttp.hostTree).expandRow(0);                
                (((NavInternalFrame)internalFramePut[i]).nttp.hostTree).updateUI();
                (((NavInternalFrame)internalFramePut[i]).nttp.hostTree).repaint();
                
                (((NavInternalFrame)internalFramePut[i]).nttp.storageTree).updateUI();
                (((NavInternalFrame)internalFramePut[i]).nttp.storageTree).repaint();
            }
        }
    }
}
