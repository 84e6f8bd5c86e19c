/*
 * Shows a small internal frame with a one-row table listing the object found for the DAO's object
 * id and a status text, which a background thread later replaces with a second row before closing
 * the frame. The constructor runs jbInit to fill the column headers and lay out the label, table
 * area and buttons. It then runs getTable to build the model from those headers and add the first
 * row, and finally initOtherComponents to set the title and icon and start the thread. The thread
 * waits about three seconds, queues the row replacement on the event thread, waits one more second
 * and queues dispose, so the frame closes on its own.
 */
package com.lorriria.navisphere.client.framework.popup.host;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

public class NavHostsUpdateNowIview
    extends JInternalFrame
    implements ActionListener
{
    /**
     * Holds the localized strings; initResources must run before any getProperty call, which is
     * why the constructor starts with it.
     */
    NAVLanguage NAV = new NAVLanguage();
    //Class properties...

        private GridBagLayout m_gbLayoutMain = new GridBagLayout();
        private GridBagLayout m_gbLayoutContentPane = new GridBagLayout();
        private GridBagLayout m_gbLayoutButton = new GridBagLayout();

        private JButton m_jbtnInfo = null;
        private JButton m_jbtnCancel = null;
        private JButton m_jbtnHelp = null;
        private JLabel  m_jlblHead = null;
        private JPanel  m_jpnlMain = new JPanel();
        private JPanel  m_jpnlButtons = new JPanel();
        private Thread  m_thread ;
        private URL     m_url;

        /**
         * Column headers for the table model; jbInit fills them and getTable reads them, so jbInit
         * must run first or the headers stay null.
         */
        private Object[] m_objarrColumns  = new Object[3];

        private JTable  m_jtblMain;
        private DefaultTableModel m_defaultTableModel;
        private JScrollPane m_jscrlMain = new JScrollPane();

        /**
         * Source of the alias name and of the object id whose looked-up object fills the second
         * column of each row.
         */
        private NavTreeXmlDAO m_navTreeXmlDAO;

        Font font;
        JFrame frame;


    //Constructor
        public NavHostsUpdateNowIview(NavTreeXmlDAO p_navTreeXmlDAO)
        {
            NAV.initResources();
            this.font       = new Font(NAV.getProperty("Navisphere.FONT4"),  Font.PLAIN, 11) ;
            // A failure in jbInit is only printed; construction still goes on to getTable and the
            // thread, so the frame may show with a partial layout.
            try
            {
                this.setSize(440,300);
                m_navTreeXmlDAO = p_navTreeXmlDAO;
                jbInit();
            }
            catch (Exception exception)
            {
                exception.printStackTrace();
            }

            getTable();

            initOtherComponents();
        }




    //Class specific methods...
        public void initOtherComponents()
        {
            System.out.println(" Update ee"+ m_navTreeXmlDAO.getAliasName());
            this.setTitle(NAV.getProperty("Navisphere.NAV1706"));
            m_url = getClass().getResource(
                      "NavHostsUpdateNowIview.class");
            this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(
                        m_url, "/images/tree/nv_monitor.gif")));

            // The worker thread owns the timing: updateRow blocks it for about three seconds, then
            // this waits one more, so the frame closes roughly four seconds after construction
            // unless Cancel closes it first. Both UI changes go through invokeLater, and because
            // they are queued in this order the row update runs before dispose.
            m_thread = new Thread() {
                public void run()
                {
                	updateRow();
                	try
                	{
                        Thread.sleep(1000);
                	}
                	catch(Exception excp)
                	{
                		// An interrupted sleep is only printed, so the frame is disposed sooner
                		// than the usual one second after the update.
                		excp.printStackTrace();
                	}

                    SwingUtilities.invokeLater(new Runnable() {
                        public void run()
                        {
                            dispose();
                        }
                    });
                 }
               };
            m_thread.start();

        }



        /**
         * Runs on the worker thread: it sleeps there and hands every table change to the event
         * thread, since Swing components and models are meant to be changed only there. The queued
         * task clears the rows, switches column 0 to the tick renderer and adds one row with the
         * same object but the NAV0774 text, replacing the row getTable added.
         */
        private void updateRow()
        {
        	try
        	{
                Thread.sleep(3000);
        	}
        	catch(Exception excp)
        	{
        		excp.printStackTrace();
        	}

            SwingUtilities.invokeLater(new Runnable() {
                public void run()
                {
            m_defaultTableModel.setRowCount(0);

            TableColumnModel columnModel = m_jtblMain.getColumnModel();

            TableColumn column = columnModel.getColumn(0);
            column.setCellRenderer(new NavHostsUpdateRenderer());
            Vector vect = new Vector();

            vect.add("");
            vect.add(CommonUtility.getObjectById(m_navTreeXmlDAO.getObjectId()));
            vect.add(NAV.getProperty("Navisphere.NAV0774"));
                 m_defaultTableModel.addRow(vect);
                }
            });



        }

        /**
         * Builds the read-only three-column model from m_objarrColumns, puts the table into the
         * scroll pane and adds the starting row: an empty first cell drawn by
         * NavHostsTablerenderer, the looked-up object, and the NAV2128 text. updateRow later swaps
         * both the renderer and the row.
         */
        public void getTable()
        {
        	m_defaultTableModel =
        		new DefaultTableModel(m_objarrColumns, 0) {
                       // No cell can be edited; the table only displays status.
                       public boolean isCellEditable(int row, int col)
                       {
                            return false;
                       }
              };
              m_jtblMain = new JTable(m_defaultTableModel);
              JTableHeader header = m_jtblMain.getTableHeader();
              header.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),  Font.PLAIN, 12));
              m_jtblMain.setFont(font);

              m_jtblMain.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
              // With auto-resize off the columns keep their set widths (30 + 240 + 240 = 510
              // pixels, wider than the 400-pixel panel), so the always-shown horizontal scroll bar
              // is needed to reach the last column.
              m_jtblMain.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
              m_jtblMain.setShowGrid(false);

              m_jscrlMain.setViewportView(m_jtblMain);
              m_jscrlMain.getViewport().setBackground(Color.white);

              m_jscrlMain.setHorizontalScrollBarPolicy(
			JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);


              // Relies on the model having exactly three columns from m_objarrColumns; nextElement
              // would throw if there were fewer.
              Enumeration colMds = m_jtblMain.getColumnModel().getColumns();
              TableColumn col = (TableColumn) colMds.nextElement();
              col.setPreferredWidth(30);
              col.setMinWidth(30);
              col = (TableColumn) colMds.nextElement();
              col.setPreferredWidth(240);
              col.setMinWidth(240);
              col = (TableColumn) colMds.nextElement();
              col.setPreferredWidth(240);
              col.setMinWidth(240);

              TableColumnModel columnModel = m_jtblMain.getColumnModel();

              TableColumn column = columnModel.getColumn(0);
              column.setCellRenderer(new NavHostsTablerenderer());
              Vector vect = new Vector();

              vect.add("");
              vect.add(CommonUtility.getObjectById(m_navTreeXmlDAO.getObjectId()));
              vect.add(NAV.getProperty("Navisphere.NAV2128"));
              m_defaultTableModel.addRow(vect);
        }


    //Components creation...
        private JButton getInfoButton()
        {
            this.m_jbtnInfo = new JButton();
            this.m_jbtnInfo.setText(NAV.getProperty("Navisphere.NAV0043"));
            this.m_jbtnInfo.setFont(this.font);
            this.m_jbtnInfo.setMnemonic('i');
            this.m_jbtnInfo.setEnabled(false);
            this.m_jbtnInfo.addActionListener(this);

            return this.m_jbtnInfo;
        }

        private JButton getCancelButton()
        {
            this.m_jbtnCancel = new JButton();
            this.m_jbtnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
            this.m_jbtnCancel.setMnemonic('c');
            this.m_jbtnCancel.setFont(this.font);
            this.m_jbtnCancel.addActionListener(this);

            return this.m_jbtnCancel;
        }


        private JButton getHelpButton()
        {
            this.m_jbtnHelp = new JButton();
            this.m_jbtnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
            this.m_jbtnHelp.setMnemonic('h');
            this.m_jbtnHelp.setFont(this.font);
            this.m_jbtnHelp.addActionListener(this);

            return this.m_jbtnHelp;
        }

        private JLabel getHeadLabel()
        {
            this.m_jlblHead = new JLabel();
            this.m_jlblHead.setText(NAV.getProperty("Navisphere.NAV0515"));
            this.m_jlblHead.setFont(this.font);

            return m_jlblHead;
        }

        /**
         *
         * Handle any button type actions.
         * @param ae java.awt.event.ActionEvent
         */
        public void actionPerformed(ActionEvent ae)
        {
            if(ae.getSource() == m_jbtnCancel)
            {
                // Closes the frame at once; the worker thread keeps running and later queues its
                // own dispose.
                this.dispose();
            }
            else if(ae.getSource() == this.m_jbtnHelp)
            {
                // Opens help by constructing a navigator; the instance is not kept.
                new NavHelpNavigator();
            }

        }

        /**
         * Must run before getTable, because it fills the column headers the model is built from.
         * It lays the content pane out in three GridBag rows: the heading label at y 0, the table
         * panel at y 1 taking all extra space through its 1.0 weights, and the button row at y 2.
         */
        private void jbInit() throws Exception
        {

            m_objarrColumns[0] = " ";
            m_objarrColumns[1] = NAV.getProperty("Navisphere.NAV2125");
            m_objarrColumns[2] = NAV.getProperty("Navisphere.NAV1411");


            this.m_jpnlMain.setPreferredSize(new Dimension(400, 250));
            this.m_jpnlMain.setMinimumSize(new Dimension(400, 250));
            m_jpnlMain.setLayout(m_gbLayoutMain);


            this.m_jpnlButtons.setLayout(m_gbLayoutButton);
            this.m_jpnlButtons.setPreferredSize(new Dimension(400, 50));
            this.m_jpnlButtons.setMinimumSize(new Dimension(400, 50));


            this.getContentPane().setLayout(m_gbLayoutContentPane);
            this.setClosable(true);
            this.setIconifiable(true);
            this.setMaximizable(true);

                    this.getContentPane().add(this.m_jpnlButtons,
                      new GridBagConstraints(0, 2, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER,
                      GridBagConstraints.HORIZONTAL,
                      new Insets(0, 0, 0, 0), 0, 0));

                	// The Info button's weightx of 100 and EAST anchor take up the spare width of
                	// the button row, pushing all three buttons against the right edge.
                	this.m_jpnlButtons.add(getInfoButton(),
                	new GridBagConstraints(0, 0, 1, 1, 100.0, 0.0,
                	GridBagConstraints.EAST,
                	GridBagConstraints.NONE,
                	new Insets(0, 0, 0, 5), 0, 0));

                	this.m_jpnlButtons.add(getCancelButton(),
                	new GridBagConstraints(1, 0, 1, 1, 0.0, 0.0,
                	GridBagConstraints.CENTER,
                	GridBagConstraints.NONE,
                	new Insets(0, 0, 0, 5), 0, 0));

                	this.m_jpnlButtons.add(getHelpButton(),
                	new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0,
                	GridBagConstraints.CENTER,
                	GridBagConstraints.NONE,
                	new Insets(0, 0, 0, 5), 0, 0));


                    this.getContentPane().add(this.m_jpnlMain,
                      new GridBagConstraints(0, 1, 1, 1, 1.0, 1.0,
                      GridBagConstraints.CENTER,
                      GridBagConstraints.BOTH,
                      new Insets(0, 0, 0, 0), 0, 0));


                      this.m_jpnlMain.add(m_jscrlMain,
                        new GridBagConstraints(0, 0, 1, 1, 1.0, 1.0,
                        GridBagConstraints.CENTER,
                        GridBagConstraints.BOTH,
                        new Insets(0, 0, 0, 0), 0, 0));



                    this.getContentPane().add(getHeadLabel(),
                      new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0,
                      GridBagConstraints.CENTER,
                      GridBagConstraints.HORIZONTAL,
                      new Insets(0, 0, 0, 0), 0, 0));


    }

}
