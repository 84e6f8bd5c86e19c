/*
 * Builds the user-management panel. It reads the user XML file into a shared static row vector on
 * NavMainApplet, shows that vector in a table, and routes Add, Modify and Delete to other windows.
 * Add and Modify open NavAddUserFrame over the same vector and table, so their changes appear
 * without rereading the file. Delete first shows a confirmation dialog. The removal itself happens
 * in run(): each selected user is deleted from the file and then from the vector, and the success
 * dialog appears only if none failed. The last chosen action is kept in m_mode so showSuccesDialog
 * can pick its title.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.ParseUserXml;
import com.lorriria.navisphere.client.customUI.NavJTable;
import com.lorriria.navisphere.client.customUI.NavTableCellRenderer;
import com.lorriria.navisphere.client.customUI.NavTableModel;
import com.lorriria.navisphere.client.framework.NavConfirmDialog;
import com.lorriria.navisphere.client.framework.NavHelpNavigator;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.framework.NavSuccessErrorDialog;
import com.lorriria.navisphere.client.xml.NavParseTableXML;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.TitledBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class NavUserManagementPanel
    extends JPanel implements Runnable {
  /**
   * Thread reference that stop() clears; run() calls stop() on every path.
   */
  public Thread runner = null;
  JButton btnAdd;
  JButton btnModify;
  JButton btnDelete;
  JButton btnOK;
  JButton btnHelp;
  public NavJTable tblUser;
  protected JScrollPane scrollPaneUser;
  /**
   * Column headers, taken from element 0 of the parsed table.
   */
  public Vector headerVector = new Vector();
  /**
   * Whole parse result of the users table: element 0 holds the headers and element 1 holds the
   * rows.
   */
  public Vector userRawVector = new Vector();
  /**
   * Location of this class's own .class resource, used as the base for resolving the user file and
   * icon paths.
   */
  URL url;
  NavUserManagementFrame frame;
  private NavTableModel tblModel = null;

  /**
   * Last action chosen (add, modify or delete), read by showSuccesDialog; it stays -1 until a
   * button is used.
   */
  private int m_mode = -1;

  /**
   * Set by deleteUser when at least one user could not be removed from the file; run() reads it to
   * decide whether to show the success dialog.
   */
  private boolean m_deleteFailed = false;

  NAVLanguage NAV = new NAVLanguage();

  /**
   * Language resources must be initialised before userDetails, because every label, font name and
   * file name comes from NAV properties.
   */
  public NavUserManagementPanel(NavUserManagementFrame frame) {
    url = this.getClass().getResource("NavUserManagementPanel.class");
    NAV.initResources();
    this.frame = frame;
    userDetails();
  }

  public void userDetails() {
    Font font = new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12);
    JLabel deviceImage = new JLabel();
    deviceImage.setText(NAV.getProperty("Navisphere.NAV0079"));

    btnAdd = new JButton(NAV.getProperty("Navisphere.NAV0007"));
    btnAdd.setMnemonic('A');
    btnAdd.setFont(font);

    btnModify = new JButton(NAV.getProperty("Navisphere.NAV0045"));
    btnModify.setMnemonic('M');
    btnModify.setFont(font);

    btnDelete = new JButton(NAV.getProperty("Navisphere.NAV0029"));
    btnDelete.setMnemonic('D');
    btnDelete.setFont(font);

    btnOK = new JButton(NAV.getProperty("Navisphere.NAV0052"));
    btnOK.setMnemonic('O');
    btnOK.setFont(font);

    btnHelp = new JButton(NAV.getProperty("Navisphere.NAV0040"));
    btnHelp.setMnemonic('H');
    btnHelp.setFont(font);

    Layouter panelLayout = new Layouter(this);
    JPanel userPanel = new JPanel();
    JPanel buttonPanel = new JPanel();
    userPanel.setBorder(new TitledBorder(BorderFactory.createEtchedBorder(),
                                         NAV.getProperty("Navisphere.NAV1862"), TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION,
                                         new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN,
                                                  12)));

    panelLayout.add(userPanel, 10, 10, 990, 800,
                    true, 0, 0, 0, 0, 0);
    panelLayout.add(buttonPanel, 5, 830, 997, 999,
                    true, 0, 0, 0, 0, 0);

    // The file name comes from the FILE17 property. It is resolved against url and parsed as the
    // "users" table.
    userRawVector = (new NavParseTableXML(CommonUtility.getBaseFilePath(
        url, NAV.getProperty("Navisphere.FILE17")))).
        parseTableXML("users");

    headerVector = (Vector) userRawVector.elementAt(0);

    // The file rows are copied into the static vector only on the first entry, and the flag is
    // then cleared. Later panels reuse the vector held in memory, so edits made in earlier
    // sessions stay visible even though the file is not reread.
    if (NavMainApplet.entry_UserManagement) {
      NavMainApplet.vecUserManagement = (Vector) userRawVector.elementAt(1);
      NavMainApplet.entry_UserManagement = false;
    }
    else
      NavMainApplet.vecUserManagement = NavMainApplet.vecUserManagement;

    tblUser = new NavJTable();
    tblUser.getTableHeader().setFont(new java.awt.Font(NAV.getProperty(
        "Navisphere.FONT1"), Font.PLAIN, 12));

    tblUser.setShowHorizontalLines(false);
    tblUser.setShowVerticalLines(false);
    tblUser.setShowGrid(false);
    tblUser.setGridColor(Color.white);
    tblUser.setFont(font);
    tblUser.setBackground(Color.white);
    tblUser.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
    tblUser.setCellSelectionEnabled(false);
    tblUser.setRowSelectionAllowed(true);
    tblUser.setColumnSelectionAllowed(false);

    // The model wraps the shared vector rather than a copy, so NavAddUserFrame and deleteUser
    // change the table contents by editing that vector.
    tblModel = new NavTableModel(NavMainApplet.vecUserManagement,
                                 headerVector);
    tblUser.setModel(tblModel);

    Layouter tableLayout = new Layouter(userPanel);

    scrollPaneUser = new JScrollPane();
    scrollPaneUser.setBackground(Color.white);
    scrollPaneUser.getViewport().setBackground(Color.white);
    scrollPaneUser.getViewport().add(tblUser);

    // This must run after scrollPaneUser is created, because setTableStyle sets that pane's
    // colours.
    setTableStyle(tblUser, NavMainApplet.vecUserManagement, headerVector);

    tableLayout.add(scrollPaneUser, 10, 10, 990, 990,
                    true, 0, 0, 0, 0, 0);

    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.Y_AXIS));

    buttonPanel.add(Box.createVerticalStrut(3));

    JPanel innerPanel = new JPanel();
    innerPanel.setLayout(new BoxLayout(innerPanel, BoxLayout.X_AXIS));

    innerPanel.add(Box.createHorizontalStrut(80));
    innerPanel.add(btnAdd);
    innerPanel.add(Box.createHorizontalStrut(4));
    innerPanel.add(btnModify);
    innerPanel.add(Box.createHorizontalStrut(4));
    innerPanel.add(btnDelete);
    innerPanel.add(Box.createHorizontalStrut(20));
    innerPanel.add(btnOK);
    innerPanel.add(Box.createHorizontalStrut(4));
    innerPanel.add(btnHelp);
    innerPanel.add(Box.createHorizontalStrut(4));

    btnAdd.setPreferredSize(new Dimension(75, 30));
    btnAdd.setMinimumSize(new Dimension(75, 30));
    btnAdd.setMaximumSize(new Dimension(75, 30));
    btnDelete.setPreferredSize(new Dimension(75, 30));
    btnDelete.setMinimumSize(new Dimension(75, 30));
    btnDelete.setMaximumSize(new Dimension(75, 30));
    // Delete and Modify start disabled until SelectionListener sees a suitable row selected.
    btnDelete.setEnabled(false);
    btnModify.setPreferredSize(new Dimension(75, 30));
    btnModify.setMinimumSize(new Dimension(75, 30));
    btnModify.setMaximumSize(new Dimension(75, 30));
    btnModify.setEnabled(false);
    btnOK.setPreferredSize(new Dimension(75, 30));
    btnOK.setMinimumSize(new Dimension(75, 30));
    btnOK.setMaximumSize(new Dimension(75, 30));
    btnHelp.setPreferredSize(new Dimension(75, 30));
    btnHelp.setMinimumSize(new Dimension(75, 30));
    btnHelp.setMaximumSize(new Dimension(75, 30));

    buttonPanel.add(innerPanel);

    // The listener keeps Modify and Delete enabled only for selections that do not include row 0.
    tblUser.getSelectionModel().addListSelectionListener(new
        SelectionListener());
    btnOK.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnOK_actionPerformed(e);
      }
    });

    btnModify.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnModify_actionPerformed(e);
      }
    });

    btnAdd.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnAdd_actionPerformed(e);
      }
    });

    btnDelete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        btnDelete_actionPerformed(e);
      }
    });

    // Each click creates a new NavHelpNavigator; nothing keeps a reference to it.
    btnHelp.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        NavHelpNavigator help = new NavHelpNavigator();
    }
  }

);

}

/**
 * Only asks for confirmation. The dialog is given this panel, and the actual removal is done by
 * deleteUser through run().
 */
void btnDelete_actionPerformed(ActionEvent e) {
  m_mode = NavAddUserFrame.DELETE_MODE;
  JFrame confirmFrame = new JFrame();
  String strDialogTitle = NAV.getProperty("Navisphere.NAV1099") + "";
  String strWindowTitle = NAV.getProperty("Navisphere.NAV1071");
  String strConfirmMessage = NAV.getProperty("Navisphere.NAV0655");
  String strFrameIconPath = CommonUtility.getBaseFilePath(url,
      "/images/menu/nv_window.gif");
  String strDialogIconPath = CommonUtility.getBaseFilePath(url,
      "/images/general/nv_question.gif");
  NavConfirmDialog confirmDialog = new NavConfirmDialog(confirmFrame, this,
      strWindowTitle, strFrameIconPath, strDialogIconPath, strDialogTitle,
      strConfirmMessage);
  NavMainApplet.desktop.add(confirmDialog);
}

void deleteUser() {

  // Selection mode is SINGLE_INTERVAL_SELECTION, so these indices form one contiguous ascending
  // range.
  int aintSel[] = tblUser.getSelectedRows();
  Vector vecUserInfo = null;
  // Reset here so a failure from an earlier run does not suppress the success dialog.
  m_deleteFailed = false;

  String strPath = null;
  try {
    if (aintSel.length > 0) {
      // The loop walks from the highest index down, so each removal does not shift rows still
      // waiting. Example: with rows 2 and 3 selected, row 3 is removed first and row 2 keeps its
      // index. Going upward, removing row 2 would move the old row 3 to index 2.
      for (int i = aintSel.length - 1; i >= 0; i--) {
        vecUserInfo = (Vector) NavMainApplet.vecUserManagement.elementAt(
            aintSel[i]);
        // The row leaves the shared vector only after the user is deleted from the file. A row
        // whose deletion fails stays in place and the remaining rows are still processed.
        String strUser = ( (NavTableDAO) vecUserInfo.elementAt(0)).
            getDisplayString();
        strPath = CommonUtility.getBaseFilePath(url,
                                                NAV.getProperty(
            "Navisphere.FILE17"));
        if (ParseUserXml.deleteUser(strPath, strUser))
          NavMainApplet.vecUserManagement.removeElementAt(aintSel[i]);
        else
          m_deleteFailed = true;
      }
    }
  }
  catch (Exception e) {
    // An exception stops the loop, leaving later rows unprocessed. It does not set m_deleteFailed,
    // and the table is still refreshed below.
    System.out.println(e.getMessage());
  }
  tblUser.revalidate();
  tblUser.updateUI();
}

void btnAdd_actionPerformed(ActionEvent e) {
  m_mode = NavAddUserFrame.ADD_MODE;
  // Row index -1 marks that no existing row is being edited. The frame receives the shared vector,
  // the table and this panel.
  NavAddUserFrame adduser = new NavAddUserFrame(headerVector,
      NavMainApplet.vecUserManagement, tblUser, NavAddUserFrame.ADD_MODE, -1, this);

}

void btnModify_actionPerformed(ActionEvent e) {
  // getSelectedRow returns the lowest selected index, so with a range selected, the first row of
  // the range is edited.
  int selrow = tblUser.getSelectedRow();
  m_mode = NavAddUserFrame.MODIFY_MODE;
  NavAddUserFrame adduser = new NavAddUserFrame(headerVector,
      NavMainApplet.vecUserManagement, tblUser, NavAddUserFrame.MODIFY_MODE, selrow, this);
}

void btnOK_actionPerformed(ActionEvent e) {
  // Closes the whole management frame. The shared vector keeps its rows for the next opening.
  frame.dispose();
}

/**
 * Only drops the reference. The running thread is not interrupted and simply ends when run()
 * returns.
 */
public void stop() {
  if (runner.isAlive()) {
    try {
      runner = null;
    }
    catch (Exception exception) {}
  }
}

/**
 * Deletes the selected users, shows the success dialog if every deletion succeeded, then calls
 * stop. Any exception also ends in stop.
 */
public void run() {
  String strNeedToWait = "ok";
  int wstat = 0;

  try {
    // The wait cursor is restored right after a one-pass empty loop, so it is back to default
    // before deleteUser begins.
    setCursor(new Cursor(Cursor.WAIT_CURSOR));
    for (; wstat < 1; wstat++) {}
    setCursor(Cursor.getDefaultCursor());

    if (strNeedToWait.equalsIgnoreCase("ok")) {
      deleteUser();
      // The success dialog appears only when every selected user was removed from the file. A
      // partial failure shows no dialog from this method.
      if (!m_deleteFailed)
        showSuccesDialog();
      stop();
    }
    else {
      stop();
    }
  }
  catch (Exception err) {
    stop();
    System.out.println("error in thread is " + err);
  }
}

public void showSuccesDialog() {
  JFrame succesFrame = new JFrame();
  String strWindowTitle = NAV.getProperty("Navisphere.NAV0774");
  String strDialogTitle = "";

  // The title follows m_mode. If no action has been chosen yet, it stays an empty string.
  if (m_mode == NavAddUserFrame.ADD_MODE)
    strDialogTitle = NAV.getProperty("Navisphere.NAV0696");
  else if (m_mode == NavAddUserFrame.MODIFY_MODE)
    strDialogTitle = NAV.getProperty("Navisphere.NAV1227");
  else if (m_mode == NavAddUserFrame.DELETE_MODE)
    strDialogTitle = NAV.getProperty("Navisphere.NAV1226");
  String strFrameIconPath = CommonUtility.getBaseFilePath(url,
      "/images/tree/nv_window.gif");
  String strDialogIconPath = CommonUtility.getBaseFilePath(url,
      "/images/general/nv_confirm.gif");
  NavSuccessErrorDialog succesDialog = new NavSuccessErrorDialog(
      succesFrame, this, strDialogTitle, strFrameIconPath,
      strDialogIconPath, strWindowTitle);
  NavMainApplet.desktop.add(succesDialog);

}

/**
 * Installs NavTableCellRenderer on one column per header, so the table model must have at least
 * headers.size() columns. Header reordering is turned off so column positions keep matching the
 * vector's element order.
 */
public void setTableStyle(NavJTable tabledata, Vector tabledatapass,
                          Vector headers) {
  tabledata.getTableHeader().setFont(new java.awt.Font(NAV.getProperty(
      "Navisphere.FONT1"), Font.PLAIN, 12));
  tabledata.getTableHeader().setReorderingAllowed(false);
  tabledata.setBackground(Color.white);

  this.scrollPaneUser.setBackground(Color.white);
  this.scrollPaneUser.getViewport().setBackground(Color.white);
  tabledata.setShowGrid(false);

  for (int i = 0; i < headers.size(); i++) {
    tabledata.getColumnModel().getColumn(i).setCellRenderer(new
        NavTableCellRenderer());
  }

  tabledata.revalidate();
  tabledata.repaint();
}

class SelectionListener
    implements ListSelectionListener {
  public void valueChanged(ListSelectionEvent e) {
    // getSelectedRow is the lowest selected index, so any selection that includes row 0 disables
    // both buttons. Example: rows 1 to 3 enable them, while rows 0 to 2 disable them.
    if (tblUser.getSelectedRowCount() > 0 && tblUser.getSelectedRow() != 0) {
      btnModify.setEnabled(true);
      btnDelete.setEnabled(true);
    }
    else {
      btnModify.setEnabled(false);
      btnDelete.setEnabled(false);
    }
  }
}
}
