/*
 * Provides the form for a user's name, role, global setting and password typed twice, and applies
 * it both to the user-management table and to the user XML file. In modify mode, construction
 * prefills the fields from the selected table row and from the XML record for that name. OK
 * validates the inputs and, when they pass, opens a NavChangePasswordConfirm that receives this
 * panel and its frame. updateUser, called directly or through run, rebuilds the table row and
 * writes the change with ParseUserXml. The row vector is the caller's own object, so the frame,
 * the table model and the applet all see the same mutations.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.ParseUserXml;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.framework.NavUserData;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.UIManager;

public class NavAddUserPanel extends JPanel implements Runnable
{
    private JLabel lblUserName = new JLabel();
    private JLabel lblRole = new JLabel();
    private JLabel lblGlobal = new JLabel();
    private JLabel lblPassword = new JLabel();
    private JLabel lblConfirmPassword = new JLabel();
    private JTextField txtFieldUser = new JTextField();
    private JPasswordField txtFieldPW = new JPasswordField();
    private JPasswordField txtFieldConfirmPW = new JPasswordField();
    private JComboBox cmbRole = new JComboBox();
    private JComboBox cmbGlobal = new JComboBox();
    private JButton btnHelp = new JButton();
    private JButton btnCancel = new JButton();
    private JButton btnOK = new JButton();
    public Thread runner = null;
    public NavAddUserFrame frame;
    protected NavTableModel tblModel;
    JPanel panel;
    URL url;
    Vector row;
    Vector col;
    public NavJTable table;
    int mode;
    int selectedRow;
    /**
     * Id of the signed-in user, read once at construction; in modify mode it decides whether the
     * password fields can be edited.
     */
    private String m_loggedinUser;
    /**
     * XML record of the user being modified, looked up by name; it stays null in add mode.
     */
    private NavUserData m_userdata;
    /**
     * Path of the user XML file, resolved from a language property against this class's location;
     * every ParseUserXml read and write here uses it.
     */
    private String m_xmlFileName = "";
    NAVLanguage NAV = new NAVLanguage();

    /**
     * type is one of the NavAddUserFrame mode codes and row1 is the selected table index, with -1
     * meaning none; Adduser runs last so every field it reads is already set.
     */
    public NavAddUserPanel(Vector col, Vector row, NavJTable table, int type, int row1, NavAddUserFrame parent,
            JPanel panel)
    {
        Class thisClass = this.getClass();
        this.url = thisClass.getResource("NavAddUserPanel.class");
        NAV.initResources();
        this.row = row;
        this.col = col;
        this.table = table;
        this.mode = type;
        this.selectedRow = row1;
        this.frame = parent;
        this.panel = panel;
        this.table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 14));
        m_loggedinUser = NavMainApplet.navuserdata.getUserId();
        m_xmlFileName = CommonUtility.getBaseFilePath(this.url, NAV.getProperty("Navisphere.FILE17"));
        Adduser();
    }

    public void Adduser()
    {
        Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
        this.lblUserName.setText(NAV.getProperty("Navisphere.NAV0519"));
        this.lblRole.setText(NAV.getProperty("Navisphere.NAV0438"));
        this.lblGlobal.setText(NAV.getProperty("Navisphere.NAV0330"));
        this.lblPassword.setText(NAV.getProperty("Navisphere.NAV0405"));
        this.lblConfirmPassword.setText(NAV.getProperty("Navisphere.NAV0289"));
        // Role choices in this order; the first item added becomes the default selection until
        // something else is chosen.
        this.cmbRole.addItem(NAV.getProperty("Navisphere.NAV0180"));
        this.cmbRole.addItem(NAV.getProperty("Navisphere.NAV0192"));
        this.cmbRole.addItem(NAV.getProperty("Navisphere.NAV0196"));
        this.cmbRole.addItem(NAV.getProperty("Navisphere.NAV2459"));
        this.cmbRole.setFont(font);
        this.cmbGlobal.addItem(NAV.getProperty("Navisphere.NAV0183"));
        this.cmbGlobal.addItem(NAV.getProperty("Navisphere.NAV0188"));
        this.cmbGlobal.setFont(font);
        this.btnHelp.setText(NAV.getProperty("Navisphere.NAV0040"));
        this.btnCancel.setText(NAV.getProperty("Navisphere.NAV0020"));
        this.btnOK.setText(NAV.getProperty("Navisphere.NAV0052"));
        this.btnOK.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnOK_actionPerformed(e);
            }
        });
        this.btnCancel.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                btnCancel_actionPerformed(e);
            }
        });
        this.lblUserName.setFont(font);
        this.lblRole.setFont(font);
        this.lblGlobal.setFont(font);
        this.lblPassword.setFont(font);
        this.lblConfirmPassword.setFont(font);
        // UIManager defaults are shared by the whole application, so this setting is not scoped to
        // this panel.
        UIManager.put("Button.showMnemonics", Boolean.TRUE);
        this.btnHelp.setFont(font);
        this.btnHelp.setMnemonic('H');
        this.btnHelp.addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent evt)
            {
                // Constructing NavHelpNavigator is the whole handler; the instance is not stored.
                NavHelpNavigator navHelpNavigator = new NavHelpNavigator();
            }
        });
        this.btnCancel.setFont(font);
        this.btnCancel.setMnemonic('C');
        this.btnOK.setFont(font);
        this.btnOK.setMnemonic('O');
        // Prefill needs both modify mode and a selected row; with -1 the form stays empty, as in
        // add mode.
        if ((this.mode == NavAddUserFrame.MODIFY_MODE) && (this.selectedRow != -1))
        {
            // Modify: fill the fields from the selected row
            NavTableDAO objName = null;
            NavTableDAO objRole = null;
            NavTableDAO objGlobal = null;
            // Each row is a Vector of NavTableDAO cells in name, role, global order, the same
            // shape updateUser builds; selectedRow must be a valid index or elementAt throws.
            Vector listDao = (Vector) this.row.elementAt(selectedRow);
            objName = (NavTableDAO) listDao.elementAt(0);
            objRole = (NavTableDAO) listDao.elementAt(1);
            objGlobal = (NavTableDAO) listDao.elementAt(2);
            String name = objName.getDisplayString();
            String role = objRole.getDisplayString();
            String global = objGlobal.getDisplayString();
            // The table row holds no password, so it comes from the XML record found by the row's
            // name text.
            m_userdata = ParseUserXml.getNvUserData(m_xmlFileName, name);
            this.txtFieldUser.setText(name);
            this.txtFieldPW.setText(m_userdata.getPassword());
            this.txtFieldConfirmPW.setText(m_userdata.getPassword());
            // The combos were filled above; on a non-editable JComboBox setSelectedItem ignores a
            // value not in its list, so a role or global text matching no item leaves the first
            // item selected.
            this.cmbRole.setSelectedItem(role);
            this.cmbGlobal.setSelectedItem(global);
            // Name and global are locked in modify mode, leaving role and, for the manager
            // account, the password as the editable values.
            this.cmbGlobal.setEnabled(false);
            this.txtFieldUser.setEnabled(false);
            // Password fields stay editable only when the signed-in user id equals "manager" in
            // any letter case.
            if (m_loggedinUser.equalsIgnoreCase("manager"))
            {
                this.txtFieldPW.setEnabled(true);
                this.txtFieldConfirmPW.setEnabled(true);
            }
            else
            {
                this.txtFieldPW.setEnabled(false);
                this.txtFieldConfirmPW.setEnabled(false);
            }
        }
        Layouter layouter = new Layouter(this);
        layouter.add(lblUserName, 55, 40, 450, 140, true, 0, 0, 0, 0, 0);
        layouter.add(txtFieldUser, 465, 42, 900, 135, true, 0, 0, 0, 0, 0);
        layouter.add(lblRole, 55, 170, 450, 260, true, 0, 0, 0, 0, 0);
        layouter.add(cmbRole, 465, 167, 900, 260, true, 0, 0, 0, 0, 0);
        layouter.add(lblGlobal, 55, 300, 410, 390, true, 0, 0, 0, 0, 0);
        layouter.add(cmbGlobal, 465, 292, 900, 385, true, 0, 0, 0, 0, 0);
        layouter.add(lblPassword, 55, 430, 410, 520, true, 0, 0, 0, 0, 0);
        layouter.add(txtFieldPW, 465, 422, 900, 515, true, 0, 0, 0, 0, 0);
        layouter.add(lblConfirmPassword, 55, 560, 450, 650, true, 0, 0, 0, 0, 0);
        layouter.add(txtFieldConfirmPW, 465, 552, 900, 645, true, 0, 0, 0, 0, 0);
        layouter.add(btnHelp, 780, 850, 980, 970, true, 0, 0, 0, 0, 0);
        layouter.add(btnCancel, 515, 850, 782, 970, true, 0, 0, 0, 0, 0);
        layouter.add(btnOK, 320, 850, 510, 970, true, 0, 0, 0, 0, 0);
    }

    /**
     * Only drops the reference to a live runner thread; the thread is not interrupted or joined,
     * so any run already in progress carries on.
     */
    public void stop()
    {
        if ((runner.isAlive()))
        {
            try
            {
                runner = null;
            }
            catch (Exception e)
            {
                // ignore any stop exception
            }
        }
    }

    /**
     * Shows the wait cursor, restores the default cursor, then applies the form through updateUser
     * and calls stop; any exception is passed to stop and then printed to standard output.
     */
    public void run()
    {
        String info = "ok";
        try
        {
            this.setCursor(new Cursor(Cursor.WAIT_CURSOR));
            for (int count = 0; count < 1; count++)
            {
            }
            this.setCursor(Cursor.getDefaultCursor());
            if (info.equalsIgnoreCase("ok"))
            {
                updateUser();
                stop();
            }
            else
            {
                stop();
            }
        }
        catch (Exception e)
        {
            stop();
            System.out.println("error in thread is " + e);
        }
    }

    /**
     * Runs three independent checks on the trimmed values: empty name, empty password and
     * mismatched confirmation. None of them returns early, so each failing check adds its own
     * error dialog to the desktop and one click can raise several. The confirmation dialog below
     * opens only when all three pass.
     */
    void btnOK_actionPerformed(ActionEvent e)
    {
        String name = this.txtFieldUser.getText().trim();
        String role = this.cmbRole.getSelectedItem().toString();
        String global = this.cmbGlobal.getSelectedItem().toString();
        String pw = this.txtFieldPW.getText().trim();
        String confirmpw = this.txtFieldConfirmPW.getText().trim();
        if (name.equals(null) || name.equals(""))
        {
            JFrame parent = new JFrame();
            String question_msg = NAV.getProperty("Navisphere.NAV0418");
            String title = NAV.getProperty("Navisphere.NAV1133");
            String parentTitle = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
            String messageType = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
            NavSuccessErrorDialog success_msg = new NavSuccessErrorDialog(parent, null, title, parentTitle, messageType,
                    question_msg, true);
            NavMainApplet.desktop.add(success_msg);
        } // end of if
        if (pw.equals(null) || pw.equals(""))
        {
            JFrame parent = new JFrame();
            String question_msg = "Please Enter the Password";
            String title = NAV.getProperty("Navisphere.NAV2571");
            String parentTitle = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
            String messageType = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
            NavSuccessErrorDialog success_msg = new NavSuccessErrorDialog(parent, null, title, parentTitle, messageType,
                    question_msg, true);
            NavMainApplet.desktop.add(success_msg);
        } // end of if
        // Both sides are trimmed, so "abc " and "abc" match, while "abc" and "abd" raise this
        // dialog and block both confirmation branches below.
        if (!pw.trim().equals(confirmpw.trim()))
        {
            JFrame parent = new JFrame();
            String question_msg = NAV.getProperty("Navisphere.NAV0629");
            String title = NAV.getProperty("Navisphere.NAV1132");
            String parentTitle = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
            String messageType = CommonUtility.getBaseFilePath(url, "/images/general/nv_stop.gif");
            NavSuccessErrorDialog success_msg = new NavSuccessErrorDialog(parent, null, title, parentTitle, messageType,
                    question_msg, true);
            NavMainApplet.desktop.add(success_msg);
        } // end of if
        // ADD_MODE
        if ((this.mode == NavAddUserFrame.ADD_MODE) && pw.equals(confirmpw) && (name != null && !name.equals(""))
                && (pw != null && !pw.equals("")))
        {
            JFrame parent = new JFrame();
            String title = null;
            StringBuffer msg = new StringBuffer();
            msg.append(NAV.getProperty("Navisphere.NAV1014"));
            msg.append("\n");
            msg.append(name + "\n");
            title = NAV.getProperty("Navisphere.NAV0634");
            String question_msg = NAV.getProperty("Navisphere.NAV0655");
            String parentTitle = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
            String messageType = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
            NavChangePasswordConfirm changePass = new NavChangePasswordConfirm(parent, this.frame, this, title,
                    parentTitle, messageType, msg.toString(), question_msg, this.panel);
            changePass.setSize(new Dimension(360, 200));
            changePass.setVisible(true);
        } // end of if
        // MODIFY_MODE
        if ((this.mode == NavAddUserFrame.MODIFY_MODE) && (pw.equals(confirmpw) && (name != null && !name.equals("")))
                && (pw != null && !pw.equals("")))
        {
            JFrame parent = new JFrame();
            String title = null;
            StringBuffer msg = new StringBuffer();
            msg.append(NAV.getProperty("Navisphere.NAV1245"));
            msg.append("\n");
            msg.append(name + "\n");
            title = NAV.getProperty("Navisphere.NAV1072");
            String question_msg = NAV.getProperty("Navisphere.NAV0655");
            String parentTitle = CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif");
            String messageType = CommonUtility.getBaseFilePath(url, "/images/general/nv_question.gif");
            NavChangePasswordConfirm changePass = new NavChangePasswordConfirm(parent, this.frame, this, title,
                    parentTitle, messageType, msg.toString(), question_msg, this.panel);
            changePass.setSize(new Dimension(360, 200));
            changePass.setVisible(true);
        } // end of if
    }

    /**
     * Does no validation of its own, so callers must pass the checks in btnOK_actionPerformed
     * first. It builds a NavUserData and a three-cell row (name, role, global) from the form,
     * updates the shared row vector and the table model, then persists through ParseUserXml.
     */
    public void updateUser()
    {
        String uname = this.txtFieldUser.getText().trim();
        String role = this.cmbRole.getSelectedItem().toString();
        String global = this.cmbGlobal.getSelectedItem().toString();
        String newpassword = this.txtFieldPW.getText().trim();
        String confirmpw = this.txtFieldConfirmPW.getText().trim();
        NavUserData userData = new NavUserData(uname, newpassword, role, global);
        if (this.mode == NavAddUserFrame.ADD_MODE)
        {
            Vector v = new Vector();
            NavTableDAO objName = new NavTableDAO();
            NavTableDAO objRole = new NavTableDAO();
            NavTableDAO objGlobal = new NavTableDAO();
            objName.setDisplayString(uname);
            objName.setImageUrl("");
            objRole.setDisplayString(role);
            objRole.setImageUrl("");
            objGlobal.setDisplayString(global);
            objGlobal.setImageUrl("");
            v.addElement(objName);
            v.addElement(objRole);
            v.addElement(objGlobal);
            // Appends to the caller's vector in place, then hands that vector back to the model so
            // the table shows the new user as the last row.
            this.row.addElement(v);
            this.tblModel = (NavTableModel) this.table.getModel();
            this.tblModel.setDataVector(this.row, this.col);
            System.out.println("The First File Name:" + m_xmlFileName);
            ParseUserXml.addUser(m_xmlFileName, userData);
        } // end of if

        if (this.mode == NavAddUserFrame.MODIFY_MODE)
        {
            Vector v = new Vector();
            NavTableDAO objName = new NavTableDAO();
            NavTableDAO objRole = new NavTableDAO();
            NavTableDAO objGlobal = new NavTableDAO();
            objName.setDisplayString(uname);
            objName.setImageUrl("");
            objRole.setDisplayString(role);
            objRole.setImageUrl("");
            objGlobal.setDisplayString(global);
            objGlobal.setImageUrl("");
            v.addElement(objName);
            v.addElement(objRole);
            v.addElement(objGlobal);
            // Replacement removes the old index and appends at the end, so the edited user moves:
            // with rows [a, b, c] and selectedRow 0, the result is [b, c, a'].
            this.row.removeElementAt(selectedRow);
            this.row.addElement(v);
            this.tblModel = (NavTableModel) this.table.getModel();
            this.tblModel.setDataVector(this.row, this.col);
            System.out.println("The File Name NavADD :......" + m_xmlFileName);
            ParseUserXml.updateUser(m_xmlFileName, userData);
        } // end of if
        // Publishes the same vector object, not a copy, as the applet-wide user list.
        NavMainApplet.vecUserManagement = this.row;
        // Styling runs after the data vector is replaced so the refreshed table ends up with these
        // fonts and renderers.
        setTableStyle(this.table, this.row, this.col);
    } // end of updateUser()

    /**
     * Adds a success dialog to the desktop; unlike the validation dialogs, it passes this panel to
     * the dialog and uses the constructor without the trailing flag.
     */
    public void showSuccesDialog()
    {
        JFrame parent = new JFrame();
        String question_msg = NAV.getProperty("Navisphere.NAV0711");
        String title = NAV.getProperty("Navisphere.NAV0696");
        String parentTitle = CommonUtility.getBaseFilePath(url, "/images/tree/nv_window.gif");
        String messageType = CommonUtility.getBaseFilePath(url, "/images/general/nv_confirm.gif");
        NavSuccessErrorDialog success_msg = new NavSuccessErrorDialog(parent, this, title, parentTitle, messageType,
                question_msg);
        NavMainApplet.desktop.add(success_msg);
    }

    /**
     * Closes the frame without touching the table or the XML file.
     */
    void btnCancel_actionPerformed(ActionEvent e)
    {
        frame.dispose();
    }

    /**
     * Disables column reordering, sets fonts and a white background, hides the grid and gives each
     * column index below col.size() a new NavTableCellRenderer. col.size() must not exceed the
     * table's column count, or getColumn throws.
     */
    private void setTableStyle(NavJTable table, Vector row, Vector col)
    {
        table.getTableHeader().setReorderingAllowed(false);
        table.getTableHeader().setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        table.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
        table.setBackground(Color.white);
        table.setShowGrid(false);
        for (int columnIndex = 0; columnIndex < col.size(); columnIndex++)
        {
            table.getColumnModel().getColumn(columnIndex).setCellRenderer(new NavTableCellRenderer());
        } // end of for
        // Forces a new layout pass, a fresh look-and-feel delegate and a repaint after the changes
        // above.
        this.table.revalidate();
        this.table.updateUI();
        this.table.repaint();
    } // end of setTableStyle()
}
