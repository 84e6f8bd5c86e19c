/*
 * Builds the destination-host step of a clone-assignment wizard: a side image, a
 * stripe/concatenate choice and a two-row check-box table of servers, above a
 * Back/Next/Finish/Cancel strip. Each check-box edit reaches tableChanged, which enables Next only
 * when exactly one box is checked and sets flag by comparing the checked row with the row selected
 * in NavProductionClonePanel.tblInstalledSoftware. btnNext_actionPerformed reads that flag: while
 * it is false, Next shows a warning dialog; once it is true, Next moves on to
 * NavCloneSummaryFrame. Back and Cancel dispose the wizard frame; Back first constructs
 * NavCloneRAIDFrame with the same DAO.
 */
package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.popup.NavPopConfirmDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class NavCloneAssignPanel extends JPanel implements TableModelListener
{
    NAVLanguage NAV=new NAVLanguage();
    protected Font font,fontTlBorder;
    protected TitledBorder titleBorder;
    protected JButton btnBack,btnNext,btnFinish,btnCancel;
    /**
     * Location of this class's own .class file, passed to CommonUtility.getBaseFilePath as the
     * base for every image and XML path this panel loads.
     */
    protected URL url;
    protected String strText,status="";
    protected Icon imgIcon;
    protected NavTreeXmlDAO selectedLun_DAO;
    protected NavAssignCloneFrame frame;
    protected JRadioButton radioStripe,radioConcatenate;
    protected String selectType,flagExpandType;


    /**
     * Static, so every instance shares one reference; pnlStorageSystem replaces it with a plain
     * JTable, and tableChanged, getSelectedRows and btnNext_actionPerformed all read the table
     * through this field.
     */
    public static JTable tblstoragesystem=new NavJTable();

    Vector  headerVector	= new Vector();
    Vector  dataVector		= new Vector();
    Vector  userRawVector 	= new Vector();
    JScrollPane scrollPane=new JScrollPane();

    /**
     * Decides what Next does: false means the checked destination row matches the source row (or
     * nothing usable is checked), so Next warns first; true lets Next go straight to the summary.
     * tableChanged sets it on every edit.
     */
    boolean flag = false;

    public NavCloneAssignPanel(NavAssignCloneFrame frame,NavTreeXmlDAO dao)
    {
        NAV.initResources();
        font=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,12);
        fontTlBorder=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
        // Resolving the class file gives a URL next to the compiled class, from which relative
        // resource paths are built.
        url=this.getClass().getResource("NavCloneAssignPanel.class");
        this.selectedLun_DAO=dao;
        System.out.println("The Selected DAO     NavCloneAssignPanel :"+this.selectedLun_DAO);
        this.frame=frame;
        // Construction order matters: fonts and url must be set before getPanels, because the
        // child builders read them.
        getPanels();
    }

    public void getPanels()
    {
        Layouter ml=new Layouter(this);
        // The content area spans up to 895 and the button strip starts at 900 in the same
        // coordinate range, so the two do not overlap.
        ml.add(setLayout(),5,5,995,895,true,0,0,0,0,0);
        ml.add(btnPanel(),5,900,995,995,true,0,0,0,0,0);
    }

    /**
     * Overloads the name of Container.setLayout(LayoutManager) with a different signature; it
     * builds and returns the content panel rather than setting a layout manager.
     */
    public JPanel setLayout()
    {
        JPanel panel=new JPanel();
        JPanel panelinside1=new JPanel();


        JLabel lbl=new JLabel();

        lbl.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(url,"images/sancopy/nv_snapshot_side.gif")));


        panelinside1.add(lbl);

        JLabel info2=new JLabel();
        info2.setText(NAV.getProperty("Navisphere.NAV2431"));info2.setFont(font);
        JPanel panelinside2=new JPanel();
        panelinside2.setBorder(BorderFactory.createMatteBorder(1, 0, 0,0,Color.darkGray));
        Layouter jplay=new Layouter(panelinside2);

        jplay.add(info2,5,10,990,310,true,0,0,0,0,0);
        jplay.add(pnlStorageSystem(),10,315,990,990,true,0,0,0,0,0);

        Layouter ml=new Layouter(panel);

        ml.add(panelinside1,20,30,310,970,true,0,0,0,0,0);


        JLabel info=new JLabel();
        info.setText(NAV.getProperty("Navisphere.NAV2430"));
        ml.add(info,325,30,999,110,true,0,0,0,0,0);
        ml.add(panelinside2,325,120,999,999,true,0,0,0,0,0);

        return panel;

    }




    /**
     * Builds the radio-button block and the destination table, and registers this panel as the
     * table model's listener, which drives the enabling of Next.
     */
    private JPanel pnlStorageSystem()
    {
        JPanel JP=new JPanel();
        JRadioButton ButStripe=new JRadioButton(NAV.getProperty("Navisphere.NAV2432"));
        JRadioButton ButConcatinate=new JRadioButton(NAV.getProperty("Navisphere.NAV2433"));
        // Only the stripe option can be chosen; the two buttons share no ButtonGroup, and the
        // concatenate one is disabled.
        ButConcatinate.setEnabled(false);

        JLabel lblText=new JLabel(NAV.getProperty("Navisphere.NAV2417"));

        userRawVector=new NavParseTableXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE28"))).parseTableXML("software");
        // Exactly two rows; tableChanged reads rows 0 and 1 by index, so it depends on this row
        // count. Column 0 starts unchecked.
        Object[][] sourceData = {
            {new Boolean(false),NAV.getProperty("Navisphere.NAV2563"), "10.127.55.241", "Windows Server 2003"},
            {new Boolean(false),NAV.getProperty("Navisphere.NAV2562"), "10.127.55.240", "Windows Server 2003"}
        };
        String[] columnNames = {
            " ",
            NAV.getProperty("Navisphere.NAV1923"),
            NAV.getProperty("Navisphere.NAV2385"),
            NAV.getProperty("Navisphere.NAV1927"),
        };


        headerVector.add("  ");
        headerVector.add("Name");
        headerVector.add("IP");
        headerVector.add("Operating Systems");

        Vector vectList = null;
        vectList=new Vector();
        NavTableDAO daoview = new NavTableDAO();
        daoview.setDisplayString(" ");
        vectList.addElement(daoview);
        daoview = new NavTableDAO();
        daoview.setDisplayString("server-one.example");
        vectList.addElement(daoview);
        daoview = new NavTableDAO();
        daoview.setDisplayString("10.127.55.241");
        vectList.addElement(daoview);
        daoview = new NavTableDAO();
        daoview.setDisplayString("Windows Server 2003 family");
        vectList.addElement(daoview);
        dataVector.add(vectList);
        // DefaultTableModel treats every cell as editable and reports Object as each column's
        // class, so column 0 needs the explicit Boolean renderer and editor below to appear as
        // check boxes rather than the text "false".
        tblstoragesystem=new JTable(new DefaultTableModel(sourceData,columnNames));
        tblstoragesystem.getColumnModel().getColumn(0).setCellRenderer(tblstoragesystem.getDefaultRenderer(Boolean.class));
        tblstoragesystem.getColumnModel().getColumn(0).setCellEditor(tblstoragesystem.getDefaultEditor(Boolean.class));




        tblstoragesystem.getColumn(tblstoragesystem.getColumnName(0)).setPreferredWidth(30);
        tblstoragesystem.getColumn(tblstoragesystem.getColumnName(1)).setPreferredWidth(100);
        tblstoragesystem.getColumn(tblstoragesystem.getColumnName(2)).setPreferredWidth(100);
        tblstoragesystem.getColumn(tblstoragesystem.getColumnName(3)).setPreferredWidth(130);

        tblstoragesystem.setShowHorizontalLines(false);
        tblstoragesystem.setShowVerticalLines(false);
        tblstoragesystem.setShowGrid(false);
        tblstoragesystem.setGridColor(Color.white);
        tblstoragesystem.setFont(font);
        tblstoragesystem.setBackground(Color.white);
        // A single interval is enough for tableChanged, which only selects row 0, row 1 or rows
        // 0–1 together.
        tblstoragesystem.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);


        // With auto-resize off, the preferred widths above (30+100+100+130 = 360) are kept, and
        // the scroll pane scrolls horizontally if it is narrower.
        tblstoragesystem.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        tblstoragesystem.setCellSelectionEnabled(false);
        tblstoragesystem.setRowSelectionAllowed(true);
        tblstoragesystem.setColumnSelectionAllowed(false);
        tblstoragesystem.revalidate();
        tblstoragesystem.repaint();

        // Each check-box toggle fires a TableModelEvent into tableChanged.
        tblstoragesystem.getModel().addTableModelListener(this);
        scrollPane.getViewport().add(tblstoragesystem);
        scrollPane.getViewport().setBackground(Color.WHITE);
        scrollPane.setBackground(Color.WHITE);



        JPanel panelForStripe=new JPanel();
        panelForStripe.setLayout(null);

        ButStripe.setBounds(1, 1, 280, 30);
        ButStripe.setSelected(true);
        panelForStripe.add( ButStripe);

        ButConcatinate.setBounds(1, 32,280, 30);

        panelForStripe.add(ButConcatinate);

        lblText.setBounds(1,62, 280, 20);
        panelForStripe.add(lblText);

        Layouter jlay=new Layouter(JP);
        jlay.add(panelForStripe,3,3,950,380,true,0,0,0,0,0);
        jlay.add(scrollPane,3,385,950,950,true,0,0,0,0,0);
        return(JP);

    }


    /**
     * Styles a NavJTable; it needs at least one row, because it writes a JCheckBox object into
     * cell (0,0), and at least four columns, because it sizes columns 0–3.
     */
    public void setTableStyle(NavJTable jt,Vector dataVector,Vector headerVector)
    {
        jt.getTableHeader().setReorderingAllowed(false);
        jt.setBackground(Color.white);
        scrollPane.setBackground(Color.white);
        scrollPane.getViewport().setBackground(Color.white);
        jt.setShowGrid(false);

        jt.setValueAt(new JCheckBox(),0,0);
        for (int cols = 0; cols < headerVector.size(); cols ++)
        {
        }
        jt.getColumn(jt.getColumnName(0)).setPreferredWidth(30);
        jt.getColumn(jt.getColumnName(1)).setPreferredWidth(100);
        jt.getColumn(jt.getColumnName(2)).setPreferredWidth(100);
        jt.getColumn(jt.getColumnName(3)).setPreferredWidth(130);
        jt.revalidate();
        jt.repaint();

    }
    public JPanel btnPanel()
    {
        JPanel jp=new JPanel();
        jp.setBorder(new EtchedBorder());
        // Shadows the field of the same name with identical font settings.
        Font fontTlBorder=new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
        btnBack=new JButton();
        btnBack.setText(NAV.getProperty("Navisphere.NAV0006"));
        btnBack.setFont(fontTlBorder);
        btnNext=new JButton();
        btnNext.setText(NAV.getProperty("Navisphere.NAV0050"));
        btnNext.setFont(fontTlBorder);
        // Next starts disabled; only tableChanged enables it, when exactly one box is checked.
        btnNext.setEnabled(false);
        btnFinish=new JButton();
        btnFinish.setText(NAV.getProperty("Navisphere.NAV0037"));
        btnFinish.setEnabled(false);
        btnFinish.setFont(fontTlBorder);
        btnCancel=new JButton();
        btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        btnCancel.setFont(fontTlBorder);

        Layouter jLay=new Layouter(jp);
        jLay.add(btnBack,414,150,550,850,true,0,0,0,0,0);
        jLay.add(btnNext,560,150,696,850,true,0,0,0,0,0);
        jLay.add(btnFinish,706,150,842,850,true,0,0,0,0,0);
        jLay.add(btnCancel,844,150,1002,850,true,0,0,0,0,0);

        btnNext.addActionListener(new ActionListener()
                                  {
                                      public void actionPerformed(ActionEvent e)
                                      {
                                          btnNext_actionPerformed(e);
                                      }
                                  }
                                 );

        btnBack.addActionListener(new ActionListener()
                                  {
                                      public void actionPerformed(ActionEvent e)
                                      {
                                          btnBack_actionPerformed(e);
                                      }
                                  }
                                 );
        btnFinish.addActionListener(new ActionListener()
                                    {public void actionPerformed(ActionEvent e)
                                        {
                                        }
                                    }
                                   );

        btnCancel.addActionListener(new ActionListener()
                                    {public void actionPerformed(ActionEvent e)
                                        {
                                            btnCancel_actionPerformed(e);
                                        }
                                    }
                                   );
        return jp;
    }

    /**
     * Does nothing when no source row is selected in the production panel (getSelectedRow returns
     * -1). The destination row is read only for printing.
     */
    void btnNext_actionPerformed(ActionEvent e)
    {
        int seltdhost=NavProductionClonePanel.tblInstalledSoftware.getSelectedRow();
        int Destinationhost=tblstoragesystem.getSelectedRow();
        System.out.println("Selected Host in Server panel&&&&&&&&&&&&&&&"+seltdhost);
        System.out.println("Destination Host in Server panel&&&&&&&&&&&&&&&"+Destinationhost);
        if(seltdhost!=-1)
        {
            System.out.println("came inside else Condition"+flag);
            // With a matching host, the first click only warns. Yes to the warning sets flag, so
            // the following click continues to the summary; after No the next click warns again.
            if(flag==false)
            {
                System.out.println("Selected and destination host are same");
                JFrame frame = new JFrame();
                String Log_header=NAV.getProperty("Navisphere.NAV2447");
                String continueMsg=NAV.getProperty("Navisphere.NAV0655");
                String Operation_msg="Warning :"+NAV.getProperty("Navisphere.NAV2425");
                String Error_warn_iconfile=CommonUtility.getBaseFilePath(url,"/images/tree/nv_warnsmall.gif");
                String Log_header_iconfile=CommonUtility.getBaseFilePath(url,"/images/tree/nv_warnsmall.gif");
                // Shown on the shared applet desktop. The static m_bConfirm is copied into flag
                // and then reset to false, so the next dialog starts from a negative answer.
                NavPopConfirmDialog popError = new NavPopConfirmDialog(frame,null,Operation_msg,Error_warn_iconfile,Log_header_iconfile,Log_header,continueMsg);
                NavMainApplet.desktop.add(popError);
                flag=NavPopConfirmDialog.m_bConfirm;
                NavPopConfirmDialog.m_bConfirm=false;
                return;
            }
            System.out.println("Came here");
            // Constructs the summary step with the same LUN DAO, then closes this wizard frame.
            NavCloneSummaryFrame cloneSumfrme=new NavCloneSummaryFrame(selectedLun_DAO);
            frame.dispose();
        }
    }

    void btnBack_actionPerformed(ActionEvent e){
        // Constructs the RAID step with the same LUN DAO, then closes this frame.
        NavCloneRAIDFrame	sancfrm =	new NavCloneRAIDFrame(selectedLun_DAO);
        frame.dispose();
    }

    void btnCancel_actionPerformed(ActionEvent e){
        frame.dispose();
    }

    /**
     * Runs after each table model edit. The loop decides whether Next is enabled, and the if-chain
     * after it always sets flag and mirrors the check boxes into the row selection. Assumes column
     * 0 holds non-null values in rows 0 and 1.
     */
    public void tableChanged(TableModelEvent e)
    {
        // For a single check-box edit, this is the edited row; the loop compares it, not j,
        // against the source row.
        int row = e.getFirstRow();
        int column = e.getColumn();
        TableModel model = (TableModel)e.getSource();
        String columnName = model.getColumnName(column);
        Object data = model.getValueAt(row, column);
        int rwcountval=tblstoragesystem.getRowCount();

        int seltdhost=NavProductionClonePanel.tblInstalledSoftware.getSelectedRow();
        System.out.println("THE source server index is ######### "+seltdhost);
        int valcrt=0;
        Object chkval=null;
        // Net effect on Next: rows before the first checked one disable it; if that row is the
        // only checked one, Next is enabled and the loop breaks; if two are checked, each checked
        // row takes the ck>1 branch and Next stays disabled. So Next is enabled exactly when one
        // box is checked. The flag values set here are always overwritten below.
        for(int j=0;j<rwcountval;j++)
        {
            chkval=tblstoragesystem.getValueAt(j,0);

            int ck =getSelectedRows();

            if(chkval.toString().equalsIgnoreCase("true"))
            {
                System.out.println("get the selected row rwo no of rows "+ck);
                System.out.println("get rows rows  rows "+row);

                if(ck<=1)
                {

                    if((row==0)&&(seltdhost==0))
                    {
                        btnNext.setEnabled(true);
                        flag=false;
                        break;
                    }
                    else if((row==1)&&(seltdhost==1))
                    {
                        btnNext.setEnabled(true);
                        flag=false;

                        break;
                    }
                    else
                    {
                        btnNext.setEnabled(true);
                        flag=true;
                        break;
                    }
                }
                else
                {
                    System.out.println("get the selected no of rows "+ck);

                    btnNext.setEnabled(false);
                    flag=false;
                }
            }
            else
            {
                btnNext.setEnabled(false);
                flag=false;
            }
        }

        // Final flag from the check boxes (c0, c1) and the source row s. If s=0 and c0: false, and
        // row 0 is selected (rows 0–1 if c1 too). Otherwise, if s=1 and c1: false, and row 1 is
        // selected (0–1 if c0). Otherwise, if s=1 and c0: true, and row 0 is selected. Otherwise,
        // if s=0 and c1: true, and row 1 is selected. Otherwise, if both are checked: false.
        // Otherwise: true, and the selection is cleared.
        if((model.getValueAt(0,0).toString().equalsIgnoreCase("true"))&&(seltdhost==0))
        {
            if((model.getValueAt(1,0).toString().equalsIgnoreCase("true"))&&(model.getValueAt(0,0).toString().equalsIgnoreCase("true")))
            {
                flag=false;
                tblstoragesystem.setRowSelectionInterval(0,1);
            }
            else
            {
                flag=false;
                tblstoragesystem.setRowSelectionInterval(0,0);
            }
        }
        else if((model.getValueAt(1,0).toString().equalsIgnoreCase("true"))&&(seltdhost==1))
        {
            if((model.getValueAt(1,0).toString().equalsIgnoreCase("true"))&&(model.getValueAt(0,0).toString().equalsIgnoreCase("true")))
            {
                flag=false;
                tblstoragesystem.setRowSelectionInterval(0,1);
            }
            else
            {
                flag=false;
                tblstoragesystem.clearSelection();
                tblstoragesystem.setRowSelectionInterval(1,1);

            }
        }
        else if((model.getValueAt(0,0).toString().equalsIgnoreCase("true"))&&(seltdhost==1))
        {
            flag=true;
            tblstoragesystem.clearSelection();
            tblstoragesystem.setRowSelectionInterval(0,0);
        }
        else if((model.getValueAt(1,0).toString().equalsIgnoreCase("true"))&&(seltdhost==0))
        {
            flag=true;
            tblstoragesystem.clearSelection();
            tblstoragesystem.setRowSelectionInterval(1,1);
        }
        else if((model.getValueAt(1,0).toString().equalsIgnoreCase("true"))&&(model.getValueAt(0,0).toString().equalsIgnoreCase("true")))
        {
            flag=false;
            tblstoragesystem.setRowSelectionInterval(1,1);
        }
        else
        {
            // Covers no boxes checked, and one box checked while the source row is neither 0 nor
            // 1.
            flag=true;
            tblstoragesystem.clearSelection();

        }
        System.out.println("the final flag status is "+flag);
    }

    /**
     * Counts checked boxes, not selected rows: a row counts when the toString of its column-0
     * value equals "true" ignoring case, as Boolean.TRUE does. Returns 0 for an empty table, and
     * throws if a column-0 value is null.
     */
    private int getSelectedRows()
    {
        int selrows = 0;
        int rowCount =tblstoragesystem.getRowCount();
        for(int i = 0; i < rowCount; i++)
        {
            if(tblstoragesystem.getValueAt(i, 0).toString().equalsIgnoreCase("true"))
            {
                selrows++;
            }
        }
        return selrows;
    }
}
