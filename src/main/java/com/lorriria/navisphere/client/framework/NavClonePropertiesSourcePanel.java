/*
 * Builds a panel of three label/value rows above a titled panel that holds a four-column table of
 * source LUN rows. The constructor loads language resources, resolves this class's URL and the
 * root storage node, then calls getSourceProperties. That method creates and places the rows and
 * calls pnlSourceLun. pnlSourceLun reads rows from an XML table file filtered by the source LUN
 * number, and adds a fourth cell found by searching the root's RAID subtree.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.TitledBorder;

public class NavClonePropertiesSourcePanel extends JPanel {
    protected Font font;
    protected JLabel lblStorageSystem;
    protected JLabel lblStorageSystemValue;
    protected JLabel lblCloneID;
    protected JLabel lblCloneIDVal;
    protected JLabel lblAvailIO ;
    protected JLabel lblAvailIOValue ;

  protected NavTreeXmlDAO dao;
  protected String storageName;
  protected NavJTable tblSource;
  protected Vector headerVector;
  protected Vector dataVector;
  protected NavTableModel tblmodel ;
  protected JScrollPane scrollpaneSource = null;
  protected Vector rawVector = new Vector();
  protected URL url;
  protected NavTreeXmlDAO rootDAO = null;
NAVLanguage NAV = new NAVLanguage();

    /**
     * NAV must be initialised and rootDAO resolved before getSourceProperties runs, because every
     * label text and font name comes from NAV and pnlSourceLun reads the series id and RAID
     * subtree from rootDAO.
     */
    public NavClonePropertiesSourcePanel(NavTreeXmlDAO dao, String storageName) {
        this.dao = dao;
        this.storageName = storageName;
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        this.url = this.getClass().getResource("NavClonePropertiesSourcePanel.class");
        rootDAO = CommonUtility.getObjectById(this.dao.getStorageId());
        getSourceProperties();
    }

public void getSourceProperties()
    {
        lblStorageSystem = new JLabel();
        lblStorageSystem.setText(NAV.getProperty("Navisphere.NAV0488"));
        lblStorageSystem.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

        lblStorageSystemValue = new JLabel();

        // Only the names "CX1" and "CX2" get a display value; any other name leaves this label
        // empty, and a null storageName throws NullPointerException here.
        if (storageName.equals("CX1"))
         lblStorageSystemValue.setText("cx4-Bott-92") ;
        else if (storageName.equals("CX2"))
         lblStorageSystemValue.setText("cx4-Top-90");

        lblStorageSystemValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));

        lblCloneID = new JLabel() ;
        lblCloneID.setText(NAV.getProperty("Navisphere.NAV0281")) ;
        lblCloneID.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,12)) ;

        this.dao.getObjectId() ;

        lblCloneIDVal = new JLabel() ;
        lblCloneIDVal.setText("0000000000000000") ;
        lblCloneIDVal.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,12)) ;

        lblAvailIO = new JLabel() ;
        lblAvailIO.setText(NAV.getProperty("Navisphere.NAV2063")) ;
        lblAvailIO.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,12)) ;

        lblAvailIOValue = new JLabel() ;
        lblAvailIOValue.setText(NAV.getProperty("Navisphere.NAV0085")) ;
        lblAvailIOValue.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,12)) ;

        Layouter lay = new Layouter(this);
        lay.add(lblStorageSystem, 10,10,200,70,true,0,0,0,0,0);
        lay.add(lblStorageSystemValue,210,10,600,70,true,0,0,0,0,0);

        lay.add(lblCloneID,10,80,200,140,true,0,0,0,0,0) ;
        lay.add(lblCloneIDVal,210,80,995,140,true,0,0,0,0,0) ;

        lay.add(lblAvailIO,10,150,200,210,true,0,0,0,0,0) ;
        lay.add(lblAvailIOValue,210,150,995,210,true,0,0,0,0,0) ;

        // The source table is built here, during construction, so the XML file read and the RAID
        // search run before the panel is ever shown.
        lay.add(pnlSourceLun(),10,215,995,995,true,0,0,0,0,0);

    }

/**
 * Returns a new titled panel with the source LUN table in a scroll pane; dao must have a parent
 * and rootDAO must be non-null, since both are dereferenced below.
 */
public JPanel pnlSourceLun() {
JPanel sourcePanel = new JPanel();
NavTreeXmlDAO pDAO, childDAO;

sourcePanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                                       NAV.getProperty("Navisphere.NAV1496"), TitledBorder.DEFAULT_JUSTIFICATION,
                                       TitledBorder.DEFAULT_JUSTIFICATION, new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12)));

    // When dao's parent is named Clones, in any letter case, the source LUN is read from dao
    // itself; otherwise it is read from dao's parent.
    pDAO = (NavTreeXmlDAO) this.dao.getParent();
    if ((pDAO.getName()).equalsIgnoreCase("Clones")) {
       childDAO =  this.dao;

    } else {
         childDAO = (NavTreeXmlDAO) this.dao.getParent();

    }

    // Keeps only the text after the first underscore, so "LUN_12" becomes "12"; with no underscore
    // indexOf gives -1 and substring(0) keeps the whole string.
    String Lun = childDAO.getSourceLun();
    int lidx = Lun.indexOf("_");
    Lun = Lun.substring(lidx + 1, Lun.length());

    String propertiesFileName = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11"));
    NavParseTableXML tableXML = new NavParseTableXML(propertiesFileName);
    String fileNameAttr = rootDAO.getSeriesId();
    String searchValue = Lun;
    String searchAttr = "lun";
    // Passes the root's series id, the stripped LUN number and the attribute name "lun" to
    // filterTableById; element 1 of the result is used below as the row list.
    rawVector = tableXML.filterTableById(fileNameAttr, searchValue, searchAttr);
    headerVector = new Vector();
    dataVector = new Vector();
    tblSource = new NavJTable();
    tblSource.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    headerVector.add(NAV.getProperty("Navisphere.NAV1247"));
    headerVector.add(NAV.getProperty("Navisphere.NAV1523"));
    headerVector.add(NAV.getProperty("Navisphere.NAV1044"));
    headerVector.add(NAV.getProperty("Navisphere.NAV1894"));

    // Element 1 must be a Vector of row Vectors, each with at least three entries, because the
    // first three entries of each row are copied as the first three columns.
    dataVector = (Vector) rawVector.elementAt(1);
    Vector newData = new Vector();

    for (int i = 0; i < dataVector.size(); i++) {
      Vector rawData = (Vector) dataVector.elementAt(i);
      Vector tempData = new Vector();

      tempData.add(rawData.elementAt(0));
      tempData.add(rawData.elementAt(1));
      tempData.add(rawData.elementAt(2));

      String busVal = "";
      NavTableDAO busDAO = new NavTableDAO();
      // The RAID search does not depend on the row, so every row gets the same fourth cell: a
      // NavTableDAO showing Fiber Channel if any node in the RAID subtree has an object id equal
      // to Lun ignoring case, or a default NavTableDAO otherwise.
      NavTreeXmlDAO raidDAO = CommonUtility.getObjectById(rootDAO, "RAID");

      for (Enumeration e = raidDAO.depthFirstEnumeration(); e.hasMoreElements(); ) {
        NavTreeXmlDAO tempDAO = (NavTreeXmlDAO) e.nextElement();
        if ( (tempDAO.getObjectId() != null) && (tempDAO.getObjectId()).equalsIgnoreCase(Lun)) {
          NavTreeXmlDAO tp = (NavTreeXmlDAO) tempDAO.getParent();
          busDAO.setDisplayString("Fiber Channel");
        }
      }

      tempData.add(busDAO);
      newData.add(tempData);
    }

    // The four headers match the four cells added to each row.
    tblmodel = new NavTableModel(newData, headerVector);
    tblSource = new NavJTable(tblmodel);
    tblSource.getTableHeader().setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    tblSource.setShowHorizontalLines(false);
    tblSource.setShowVerticalLines(false);
    tblSource.getTableHeader().setReorderingAllowed(false);
    tblSource.setShowGrid(false);

    scrollpaneSource = new JScrollPane();
    scrollpaneSource.getViewport().add(tblSource);
    scrollpaneSource.getViewport().setBackground(Color.white);
    scrollpaneSource.setBackground(Color.white);

    // Every column gets a NavTableCellRenderer and a maximum width of 130 pixels, so the four
    // columns together take at most 520 pixels.
    for(int j = 0;j < headerVector.size(); j ++)
    tblSource.getColumnModel().getColumn(j).setCellRenderer(new NavTableCellRenderer());
    tblSource.getColumnModel().getColumn(0).setMaxWidth(130);
    tblSource.getColumnModel().getColumn(1).setMaxWidth(130);
    tblSource.getColumnModel().getColumn(2).setMaxWidth(130);
    tblSource.getColumnModel().getColumn(3).setMaxWidth(130);

    Layouter lay = new Layouter(sourcePanel);
    lay.add(scrollpaneSource,1,3,999,999,true,0,0,0,0,0);

    tblSource.revalidate();
    tblSource.repaint();
    return sourcePanel;
    }
}
