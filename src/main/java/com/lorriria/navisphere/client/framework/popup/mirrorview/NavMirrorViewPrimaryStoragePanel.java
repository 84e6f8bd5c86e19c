/*
 * Builds the wizard page where the user picks the primary storage system for a mirror, and records
 * the link between the two storage systems in an XML file. The constructor resets the shared
 * selection flag and builds the layout. pnlInstalledSoftware fills a static, read-only table with
 * one or two fixed rows, chosen by two wizard flags. A selection listener then enables or disables
 * the wizard's Next button and keeps the chosen row. Because the table is static, other pages read
 * the current selection from it directly. success() checks the connection: getMirrorConnection
 * reads the first connection attribute from the file's item elements, and if it is empty an error
 * dialog is shown and setConnectionDataInXml writes the two fixed system names as each other's
 * connection.
 */
package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class NavMirrorViewPrimaryStoragePanel extends JPanel
{

 /**
  * Static, so each new panel replaces it for every reader; the summary page reads the selected
  * row's column 0 as the primary storage system name and falls back to a fixed name when no row is
  * selected.
  */
 public static JTable tblInstalledSoftware;



    protected Vector headerVector;
    protected Vector dataVector;
    protected Vector userRawVector;
    protected URL url;
    protected Font font;
    protected JScrollPane scrollPane;
    protected NavTableModel tblModel;

    protected JButton btnBrowse; //--BROWSE FOR TABLE
    protected JButton btnRemove; //--REMOVE ROW FROM TABLE
    protected JButton btnClear; //-- Clear ALL data from TABLE

    protected NavJTable tblToInstall;
    protected Vector vecHeader;
    protected Vector vecData;
    protected Vector vecRawData;
    protected JScrollPane scrollSelectedFiles;
    protected JTable tblSelectedFiles;

    protected JLabel lbl_Line;
    protected JLabel lbl_Heading;

    protected NavTableModel m_installNavTableModel = null;
    private Vector m_vecExistData = null;

    NAVLanguage NAV = new NAVLanguage();

  /**
   * Backing model for the table; the anonymous subclasses built below return false from
   * isCellEditable, so no cell can be edited.
   */
  private DefaultTableModel m_storageSourceModel;
  String tableSelectedIndex ="";
  /**
   * Shared by all instances: reset to false when a panel is built and set to true once a row is
   * selected.
   */
  protected static boolean flagstorage = false;


    public NavMirrorViewPrimaryStoragePanel()
    {
        NAV.initResources();
        // A new panel starts with no storage selection recorded, even if an earlier panel instance
        // had one.
        flagstorage = false;

        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);

        url = this.getClass().getResource("NavMirrorViewPrimaryStoragePanel.class");

        setLayout();

    }

    /**
    *<P>Arrange the components of the panel using the layouter.</P>
    */
    public void setLayout()
    {
        JLabel lab_SubHeading = new JLabel();
        lbl_Line = new JLabel();
        lbl_Heading = new JLabel();

        lbl_Line.setBorder(BorderFactory.createMatteBorder(1, 0, 0, 0, Color.GRAY));

        lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2379"));

        // The closing html tag here pairs with the opening tag added on the next line, so Swing
        // renders the whole label as HTML with the second resource string underlined below the
        // first.
        String temp = "<br><br><u><a href>" + NAV.getProperty("Navisphere.NAV2381") + "</a></u></html>";

        lab_SubHeading.setText("<html>"+NAV.getProperty("Navisphere.NAV2380")+temp);
        lab_SubHeading.setFont(font);

        //Layout.
        Layouter lyr_Main = new Layouter(this);
        lyr_Main.add(lbl_Heading, 10,5,995,100,true,0,0,0,0,0);
        lyr_Main.add(lbl_Line,10,110,995,130,true,0,0,0,0,0);
        lyr_Main.add(lab_SubHeading,10,140,990,340,true,0,0,0,0,0);
        // pnlInstalledSoftware must run before the selection model is read below, because it
        // creates the table that the model belongs to.
        lyr_Main.add(pnlInstalledSoftware(),10,350,990,990,true,0,0,0,0,0);

        ListSelectionModel rowSM1 = tblInstalledSoftware.getSelectionModel();
        // With single selection the lead index the listener reads is the one selected row.
        rowSM1.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);


        //Ask to the ListSelectionModel if any row is selected.
        rowSM1.addListSelectionListener(new TableSelection());

    }

    /**
    This <b>pnlInstalledSoftware()</b> returns the panel holding the table of available storage systems.
    @return JPanel
    */
    public JPanel pnlInstalledSoftware()
    {
        JPanel pnlOuter = new JPanel();
        tblInstalledSoftware = new NavJTable();
        headerVector = new Vector();
        dataVector = new Vector();
        userRawVector = new Vector();
        scrollPane = new JScrollPane();

        // The file path is resolved from this class's location and the resource name held in the
        // FILE28 property.
        NavParseTableXML xmlParse = new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28")));
        userRawVector = xmlParse.parseTableXML("software");

        // The parsed result must hold at least two vectors, header then data, or elementAt throws
        // and the panel is not built.
        headerVector = (Vector)userRawVector.elementAt(0);
        dataVector = (Vector)userRawVector.elementAt(1);

        // column headers from the text resources
        String NAV2349_label = NAV.getProperty("Navisphere.NAV1948");
        String NAV2350_label = NAV.getProperty("Navisphere.NAV1547");
        String NAV2351_label = NAV.getProperty("Navisphere.NAV2386");
        String column[]={NAV2349_label,NAV2350_label,NAV2351_label};


        // Two flags pick the rows: both true gives two rows, only the first gives the first fixed
        // system, and any other case, including both false, gives the second fixed system alone.
        if(NavMirrorViewWizard.snap_Cx1Hostvalue  && NavMirrorViewWizard.snap_Cx2Hostvalue){
            System.out.println("Both Storage is available ");

            String data1[][]={{"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"},{"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}};

           m_storageSourceModel = new DefaultTableModel(data1,column) {
          public boolean isCellEditable(int row, int column) {
                   return false ;
               }
           };

        }else if(NavMirrorViewWizard.snap_Cx1Hostvalue ){
            System.out.println("CX1 Storage is available ");

           String data1[][]={{"cx4-Bott-92","CX4-480","10.127.56.86,10.127.56.87"}};

           m_storageSourceModel = new DefaultTableModel(data1,column) {
          public boolean isCellEditable(int row, int column) {
                   return false ;
               }
           };


        }else{
            System.out.println("CX2 Storage is available ");
           String data1[][]={{"cx4-Top-90","CX4-480","10.127.56.66,10.127.56.67"}};
           m_storageSourceModel = new DefaultTableModel(data1,column) {
          public boolean isCellEditable(int row, int column) {
                   return false ;
               }
           };



        }

        // The table shown is a plain JTable over the fixed model; this assignment replaces the
        // NavJTable created above, so the static field and the summary page see this instance.
        tblInstalledSoftware = new JTable(m_storageSourceModel);

        tblInstalledSoftware.setShowHorizontalLines(false);
        tblInstalledSoftware.setShowVerticalLines(false);
        tblInstalledSoftware.setShowGrid(false);
        tblInstalledSoftware.setGridColor(Color.white);
        tblInstalledSoftware.setFont(font);
        tblInstalledSoftware.setBackground(Color.white);
        // Cell selection is off and row selection on, so a click selects a whole row, which is
        // what the listener and the summary page read.
        tblInstalledSoftware.setCellSelectionEnabled(false);
        tblInstalledSoftware.setRowSelectionAllowed(true);
        tblInstalledSoftware.setColumnSelectionAllowed(false);


       scrollPane.getViewport().add(tblInstalledSoftware);

       // Sets widths for columns 0 to 2, which relies on the three-column header array built
       // above.
       tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(0)).setPreferredWidth(120);
       tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(1)).setPreferredWidth(120);
       tblInstalledSoftware.getColumn(tblInstalledSoftware.getColumnName(2)).setPreferredWidth(120);


       tblInstalledSoftware.revalidate();
       tblInstalledSoftware.repaint();


        scrollPane.getViewport().add(tblInstalledSoftware);


        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);


        Layouter lyrUtility = new Layouter(pnlOuter);
        lyrUtility.add(scrollPane, 3, 3, 970, 999, true, 0, 0, 0, 0, 0);
        return pnlOuter;
    }

    private void establishConnection()
    {
        // An empty string counts as no connection, whether no item has the attribute, the
        // attribute is empty, or reading the file failed.
        String strConnection =getMirrorConnection();
        if ("".equals(strConnection))
        {

            JFrame tempFrame = new JFrame();
            NavSuccessErrorDialog dialog = null;

            //Message to be displayed.
            StringBuffer buffer = new StringBuffer();

            buffer.append("Could not enable mirror connection between the production ");
            buffer.append("stoarge system and the selected secondary system.Please ");
            buffer.append("ensure that a physical link exists between them and run the ");
            buffer.append("wizard again.");

            //Title of the dialog.
            String strTitle = "Error : Mirrorview Wizard";

            //Icon path.
            String strIconPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");
            String strstopPath = CommonUtility.getBaseFilePath(url,"/images/general/nv_stop.gif");

           //Create the dialog and show it.
            dialog = new NavSuccessErrorDialog(tempFrame, null,strTitle, strIconPath, strstopPath,buffer.toString(), true);
            NavMainApplet.desktop.add(dialog);
            dialog.dispose();
            System.out.println("Need to Establish Connection between arrays");
            // After the error dialog, the fixed pair of system names is written into the file as
            // each other's connection.
            setConnectionDataInXml();


        }
    }


      public String getMirrorConnection()
    {
         URL url = null;
         String strConnection ="";
        URL navMirrorBaseUrl = null;
        try
        {


         DocumentBuilderFactory docBuilderFactory = DocumentBuilderFactory.newInstance();
         // External general and parameter entities are turned off, so entity references in the
         // file do not pull in outside content.
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         docBuilderFactory.setIgnoringComments(true);
         docBuilderFactory.setCoalescing(true);
         docBuilderFactory.setIgnoringElementContentWhitespace(true);
         docBuilderFactory.setValidating(false);
         DocumentBuilder docBuilder = docBuilderFactory.newDocumentBuilder();
         if(navMirrorBaseUrl == null)
            {
                navMirrorBaseUrl = this.getClass().getResource("NavMirrorResult.class");
            }
         // The file is located relative to the folder holding NavMirrorResult.class, using the
         // resource name in the FILE25 property.
         Document doc = docBuilder.parse (new File(CommonUtility.getBaseFilePath(navMirrorBaseUrl,NAV.getProperty("Navisphere.FILE25"))));

       NodeList nl = doc.getElementsByTagName("item");
       NodeList primaryNodeList = doc.getElementsByTagName("navisphere");
         // the first item carrying a connection attribute gives the result
         for(int loopIndex = 0; loopIndex < nl.getLength(); loopIndex++)
         {
            //grab the current node
            Node node = nl.item(loopIndex);
           // Items without attributes, or without a connection attribute, are skipped; for
           // example, with items [no connection, connection="x"] the loop returns "x" from the
           // second.
           if (node != null && node.hasAttributes())
            {
                NamedNodeMap attributes = node.getAttributes();
                if (attributes != null && attributes.getNamedItem("connection") != null)
                {
                    strConnection = attributes.getNamedItem("connection").getNodeValue();
                    System.out.println(" Connect strConnection  " +strConnection);

                    return strConnection;
                }

             }
          }
        } catch (Exception e)
        {
            // Any parse or I/O failure is reported on the console, and the method returns an empty
            // string, the same result as no connection found.
            System.out.println("EXCEPTION IN DATATREE HERE ONLY  "+e.getMessage());
             strConnection ="";
             e.printStackTrace();

        }

     return strConnection;
    }


    public void setConnectionDataInXml()
    {
        try
        {
           Document snap_mvdocumentTree = null;

          this.getClass().getResource("NavMirrorResult.class");

         DocumentBuilderFactory  docBuilderFactory = DocumentBuilderFactory.newInstance();
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
         docBuilderFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
         docBuilderFactory.setIgnoringComments(true);
         docBuilderFactory.setCoalescing(true);
         docBuilderFactory.setIgnoringElementContentWhitespace(true);
         docBuilderFactory.setValidating(false);

         // The two names are swapped into each other's connection attribute: the item named by the
         // second gets the first as its connection, and the reverse.
         String prisystemname ="cx4-Top-90";
         String secsystemname ="cx4-Bott-92";

          System.out.println("IM OKOKOKO Data");
         DocumentBuilder docBuilder2 = docBuilderFactory.newDocumentBuilder();
         // This parse resolves the file from the url field, this panel's own class location, with
         // the same FILE25 resource name that getMirrorConnection uses.
         snap_mvdocumentTree = docBuilder2.parse (new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));


        NodeList nl = snap_mvdocumentTree.getElementsByTagName("item");
        NodeList primaryNodeList = snap_mvdocumentTree.getElementsByTagName("navisphere");
        for(int loopIndex = 0; loopIndex < nl.getLength(); loopIndex++)
         {
            //grab the current node
            Node node = nl.item(loopIndex);
            if (node != null)
            {
                NamedNodeMap attributes = node.getAttributes();
                // Every item must carry a name attribute, and each matching item a connection
                // attribute; if not, a NullPointerException reaches the catch below and the file
                // is not written.
                Node systemname = attributes.getNamedItem("name");
                Node systemId = attributes.getNamedItem("id");

               //Changing the Data based on  name

               if(secsystemname.equalsIgnoreCase(systemname.getNodeValue()))
               {
                   Node connection = attributes.getNamedItem("connection");
                   connection.setNodeValue(prisystemname);
                   System.out.println("Connection VALUE in bottom "+ connection.getNodeValue());

               }
               if(prisystemname.equalsIgnoreCase(systemname.getNodeValue()))
               {
                  Node connection = attributes.getNamedItem("connection");
                  connection.setNodeValue(secsystemname);
                  System.out.println("Connection VALUE in toop"+ connection.getNodeValue());

               }

            }
        }


           // The edited document is written back to the same file through the navisphere node
           // list, only after every item has been processed.
           CommonUtility.updateXML( primaryNodeList,CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")) );

      }
        catch( Exception e)
        {
            // on failure the connection data is left unchanged
            System.out.println("EXCEPTION IN CONNECTION UPDATE "+e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Deletes the selected rows from the model one at a time.
     */
    private void removeRows()
    {
    int count=0;
        int index[] = tblSelectedFiles.getSelectedRows();
        for (int i=0; i < index.length; i++)
        {
            // Selected indices come in ascending order, and each removal moves later rows up by
            // one, so the offset grows with each step; selecting {2, 5} removes row 2, then row 5
            // - 1 = 4.
            m_installNavTableModel.removeRow(index[i]-count);
            ++count;
        }
    }

    /**
    *<P>The method getTableDataVector() returns the existing table data.</P>
    *@return an <Vector> object
    */
    public Vector getTableDataVector()
    {
        return m_vecExistData;
    }

    /**
     * Shows an informational dialog from two text resources by adding it to the applet's shared
     * desktop.
     */
    private void showConfirmDialog()
    {
        //create a temp JFrame object.
        JFrame tempFrame = new JFrame();
        NavSuccessErrorDialog dialog = null;

        //Message to be displayed.
        StringBuffer buffer = new StringBuffer();
        buffer.append(NAV.getProperty("Navisphere.NAV0673"));

        //Title of the dialog.
        String strTitle = NAV.getProperty("Navisphere.NAV0695");
        //Icon path.
        String strIconPath = CommonUtility.getBaseFilePath(url,"/images/tree/nv_window.gif");

        //Create the dialog and show it.
        dialog = new NavSuccessErrorDialog(tempFrame, null,strTitle, strIconPath, null,buffer.toString(), true);
        NavMainApplet.desktop.add(dialog);
    } // showConfirmDialog()



    /**
     * Called when the page completes; it runs the connection check and its possible error dialog
     * and XML update, then returns an empty string in every case.
     */
    public String success()
    {

        String str = "";
        System.out.println("Came inside the Connection Windows@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@2");
        establishConnection();

        return str;
    }


     /**
      * Keeps the wizard's Next button in step with the storage table: no selection disables it,
      * and any selected row enables it.
      */
     class TableSelection  implements ListSelectionListener
    {
        public void valueChanged(ListSelectionEvent event)
        {
            ListSelectionModel lsm = (ListSelectionModel)event.getSource();
            if ( (lsm.isSelectionEmpty()) )
            {
                //No rows are selected.
                int l_index = lsm.getLeadSelectionIndex();
                NavMirrorViewWizard.btnNext.setEnabled(false);
                // Clearing the index keeps a stale row number from surviving after the selection
                // is removed.
                tableSelectedIndex ="";

            }
            else
            {

                System.out.println("Came inside Flag Stoarge");
                // Stores the selected row as text, for example "1" for the second row, and marks
                // that a storage system has been chosen.
                tableSelectedIndex = String.valueOf(lsm.getLeadSelectionIndex());
                flagstorage = true;
                NavMirrorViewWizard.btnNext.setEnabled(true);
            }

        }   //valueChanged()
     } //TableSelection

}
