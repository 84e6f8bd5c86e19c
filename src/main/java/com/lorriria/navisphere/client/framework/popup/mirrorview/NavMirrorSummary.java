package com.lorriria.navisphere.client.framework.popup.mirrorview;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Font;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextPane;

/**
 * Wizard page that shows the chosen mirror settings as read-only text. All values are read from
 * static fields of the other wizard pages while this panel is being built, so those pages must
 * already exist. Later changes on them do not show here.
 */
public class NavMirrorSummary extends JPanel
{
    protected NavJTable tblInstalledSoftware;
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
    protected StringBuffer buffer = null;

    protected JScrollPane scrollLun;

    NAVLanguage NAV = new NAVLanguage();

    JTextPane txtpane = new JTextPane();

    public NavMirrorSummary()
    {
        // Resources must be loaded before the font and the heading texts read their properties.
        NAV.initResources();
        font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 11);
        System.out.println("Came inside the Mirror Result Page");
        // Base location for resolving the dialog icon path in showConfirmDialog.
        url = this.getClass().getResource("NavMirrorSummary.class");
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

        lbl_Heading.setText(NAV.getProperty("Navisphere.NAV2445"));
        lab_SubHeading.setText(NAV.getProperty("Navisphere.NAV2446"));

        lab_SubHeading.setFont(font);

        //Layout.
        Layouter lyr_Main = new Layouter(this);
        lyr_Main.add(lbl_Heading, 10, 5, 995, 100, true, 0, 0, 0, 0, 0);
        lyr_Main.add(lbl_Line, 10, 110, 995, 130, true, 0, 0, 0, 0, 0);
        lyr_Main.add(lab_SubHeading, 10, 140, 990, 320, true, 0, 0, 0, 0, 0);
        lyr_Main.add(pnlInstalledSoftware(), 10, 330, 990, 990, true, 0, 0, 0, 0, 0);
    }

    /**
    This <b>pnlInstalledSoftware()</b> returns the panel holding the mirror summary text.
    @return JPanel
    */
    public JPanel pnlInstalledSoftware()
    {
        JPanel pnlOuter = new JPanel();

        buffer = new StringBuffer();

        String prodserver = "";
        String secname = "";
        String secslice = "";
        String primarslunval = "";
        String prislice = "";
        String mname = "";
        String secondarysystem = "";

        // primary storage system value
        int primaryselrow = NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getSelectedRow();

         // The selected row is read from the table; no selection (-1) gives the fixed fallback
         // name instead. The next lookup follows the same rule; the two server lookups read only row 0.
         if(primaryselrow >= 0){
             prislice = (NavMirrorViewPrimaryStoragePanel.tblInstalledSoftware.getValueAt(primaryselrow,0)).toString();

         }else{
             prislice = "cx4-Top-90";

         }

         // secondary storage system value
        int secondaryselrow = NavMirrorViewSecondaryStoragePanel.tblInstalledSoftware.getSelectedRow();

         if(secondaryselrow>=0){
              secondarysystem = (NavMirrorViewSecondaryStoragePanel.tblInstalledSoftware.getValueAt(secondaryselrow,0)).toString();

         }else{
              secondarysystem ="cx4-Top-90";

         }

         // production server value
          String prodstr="";
          int primaryselrowserver = NavMirrorViewServerPanel.tblInstalledSoftware.getSelectedRow();

            if(primaryselrowserver==0){
                 prodstr = (NavMirrorViewServerPanel.tblInstalledSoftware.getValueAt(primaryselrowserver,0)).toString();

            }else{
                 // The server lookups fall back to a text resource, not a fixed name.
                 prodstr = NAV.getProperty("Navisphere.NAV2562");

            }

            // secondary server value

               String secstr="";
               int secserverselrow = NavMirrorSelectServer.tblInstalledSoftware.getSelectedRow();

                 if(secserverselrow==0){
                      // The secondary server name comes from column 1; the other three lookups use
                      // column 0.
                      secstr = (NavMirrorSelectServer.tblInstalledSoftware.getValueAt(secserverselrow,1)).toString();

                 }else{
                       secstr = NAV.getProperty("Navisphere.NAV2562");

                 }

       // If neither radio button is selected, the sync rate stays "" and the mirror type stays "".
       // If both are selected, the asynchronous values win because they are assigned last.
       Object sync ="";
       String primarylunval = "";
       if(NavMirrorSelectType.jrdsyn.isSelected())
        {
          sync = NavMirrorAttribute.jcbsyncRate.getSelectedItem();
          mname= NAV.getProperty("Navisphere.NAV2398");
        }
      if(NavMirrorSelectType.jrdasyn.isSelected())
        {

          sync = NavasynMirrorAttribute.jcbsyncRate.getSelectedItem();
          mname= NAV.getProperty("Navisphere.NAV2399");
       }

       // Row 0 of the configuration table must exist and hold NavTableDAO cells in columns 0 and 1.
       // Otherwise the cast or getValueAt throws and the panel is not built.
       primarylunval = (((NavTableDAO)NavMirrorConfiguration.tblstoragesystem.getValueAt(0,0)).getDisplayString());
       System.out.println("The Row Value ixs"+primarylunval);
       String mirrorname = (((NavTableDAO)NavMirrorConfiguration.tblstoragesystem.getValueAt(0,1)).getDisplayString());
       // the LUN the mirror will use, as the result page picks it from the chosen RAID group
       String secondarylunval = new NavMirrorResult().secondaryLun;
       buffer.append("Mirror Type  :"+mname);
       buffer.append("\n\n");
       buffer.append("Production Server : "+prodstr);
       buffer.append("\n\n");
       buffer.append("Secondary Server : "+secstr);
       buffer.append("\n\n");
       buffer.append("Primary Storage System: "+prislice);
       buffer.append("\n\n");
       buffer.append("Secondary Storage System "+secondarysystem);
       buffer.append("\n\n");
       buffer.append("Sync Rate : "+sync);
       buffer.append("\n\n");
       // The LUN row below is joined with four spaces and is not padded to line up under these
       // column titles.
       buffer.append("Primary LUN Name    Mirror Name           Secondary LUN Name\n\n");
       buffer.append("------------------------------------------------------------------------------------------\n");
       buffer.append(" "+ primarylunval + "    " + mirrorname + "    " + secondarylunval );

        scrollLun = new JScrollPane(txtpane,JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        scrollLun = new JScrollPane();
       scrollLun.getViewport().setOpaque(true);

       // The text is set once, when the panel is built; nothing here updates it later.
       txtpane.setText(buffer.toString());
       txtpane.setEditable(false);
       scrollLun.getViewport().add(txtpane);
       txtpane.setOpaque(false);

       Layouter lyrMirrorPane = new Layouter(pnlOuter);

       lyrMirrorPane.add(scrollLun, 3, 3, 999, 999, true, 0, 0, 0, 0, 0);

        return pnlOuter;
    }

    /**
    *<P>This <CODE>setTableStyle(table, vector, vec_fileHeader1)</CODE> sets the table style, which</P>
    *<P>includes header reordering, background color, grid and cell renderers.</P>
    *@param table the table to style
    *@param vector unused
    *@param vec_fileHeader1 the header whose size gives the number of columns to render
    *@return <code>void</code>
    */
    public void setTableStyle(NavJTable table, Vector vector, Vector vec_fileHeader1)
    {
        table.getTableHeader().setReorderingAllowed(false);
        table.setBackground(Color.white);

        // scrollPane must already be assigned before this method is called.
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);

        table.setShowGrid(false);

        // vec_fileHeader1 must not hold more entries than the table has columns, or getColumn
        // throws.
        for(int colCount = 0; colCount < vec_fileHeader1.size(); colCount ++ )
        {
            table.getColumnModel().getColumn(colCount).setCellRenderer(new NavTableCellRenderer());
        }
        table.getColumn(table.getColumnName(0)).setPreferredWidth(160);
        table.revalidate();
        table.repaint();
    }

     private void removeRows()
    {
    int count=0;
        int index[] = tblSelectedFiles.getSelectedRows();
        for (int i=0; i < index.length; i++)
        {
            // getSelectedRows is in ascending order, and each removal shifts later rows up by one.
            // Example: selected rows {2, 5, 6} remove model rows 2, 4 and 4.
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
}
