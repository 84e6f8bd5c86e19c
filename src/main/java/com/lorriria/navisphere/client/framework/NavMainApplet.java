/*
 * Boots the applet-based management client and prepares all of its shared data before the user
 * logs in. The constructor loads language resources and registers listeners. `init` is guarded by
 * a JVM-wide static flag; on a first run it copies a font file, creates placeholder files, loads
 * the storage, host, monitor and security trees from XML into static fields, builds the menu bar
 * and a north/center/south layout, and opens either a login window or an installer-details window
 * depending on installer.xml. A later instance that reaches `init` while the flag is still set
 * only shows an error dialog on the shared desktop, and `stop` decides whether the flag is
 * cleared. The applet is also its own drop target, moving a dragged toolbar panel into a
 * free-floating frame at the drop point.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTreeXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;
import com.lorriria.navisphere.client.xml.ParseMenuXML;
import com.lorriria.navisphere.client.xml.TaskbarDataObject;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.FocusEvent;
import java.awt.im.InputContext;
import java.beans.PropertyChangeEvent;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuBar;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 This class is the entry point for the application. It starts the interface class 
 with all the components initialized
 */

public class NavMainApplet extends JApplet implements DropTargetListener {
	// Static Variables To get the Login Mode
	public static String LOGIN_MODE = "";
	public static String synchroni = "";
	public static String remname = "";
	public static String intent = "";
	// Splash Screen
	private NavSplash splash;
	/**
	 * Location of this class file, assigned in init; every data file, image and font path is
	 * resolved from it through CommonUtility.getBaseFilePath, so it stays null until init has run.
	 */
	private URL url = null;
	private java.awt.Color bkgNormal = java.awt.Color.lightGray;
	private java.awt.Color bkgUnderDrag = java.awt.Color.yellow;
	// Static Menubar Initialization
	public static JMenuBar menuBar = null;
	// Panel which contains shortcut ToolBarPanel
	JPanel toolBarPanel = null;
	JComboBox jFileterForComboBox = null;
	// ToolBarPanel Initialize
	public ToolBarPanel tbPanel = null;
	// Panel holding the side bar
	public JPanel SmainPanel = null;
	// Desktop Pane Initiliazaton
	public static NavMDIDesktopPane desktop = null;
	//ScrollPane Initilization
	public static JScrollPane scrollPane = null;

	public static Vector vecUserManagement = new Vector();
	public static NavUserData navuserdata = null;
	public static boolean entry_UserManagement = true;
	
	/**
	 * Root nodes built by NavTreeXML.createTree from the storage (FILE25), host (FILE7), monitor
	 * (FILE18) and security (FILE32) files named in the language properties; being static, each
	 * full init replaces them for every instance.
	 */
	public static NavTreeXmlDAO navTreeStorageDAO = null;
	public static NavTreeXmlDAO navTreeHostDAO = null;
	public static NavTreeXmlDAO navTreeMonitorDAO = null;
	public static NavTreeXmlDAO navTreeSecurityStorageDAO = null;
	
	/**
	 * The storage vector receives one clone per child under the storage root's first child; the
	 * monitor vector is only cleared by this class, and none of the three is filled from the host
	 * or monitor trees here.
	 */
	public static Vector storageVec = new Vector();
	public static Vector monitorVec = new Vector();
	public static Vector hostVec = new Vector();
	
	/**
	 * The storage root is set to a clone whose first child has had its children removed, leaving
	 * only the top levels of the tree; the host and monitor roots are not assigned by this class.
	 */
	public static NavTreeXmlDAO storageRootDAO = null;
	public static NavTreeXmlDAO hostRootDAO = null;
	public static NavTreeXmlDAO monitorRootDAO = null;
	
	/**
	 * Reassigned by each constructor call and used as the background of the toolbar panel, side
	 * panel and bottom bar.
	 */
	public static Color systemBGColor = null;
	public static int updatenow = 1;
	// Bottombar Panel Initiliazaton
	public BottomBarPanel bbPanel = null;
	static JButton btnStorage = new JButton();
	/**
	 * Read once when the applet object is created; only its width feeds the toolbar and bottom bar
	 * sizes.
	 */
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	int screenWidth ;
	int screenHeight ;
	JFrame tbFrame = null ;
	TaskbarDataObject tBar = null ;
	JPanel toolPanel = null ;
	JLabel label = new JLabel();
	public static Hashtable mainHashData = null;
    /**
     * Static, so it is shared by every applet instance in the same JVM: init sets it true after a
     * complete first setup, and stop clears it unless selectMessage says the stopping run only
     * showed the error dialog.
     */
    private static boolean jvmEnabled = false;
    /**
     * Set only by the error-dialog branch of init, so the next stop keeps jvmEnabled set and
     * resets this flag instead.
     */
    private static boolean selectMessage = false;
	public static int windowCounter = 2;
    public String applicationVersion;
    
    /**
     * Filled by getInstallerStatus from the userListId item of installer.xml and passed to the
     * installer-details window.
     */
    private List userDetailList ;
	NAVLanguage NAV = new NAVLanguage();
	CommonUtility cu = new CommonUtility();
	
	/**
	 * NavMainApplet default Constructor
	 */

	public NavMainApplet() {

		// Resources must be loaded before any NAV.getProperty call; a failure here or in jbInit is
		// only printed, so the object is still created.
		try {
			NAV.initResources();
			jbInit();
			// UIManager.getColor is called with the applet itself as the lookup key, and the
			// result is stored in the static field shared by all instances.
			this.systemBGColor = UIManager.getColor(this);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Init is called first to this Applet, initiliazing of all java componnets and Apis is done here.
	 */

	public void init() {
		// The "Version" parameter from the hosting page; null when the page does not supply it.
		applicationVersion = getParameter("Version");
		try {


			// MULTI LANGUAGE SUPPORT
			if (!NAV.getProperty("Navisphere.FONT1").equalsIgnoreCase("Arial")) {
				InputContext inputCon = InputContext.getInstance();
				inputCon.selectInputMethod(java.util.Locale.JAPANESE);
				inputCon.setCompositionEnabled(true);
				inputCon.endComposition();
				
				if (getInputContext().selectInputMethod(new java.util.Locale("Ja", ""))) {

				} else {
					Toolkit.getDefaultToolkit().beep();
				}
			}
			// Full setup runs only when no earlier instance in this JVM has completed init without
			// a matching stop; otherwise the else branch shows an error dialog.
			if (!jvmEnabled) {
                try {
                    
                    // url must be set here because the font path below and folderload both resolve
                    // their paths from it.
                    this.url = this.getClass().getResource( "NavMainApplet.class" );
                    File ff2k = new File( "C:/windows/fonts/arialuni.ttf" ); 
                    File ffnt = new File( "C:/Winnt/Fonts/arialuni.ttf" );// For Windows NT
                    // The source font is resolved relative to the class location; if it cannot be
                    // opened, the catch below skips the whole copy step but init continues.
                    String dname = CommonUtility.getBaseFilePath( url, "/etc/arialuni.ttf" );
                    String os = System.getProperty("os.name").toLowerCase();
                    System.out.println("OS"+os);
                     FileInputStream fontIn = new FileInputStream( dname );
                     try {
                     BufferedInputStream file = null;
                     DataInputStream in = null;
                     file =  new BufferedInputStream( fontIn );
                     in =  new DataInputStream( file );
                     
                    int i =0;
                      
                    // This is installation code
                    if( os.indexOf("windows 9") > -1 || os.indexOf("windows me") > -1 ) { 
                        if( !ff2k.exists() ) {
                            FileOutputStream out = new FileOutputStream( ff2k );
                            BufferedOutputStream bout =
                                new BufferedOutputStream( out );
                            
                            while ( ( i=in.read() ) != -1 )
                                bout.write(i);
                            
                            bout.flush();
                            bout.close();
                            out.flush();
                            out.close();            
                            fontIn.close();  
                        }
                    }   
                    else if ( os.indexOf( "nt" ) > -1 || os.indexOf( "windows 2000" ) > -1 ||  os.indexOf( "windows xp" ) > -1 || os.indexOf( "windows 2003" ) > -1 ) {
                        
                        if ( !ffnt.exists() ) {
                            FileOutputStream out = new FileOutputStream( ffnt );
                            BufferedOutputStream bout =
                                new BufferedOutputStream( out );
                            
                            while( ( i=in.read() ) != -1 ) 
                                bout.write(i);
                            System.out.println("cccccc"+i);
                            bout.flush();
                            bout.close();
                            out.flush();
                            out.close();      
                            fontIn.close();
                            
                        }                        
                    }
                    
                    
                    } finally {
                        // The finally block closes the source stream on every path, including
                        // systems that match neither branch and so copy nothing.
                        fontIn.close();
                    }
                } catch(  Exception e ) {
                    System.out.println("Exception in the reding file"+e);
                    e.printStackTrace();
                }
                
                
                
                // Runs after url is set, because the folder path is derived from it.
                folderload();
			    System.out.println("FOLDER LOAD");
				// Cleared so that this instance's later stop resets jvmEnabled.
				selectMessage = false;
				// end of multi font supports

				LOGIN_MODE = "";
				// Registers the applet as its own drop target, so the DropTargetListener methods
				// below receive drags over it.
				new DropTarget(this, this);
				// Desktop Pane Initiliazaton
				desktop = null;
				// Static Menubar Initialization
				menuBar = null;
				// Panel which contains shortcut ToolBarPanel
				toolBarPanel = null;
				// ToolBarPanel Initialize
				tbPanel = null;
				// Bottombar Panel Initiliazaton
				bbPanel = null;
				//ScrollPane Initilization
				scrollPane = null;
				// The static UI fields are nulled and then recreated, so this run builds a fresh
				// desktop, scroll pane, menu bar and panels instead of reusing those from an
				// earlier init.
				jFileterForComboBox = null;
				jFileterForComboBox = new JComboBox();
				// These vectors are static and would otherwise keep entries from a previous full
				// init.
				this.storageVec.removeAllElements() ;
				this.monitorVec.removeAllElements() ;
				this.monitorVec.removeAllElements() ;
				// Desktop Pane Initiliazaton
				desktop = new NavMDIDesktopPane();
				//ScrollPane Initilization
				scrollPane = new JScrollPane();
				// Panel which contains shortcut ToolBarPanel
				toolBarPanel = new JPanel();
				// ToolBarPanel Initialize
				tbPanel = new ToolBarPanel();
				// Panel holding the side bar
				SmainPanel = new JPanel();
				NavsideBarPanel bar = new NavsideBarPanel();
				// Static Menubar Initialization
				menuBar = new JMenuBar();
				tbFrame = new JFrame();
				// Bottombar Panel Initiliazaton
				bbPanel = new BottomBarPanel();
				// Desktop Pane Initiliazaton
				desktop.removeAll();
				this.validate();
				// The old menu bar is detached until the one parsed from the menu XML is installed
				// below.
				this.setJMenuBar(null);
				
				this.screenWidth = (int)this.screenSize.getWidth();
				
				// Parses the menu XML
				ParseMenuXML parseMenuxml = new ParseMenuXML(this);
				// The parser receives the applet both through its constructor and through this
				// setter, and reads its menu definition from the FILE15 path.
				parseMenuxml.setMainApplet(this);
				url = this.getClass().getResource("NavMainApplet.class");
				parseMenuxml.setXMLFile(CommonUtility.getBaseFilePath(
						url, NAV.getProperty("Navisphere.FILE15")));
                int loop = 0;
				this.mainHashData = new Hashtable();

				// For Storage Tree
				java.io.File treeXMLFile = new java.io.File(CommonUtility
								.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25")));
				
				// To Create a Tree Data from the storage tree XML
				// and it will return Treedao object
				NavTreeXML naviTreeXml = new NavTreeXML(treeXMLFile);

				// parseXml returns the parsed document, which createTree turns into the tree root
				// using "all" and the tag "storeTree".
				NavTreeXmlDAO treeXmlDAO = naviTreeXml
						.createTree(naviTreeXml.parseXml(CommonUtility
										.getBaseFilePath(
												url,
												NAV.getProperty("Navisphere.FILE25"))),
								"all", "storeTree");
				
				this.navTreeStorageDAO = treeXmlDAO ;

				NavTreeXmlDAO cloneDAO = null;
				// Walks a clone of the root's first child and clones each child again into
				// storageVec; for example, a first child with three children adds three entries.
				Enumeration childEnum = ((NavTreeXmlDAO) treeXmlDAO.getFirstChild())
						.makeClone(true).children();

				while (childEnum.hasMoreElements()) {
					cloneDAO = ((NavTreeXmlDAO) childEnum.nextElement()).makeClone(true);
					this.storageVec.addElement(cloneDAO) ;
				}
				
				// A clone of the whole tree with its first child emptied serves as the bare
				// storage root.
				this.storageRootDAO = treeXmlDAO.makeClone(true) ;
				((NavTreeXmlDAO)this.storageRootDAO.getFirstChild()).removeAllChildren() ;

				java.io.File treeXMLFileZLN = new java.io.File(CommonUtility
								.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE7")));

				NavTreeXML naviTreeXmlZLN = new NavTreeXML(treeXMLFileZLN);

				NavTreeXmlDAO treeXmlDAOZLN = naviTreeXmlZLN
						.createTree(naviTreeXmlZLN.parseXml(CommonUtility
										.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE7"))), "all", "hostTree");

				this.navTreeHostDAO = treeXmlDAOZLN ;
				
				// For Monitor Tree
				java.io.File treeXMLFileState = new java.io.File(CommonUtility
						.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE18")));

				NavTreeXML naviTreeXmlState = new NavTreeXML(treeXMLFileState);

				NavTreeXmlDAO treeXmlDAOState = naviTreeXmlState
						.createTree(naviTreeXmlState.parseXml(CommonUtility
										.getBaseFilePath( url, NAV.getProperty("Navisphere.FILE18"))), "all", "monitorTree");

				this.navTreeMonitorDAO = treeXmlDAOState;

				java.io.File treeXMLFileSecurity = new java.io.File(CommonUtility
								.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE32")));
						
				NavTreeXML naviTreeXmlSecurity = new NavTreeXML(treeXMLFileSecurity);

				NavTreeXmlDAO treeXmlDAOSecurity = naviTreeXmlState
							.createTree(naviTreeXmlState.parseXml(CommonUtility
							.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE32"))), "all", "monitorTree");
				this.navTreeSecurityStorageDAO = treeXmlDAOSecurity;
            
				// Only element 0 of the vector returned by createTaskBar is used; an empty vector
				// throws, and the outer catch then abandons the rest of init, so jvmEnabled stays
				// false.
				TaskbarDataObject taskbarData = (TaskbarDataObject) (parseMenuxml.createTaskBar(parseMenuxml.parseXml())).elementAt(0);
				this.menuBar = null;
				this.menuBar = taskbarData.getMenuBar();
				this.menuBar.setBorder(BorderFactory.createEtchedBorder(Color.white, new Color(134, 134, 134)));
				this.setJMenuBar(this.menuBar);
				// The menu bar stays hidden until a login mode is set.
				this.menuBar.setVisible(false);

				if (!LOGIN_MODE.equals("")) {
					this.menuBar.setVisible(true);
				}
				// The applet is sized to the full screen, and the desktop pane lives inside the
				// scroll pane's viewport.
				this.setSize(this.screenSize);
				scrollPane.getViewport().add( desktop );
				this.getContentPane().setLayout(new BorderLayout());
				this.toolBarPanel.setBackground(this.systemBGColor);
				// With a null layout, the label and combo box are placed only by whatever bounds
				// they are given.
				toolBarPanel.setLayout(null);
				toolBarPanel.add(label);

				label.setText(NAV.getProperty("Navisphere.NAV0322"));
				label.setBackground(Color.black);

				this.toolBarPanel.add(this.jFileterForComboBox);

				// The toolbar panel is fixed at 27 pixels high and the toolbar and bottom bar at
				// 33, each as wide as the screen.
				this.toolBarPanel.setSize( screenWidth  , 27);
				this.toolBarPanel.setPreferredSize(new java.awt.Dimension(screenWidth , 27));
				this.toolBarPanel.setMaximumSize(new java.awt.Dimension(screenWidth , 27));

				this.tbPanel.setSize( screenWidth  , 33);
				this.tbPanel.setPreferredSize(new java.awt.Dimension( screenWidth  , 33));
				this.tbPanel.setMaximumSize(new java.awt.Dimension( screenWidth  , 33));

				this.SmainPanel.setSize( 180  , 105 );
				this.SmainPanel.setPreferredSize(new java.awt.Dimension( 180  , 105 ));
				this.SmainPanel.setMaximumSize(new java.awt.Dimension( 180  , 105 ));

				this.SmainPanel.setBackground(this.systemBGColor);
				
				this.bbPanel.setSize( (int)screenSize.getWidth()  , 33);
				this.bbPanel.jLabel1.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.BOLD,12));
				this.bbPanel.setPreferredSize(
						new java.awt.Dimension( screenWidth  , 33));
				this.bbPanel.setMaximumSize(
				new java.awt.Dimension( screenWidth  , 33));
				this.getContentPane().add(this.tbPanel, BorderLayout.NORTH);
				
				SmainPanel.setBackground( this.systemBGColor );
				SmainPanel.setBorder(BorderFactory.createLineBorder(Color.BLACK));

				SmainPanel.setLayout(new BorderLayout());
				SmainPanel.add( bar , BorderLayout.CENTER );

				// The toolbar is hidden while no login mode is set.
				this.tbPanel.setVisible( false );
				
				if (!LOGIN_MODE.equals("")) {
					this.tbPanel.setVisible( true );
					this.SmainPanel.setVisible( true );
				}	
						
				this.getContentPane().add(scrollPane, BorderLayout.CENTER);

				if (!LOGIN_MODE.equals("")) {
					Vector vector = null;
					NavInternalFrame internalFrame = new NavInternalFrame(NAV.getProperty("Navisphere.NAV2078"));
					this.SmainPanel.setVisible( true );
					this.SmainPanel.repaint();
					desktop.add( internalFrame );
				}else {
					// The login window is added hidden, and its background is copied to the
					// content pane, menu bar and applet before deciding which window to show.
					NavLogin login = new NavLogin(this, 0, false);
					this.desktop.add(login);
					login.setRequestFocusEnabled(true);
					login.loginPanel.setRequestFocusEnabled(true);
					login.transferFocus();	
					login.loginPanel.jUseNameTextField.setRequestFocusEnabled(true);
					this.getContentPane().setBackground(login.getBackground());
					this.getJMenuBar().setBackground(login.getBackground());
					this.setBackground(login.getBackground());
					login.setVisible(false);
					boolean isServerError = false;
					// The returned value is the isInstalled flag read from installer.xml: false
					// opens the installer-details window with userDetailList, and true shows the
					// login window.
					isServerError = getInstallerStatus();
					
					if(!isServerError) {
						// The details window gets the applet, the hidden login window and the user
						// details read from installer.xml, and its background then replaces the
						// login colours.
						NavInstallerDetailsFrame installerDetailsFrame = new NavInstallerDetailsFrame( this,  login,  userDetailList);
						desktop.add(installerDetailsFrame);
						installerDetailsFrame.setEnabled(true);
						installerDetailsFrame.setRequestFocusEnabled(true);
						installerDetailsFrame.setResizable(false);
						installerDetailsFrame.transferFocus();
						this.getContentPane().setBackground(installerDetailsFrame.getBackground());
						this.getJMenuBar().setBackground(installerDetailsFrame.getBackground());
						this.setBackground(installerDetailsFrame.getBackground());
						System.out.println("----- ENTERED INTO IF -----"+isServerError);
						System.out.println(" User Details From XML::" + userDetailList);
					}else if(isServerError){
		                login.setVisible(true);    
						System.out.println("----- ENTERED INTO ELSE IF -----"+isServerError);
					}
				}
		                
				this.getContentPane().add(bbPanel, BorderLayout.SOUTH);
				
				// In the logged-out state the bottom bar shows a disabled status label at fixed
				// bounds and a lock icon.
				if (LOGIN_MODE.equals("")) {
					this.bbPanel.jLabel1.setText(NAV.getProperty("Navisphere.NAV0393"));
					this.bbPanel.jLabel1.setEnabled(false);
					this.bbPanel.jLabel1.setBounds(new java.awt.Rectangle(190, 2, 130, 27));
					this.bbPanel.jLabel1.setMinimumSize(new java.awt.Dimension(90, 25));
					this.bbPanel.jLabel1.setPreferredSize(new java.awt.Dimension(90, 25));
					bbPanel.revalidate();
					bbPanel.repaint();
					this.bbPanel.jLabel2.setIcon(new ImageIcon(CommonUtility.getBaseFilePath(
										url, "images/login/nv_lockLogin.gif")));
					this.bbPanel.setBackground(this.systemBGColor);
				}
				// Set only when every step above completed without an exception, so a failed setup
				// can be retried by the next init.
				jvmEnabled = true;
			} else {
                
                // This branch runs when another instance in the JVM already completed init: it
                // shows an error dialog on the shared static desktop created by that earlier run.
                url =this.getClass().getResource( "NavMainApplet.class" );
                JFrame parent = new JFrame();
                String message = NAV.getProperty( "Navisphere.NAV0608" );
                String title = NAV.getProperty( "Navisphere.NAV1679" );
                String icon = CommonUtility.getBaseFilePath( this.url, "/images/tree/nv_window.gif" );
                String error = CommonUtility.getBaseFilePath( this.url, "/images/general/nv_stop.gif" );
                NavSuccessErrorDialog dlg = new NavSuccessErrorDialog( parent, null ,  title , icon , error  ,  message , true );
                desktop.add( dlg );
                jvmEnabled = true;
				// Marks the dialog case so the next stop leaves jvmEnabled set.
				selectMessage = true;
			}
		} catch (Exception ex) {
			// Any failure is only printed; init then returns with whatever components were already
			// built.
			ex.printStackTrace();
		}

	}
	public void start(){
       
    }

	/**
	 * Both flags are static, so the next stop in the JVM, whichever instance it belongs to, uses
	 * them. For example, if A completes init and B shows the dialog, B's stop only clears
	 * selectMessage and A's later stop clears jvmEnabled.
	 */
	public void stop(){
		if(!selectMessage)
			jvmEnabled = false;
		selectMessage = false;
    } 
	
	public void destroy(){
		// Only requests garbage collection; no static state is reset here.
		System.gc();
		
	}
	/**
	 * Called when a drag enters the applet; the drag is accepted only when isValidDragDrop
	 * approves its action and data flavors.
	 */
	public void dragEnter(DropTargetDragEvent e) 
    {

      // The Task Self-bar should not accept extrenal drags, so
      // we see if it's our draggable label.  If so, accept the drag.
      if (isValidDragDrop(e.getDropAction(), e.getCurrentDataFlavors()))
      {
        e.acceptDrag(DnDConstants.ACTION_COPY_OR_MOVE);
      }
      else
      {
        e.rejectDrag();
      }
    }

    /**
     * dragExit, a part of the DropTargetListener interface, is called
     * when a drag operation is no longer lingering within our component.
     **/
    public void dragExit(DropTargetEvent e)
    {
    }

    /**
     * dragOver, a part of the DropTargetListener interface,
     * is called when a drag operation is ongoing.
     */
    public void dragOver(DropTargetDragEvent e)
    {
    }

    /**
     * drop, a part of the DropTargetListener interface,
     * is called when a drag operation is complete and
     * the drop should take place.
     */
    public void drop(DropTargetDropEvent event) 
    {
      // The dropped tool bar panel is shown in its own frame
      // at the drop location.

      // Verify that we can drop this object onto this container
      if (isValidDragDrop(event.getDropAction(), event.getCurrentDataFlavors()))
      {
        // The drop is accepted with whatever action the source proposed, which isValidDragDrop has
        // confirmed includes copy or move.
        event.acceptDrop(event.getDropAction());

        try
        {
          // Get the panel being dragged
          ToolBarPanel draggedFavoritePanel = (ToolBarPanel) event.getTransferable().getTransferData(NavFlavor.draggableLabelFlavor);

          // A null payload fails this test, so no frame is created but the drop is still marked
          // complete.
          if (draggedFavoritePanel instanceof JComponent)
          {
            // Find out where the drop is
            Point p = event.getLocation();

			// Each successful drop creates a new frame and drops the reference to the previous
			// one.
			tbFrame = null ;
			tbFrame = new JFrame();
			// The exit listener receives the applet's toolbar panel.
			tbFrame.addWindowListener(new ExitListener(tbPanel));
			
			tbFrame.getContentPane().add( (JComponent)draggedFavoritePanel );
			ImageIcon ic=new ImageIcon((CommonUtility.getBaseFilePath(this.url, "/images/menu/bb.gif")));
			tbFrame.setIconImage(ic.getImage());
			// The frame is placed at the drop point reported by the event, and the applet's own
			// toolbar is hidden once the panel is shown there.
			tbFrame.setLocation( p );
			tbFrame.setResizable(true);
			tbFrame.setVisible(true);
			tbPanel.setVisible(false);
          }

          // Must do drop complete to free up resources.
     	 event.dropComplete(true);
          
        } 
        catch (Exception e)
        {
          System.err.println(e);
          e.printStackTrace();
          // Reports failure to the drag source after the exception has been printed.
          event.dropComplete(false);
        }
      }
      else
      {
        // Drops with an unsupported action or flavor are refused outright.
        event.rejectDrop();
      }
    }

    /**
     * dropActionChanged, a part of the DropTargetListener interface,
     * is called when a drag operation is ongoing and the user changes
     * the drop action.
     */
    public void dropActionChanged(DropTargetDragEvent e) 
    {
    }

    /**
     * A utility method that checks the drop action
     * and the valid data flavor, and returns true if this is a
     * valid drop, false otherwise.
     */
    private boolean isValidDragDrop(int dropAction, DataFlavor [] dataFlavors)
    {
      // Only copy or move actions are accepted
      if ((dropAction & DnDConstants.ACTION_COPY_OR_MOVE) == 0)
      {
        return false;
      }

      // Accept any serialized Java object flavor
      for (int i = 0; i < dataFlavors.length; i++)
      {
        // Any flavor whose MIME type is application/x-java-serialized-object is enough, whatever
        // its representation class; the first match returns true.
        if (dataFlavors[i].getPrimaryType().equals("application") && 
        dataFlavors[i].getSubType().equals("x-java-serialized-object"))
        {
          return true;
        }
      }

      return false;
    }
    
    /**
     * Creates 18 empty files in the folder named by the FILE31 property; the sizes in their names
     * do not affect content, since nothing is written to them.
     */
    private void folderload()
    {
		 String dest =  CommonUtility.getBaseFilePath( this.url, NAV.getProperty("Navisphere.FILE31"));
	     // All paths are built from the same base directory resolved from url, which init must
	     // have set first.
	     String name = dest + "/1MB.txt"; 
	     String name1 = dest + "/1MB-0.txt";
	     String name2 = dest + "/1MB-1.txt";
	     String name3 = dest + "/1MB-2.txt";
	     String name4 = dest + "/1MB-3.txt";
	     String name5 = dest + "/1MB-4.txt";
	     String name6 = dest + "/1MB-5.txt";
	     String name7 = dest + "/1MB-6.txt";
	     String name8 = dest + "/1MB-7.txt";
	     String name9 = dest + "/1MB-8.txt";
	     String name10 = dest + "/1MB-9.txt";
	     String name11 = dest + "/1KB.txt";
	     String name12 = dest + "/4KB.txt";
	     String name13 = dest + "/16KB.txt";
	     String name14 = dest + "/64KB.txt";
	     String name15 = dest + "/256KB.txt";
	     String name16 = dest + "/256B.txt";
	     String name17 = dest + "/512B.txt";
	     System.out.println(name3);
	     File f = new File(name);
	     File f1 = new File(name1);
	     File f2 = new File(name2);
	     File f3 = new File(name3);
	     File f4 = new File(name4);
	     File f5 = new File(name5);
	     File f6 = new File(name6);
	     File f7 = new File(name7);
	     File f8 = new File(name8);
	     File f9 = new File(name9);
	     File f10 = new File(name10);
	     File f11 = new File(name11);
	     File f12 = new File(name12);
	     File f13 = new File(name13);
	     File f14 = new File(name14);
	     File f15 = new File(name15);
	     File f16 = new File(name16);
	     File f17 = new File(name17);  
	     System.out.println("IM FROM DEST FOLDER");
	     try
	     {
	     // createNewFile creates an empty file only when none exists, so existing files are kept
	     // as they are. The first IOException skips every file after it.
	     f.createNewFile();
	     f1.createNewFile();
	     f2.createNewFile();
	     f3.createNewFile();
	     f4.createNewFile();
	     f5.createNewFile();
	     f6.createNewFile();
	     f7.createNewFile();
	     f8.createNewFile();
	     f9.createNewFile();
	     f10.createNewFile();
	     f11.createNewFile();
	     f12.createNewFile();
	     f13.createNewFile();
	     f14.createNewFile();
	     f15.createNewFile();
	     f16.createNewFile();
	     f17.createNewFile();
	     }
	     catch(IOException ex)
	     {
	    	 ex.printStackTrace();
	     System.out.println("EXCEPIOTN INININININININININININII");
	     }
	    
    }
    
    /**
     * Reads installer.xml and returns the isInstalled flag of the item whose storageId is "ins".
     * As a side effect, it sets userDetailList from the item whose storageId is "userListId".
     */
    private boolean getInstallerStatus()
    {
        
        NamedNodeMap namedNodeMap =null;
        Document doc =null;
        boolean isInstalled =false;
        String a="";
        String b ="";
        
        try {
            
            URL url =this.getClass().getResource( "NavMainApplet.class" );
            
            /*
             * Obtain the XML file path
             */
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // Comments are dropped, CDATA is merged into text and validation is off; none of this
            // changes the attribute lookups below.
            factory.setIgnoringComments( true );
            factory.setCoalescing( true );
            factory.setIgnoringElementContentWhitespace( true );
            factory.setValidating( false);
            try {
                // Keep external entities out of the parsed file
                factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
                factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            } catch (ParserConfigurationException pce) {
                pce.printStackTrace();
            }
            
            
            DocumentBuilder builder = factory.newDocumentBuilder();
            // The file path is resolved relative to the class location; a missing or malformed
            // file ends in the catch, and the method then returns false.
            doc = builder.parse( new File(CommonUtility.getBaseFilePath(url,"/xmlbackup/Installer/installer.xml")));
            NodeList l_nodeList = doc.getElementsByTagName( "item" );
            NodeList l_nodeList1 =doc.getElementsByTagName( "navisphere" );   
            System.out.println("Is Server l_nodeList.getLength():::-------->"+l_nodeList.getLength());
            // Every item element is visited in document order, so when several items share a
            // storageId the last one sets the result.
            for( int i =0; i < l_nodeList.getLength(); i++)
            {
                
                Node l_node =l_nodeList.item( i );
                
                if( l_node !=null)
                {
                    namedNodeMap =l_node.getAttributes();
                    Node id =namedNodeMap.getNamedItem( "id" );
                    Node l_nodestorageId =namedNodeMap.getNamedItem( "storageId" );
                    // An item without a storageId attribute throws here; the catch stops the scan
                    // and returns the value found so far.
                    if( l_nodestorageId.getNodeValue().equalsIgnoreCase( "ins" ) )
                    {
                        
                        Node issincludedId =namedNodeMap.getNamedItem( "isInstalled" );
                        // The flag is taken from the attribute node's toString text rather than
                        // getNodeValue: text after the first "=" is kept starting two characters
                        // further on, and then everything from the last "@" onward is cut off when
                        // an "@" is present.
                        String s = issincludedId.toString();
                        if(s.indexOf("=") != -1)
                        {
                            s =s.substring( s.indexOf("=")+2 , s.length());
                        }
                        
                        if(s.lastIndexOf("@") != -1)
                        {
                            s =s.substring( 0 , s.lastIndexOf("@") );
                            System.out.println("********getInstallerStatus()**********"+" "+s+"##########3"+namedNodeMap.getNamedItem( "isInstalled" ).toString());
                        }
                        
                        // The comparison with "true" is case-sensitive, unlike the ignore-case
                        // check applied to isServerError below.
                        if(s.equals( "true" ))
                        {
                            isInstalled =true;
                        }
                        else 
                        {                       
                            isInstalled =false;
                        }
                        
                        
                    }
                    
                    
                    // The same storageId is checked a second time, so an "ins" item can never also
                    // match "userListId".
                    Node l_nodestorageIdIsServer =namedNodeMap.getNamedItem( "storageId" );
                    System.out.println("TOPPPPPPPPPPPPPPPPPP::"+l_nodestorageIdIsServer.getNodeValue());
                    
                    if( l_nodestorageIdIsServer.getNodeValue().equalsIgnoreCase( "userListId" ) )
                    {
                        Node isServerNodeId =namedNodeMap.getNamedItem( "isServerError" );
                        String isServerNodeIdValue = isServerNodeId.getNodeValue();
                        System.out.println("Is Server  ValueValue:::@@@@@@---------::"+isServerNodeIdValue+"---");
                        // When isServerError is "true", ignoring case, ten attributes are
                        // collected in a fixed order: first name, last name, company, dept, email,
                        // phone, source, audience, role and reason. A missing one throws and
                        // leaves the list partly filled.
                        if(isServerNodeIdValue.equalsIgnoreCase( "true" ))
                        {
                            userDetailList =new ArrayList();
                            
                            Node l_node1 =namedNodeMap.getNamedItem("firstName");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("lastName");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("company");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("dept");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("email");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("phone");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("source");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("audience");
                            userDetailList.add( l_node1.getNodeValue() );
                            l_node1 =namedNodeMap.getNamedItem("role");
                            userDetailList.add( l_node1.getNodeValue() );                
                            l_node1 =namedNodeMap.getNamedItem("reason");
                            userDetailList.add( l_node1.getNodeValue() );
                            System.out.println("List Value After Adding :::"+userDetailList);
                        }
                        else
                        {
                            // Any other isServerError value clears the list, so the details window
                            // receives null.
                            userDetailList =null;
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        
        // Returns false when parsing fails before an "ins" item is reached.
        return isInstalled;
    }
    
	/**
	 * Called from the constructor; it routes property changes and focus loss to the two handler
	 * methods below, which currently do nothing.
	 */
	private void jbInit() throws Exception {
                this.addPropertyChangeListener(new java.beans.PropertyChangeListener() {
                    public void propertyChange(PropertyChangeEvent e) {
                        this_propertyChange(e);
                    }
                });
		this.addFocusListener(new java.awt.event.FocusAdapter() {
            
                    public void focusLost(FocusEvent e) {
                    this_focusLost(e);
                    }
                });
    }

	void this_propertyChange(PropertyChangeEvent e) {

    }

    void this_focusLost(FocusEvent e) {

    }
}
