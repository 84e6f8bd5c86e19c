/*
 * Builds the last page of a storage allocation wizard and applies the allocation it reports. The
 * constructor lays out panelStart, which reads the selections left in the static tables and combo
 * boxes of NavSelectServerPanel, NavSelectStorageSystemPanel, NavSelectRaidGrpPanel and
 * NavLunsAllocatePanel. panelStart queues message lines in resultMsgVector, and getDocument
 * renders them into a styled text pane. updateTree and addStorageGroupToTree add LUN, storage
 * group and host nodes to the storage tree model of the first NavInternalFrame on the desktop, and
 * mirror each node into the tree XML file named by the Navisphere.FILE25 property: they parse the
 * file, edit the DOM and write it back through CommonUtility.updateXML. The fields rootDAO,
 * storageGroupID and disknum carry state between these calls, so updateTree, getDataFromTreeXml or
 * addToTree must set rootDAO before addStorageGroupToTree or any of its helpers read it.
 */
package com.lorriria.navisphere.client.framework;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavDropDownDAO;
import com.lorriria.navisphere.client.customUI.NavTree;
import com.lorriria.navisphere.client.framework.popup.NavUpdateSGXml;
import com.lorriria.navisphere.client.xml.DropDownXML;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.Color;
import java.awt.Font;
import java.io.File;
import java.net.URL;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JInternalFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.text.BadLocationException;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;
import javax.swing.tree.DefaultTreeModel;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A JPanel that places its single content panel with Layouter and keeps the wizard's result state
 * in instance fields, so one instance must serve the whole result step.
 */
public class NavResultStorageAllocationPage extends JPanel {
	
	/**
	 * Resource lookup for fonts, labels and file names; the constructor calls initResources on it
	 * before any getProperty call.
	 */
	NAVLanguage NAV= new NAVLanguage();

	protected Font font;
	protected TitledBorder titleBorder;
	protected JButton btnBack,btnNext,btnFinish,btnCancel;
	protected URL url;
	protected String strText,selectType;
	protected Icon imgIcon;
	protected NavTreeXmlDAO selectedLun_DAO;
	protected Font fontTlBorder;
	protected String flagExpandType;
	protected JScrollPane scrollLun;
	/**
	 * Index into lunIdAvailbleVec where getLunIds starts taking LUN ids. beforePopulateTree sets
	 * it to the position of the selected RAID type in the drop-down list; it is 0 until then.
	 */
	protected int disknum = 0;
	/**
	 * Object id of the storage group that addToTree and addHostToTree look up under rootDAO. It is
	 * set by daoStorageGroup, overwritten with an existing group's id when a group of the same
	 * name is found, or taken from hostinSGGrp.
	 */
	protected String storageGroupID ="";
	/**
	 * Storage system root node. updateTree, getDataFromTreeXml and addToTree reassign it from the
	 * selected storage row, and every tree and file lookup in this class starts from it.
	 */
	NavTreeXmlDAO rootDAO = null;
	/**
	 * This instance's list of available LUN ids, which setLunIdComboBoxData rebuilds on each call.
	 * It is distinct from the static NavLunsAllocatePanel.lunIdAvailbleVec that panelStart and
	 * addToTree read.
	 */
	Vector lunIdAvailbleVec=null,lunIdDropDownLunVec=null;
	DocumentBuilder m_docBuilder = null;
	private NodeList m_nodeList;
	/**
	 * DiskSize attribute of the last tree XML item that getDataFromTreeXml matched; it stays empty
	 * when nothing matched.
	 */
	public String m_sDiskSize = "";
	/**
	 * Object id of the storage group in which isHostAlreadyinSG last found the host; it stays null
	 * when no group lists the host.
	 */
	public String hostinSGGrp = null;
	private Document m_document = null;
	
	protected StringBuffer Strbuff = null;
	/**
	 * panelStart replaces this pane with the one createTextPane builds, so the styles and the
	 * document always belong to the replacement.
	 */
	public JTextPane resultPane = new JTextPane();
    /**
     * Document of the current resultPane. panelStart sets it before getDocument appends to it.
     */
    javax.swing.text.Document doc;
	/**
	 * Message lines for the result pane. A line containing the NOIMAGE marker is drawn without the
	 * tick icon. panelStart appends to it without clearing, so a second call repeats every
	 * message.
	 */
	Vector resultMsgVector=new Vector();
	
	
	
	/**
	 * The order matters: resources are initialised before the fonts read their family from them,
	 * and url is set before getPanels, because panelStart and initStylesForTextPane resolve image
	 * paths against it.
	 */
	public NavResultStorageAllocationPage() {
		super();
		NAV.initResources();
		font = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,13);
		fontTlBorder = new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11);
		// Location of this class file; CommonUtility.getBaseFilePath resolves every image and XML
		// path of this class relative to it.
		url = this.getClass().getResource("NavResultStorageAllocationPage.class");
		getPanels();
	}

	/**
	 * Puts the panel from panelStart into this panel through Layouter, so all the selection
	 * reading and message building happens during construction.
	 */
	public void getPanels() {
		JPanel mainPanel = new JPanel();
		Layouter lay = new Layouter( this );
		lay.add(panelStart(),5,5,995,999,true,0,0,0,0,0); 
	}

	/**
	 * Reads the wizard selections, builds the result messages and lays out the page. Each read of
	 * a table value needs a selected row in the corresponding static table; with no selection
	 * getSelectedRow gives -1 and the getValueAt call fails before any message is queued.
	 */
	public JPanel panelStart() {
    	JPanel panel = new JPanel();
    	JPanel pnlIconSelect = new JPanel();
    	JPanel panel2 = new JPanel();
    	JLabel iconLUN= new JLabel();
    	JPanel panelTitledBorder = new JPanel();
    	JTextPane txtDescription = new JTextPane();
    	JLabel seperatorlbl = new JLabel();
    	JButton PrintButton = new JButton();
    	JLabel txtname = new JLabel();
    	
    	 Strbuff = new StringBuffer();
	     String servername ="";
		//get the selected host
    	if(NavSelectServerPanel.rbtBtn1.isSelected()){
	        int rowCount = NavSelectServerPanel.tblInstalledSoftware.getSelectedRow();
	         String serverrow =NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 1).toString();
	        if(serverrow != null){
	        	servername =	serverrow+"";
	        }else{
	        	servername ="";
	        }         
    	}
		 //get alloctate selected disk details
	         int storageRow=NavSelectStorageSystemPanel.tblInstalledSoftware.getSelectedRow();
	         String strTmp1=NavSelectStorageSystemPanel.tblInstalledSoftware.getValueAt(storageRow, 0).toString();
		            //get raid group selected value 
         int rowraidgrpselected = NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
	         String strtraidgrouppageshow = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(rowraidgrpselected, 0).toString();
     
          //get lun capacity unit cmbVal which need to get in lun capacity combo box    
         String strtlunpageshowcmb=NavLunsAllocatePanel.cmbcap.getSelectedItem().toString();
      
		          //get raidtype unit strlunCapacityRaidType which need to get in lun capacity combo box
         String strlunCapacityRaidType = NavLunsAllocatePanel.cmbraidtype.getSelectedItem().toString();
         
          if(NavSelectServerPanel.rbtBtn1.isSelected()){
			 
 
          }
         
          // Holds no NOIMAGE marker, so getDocument puts a tick icon before it.
          resultMsgVector.add("  The Storage allocation is being processed \n\n");
          
          
          
          //based on lun number we creating below model for result  
         int num=Integer.parseInt(NavLunsAllocatePanel.cmblunno.getSelectedItem().toString());
         // i counts the LUN messages and becomes the bound count in the summary line.
         int i=0;
         int count=0;
         int valuelun=0;   
         // One message per requested LUN. The static vector needs at least num entries, or
         // elementAt throws. With num 3 the loop adds three LUN lines and leaves i at 3.
         for(int loopval=0;loopval < num;loopval++){
	        // The first free ids offered on the LUN page, as getLunIds binds them. addToTree uses
	        // the same ids, so these labels match the LUN_ ids added to the tree.
	        valuelun=Integer.parseInt(((NavDropDownDAO)NavLunsAllocatePanel.lunIdAvailbleVec.elementAt(loopval)).getId().trim());
	        resultMsgVector.add("    LUN \" LUN"+valuelun+" \" was bounded sucessfully \n\n");
	        i++;
         }
         
         
         // Both numbers in the summary are i, so with 3 LUNs requested it reads "3 Out of 3".
         resultMsgVector.add(" "+i+" Out of "+i+" LUN(s) were Bound.\n\n");  
         
         
         
         // Only when a server is selected. Each wrapped message is split in two, and the second
         // part carries NOIMAGE so that it continues the previous line without another icon.
         if(NavSelectServerPanel.rbtBtn1.isSelected()){
        	
    		 
    		   resultMsgVector.add(" Storage group SG_"+servername+" was created for\n");
               resultMsgVector.add(" NOIMAGEserver "+servername+". \n\n");
      
              resultMsgVector.add(" server "+servername+" was successfully added to\n");
              resultMsgVector.add(" NOIMAGEStorage group SG_"+servername+".\n\n");
              // count equals the number of LUNs requested, since i was incremented once per loop
              // pass.
              count=i;
              
                resultMsgVector.add(" "+count+"  LUN(s) were successfully added to storage group\n");
                resultMsgVector.add(" NOIMAGESG_"+servername+".\n\n");
             
                // Counts down from count to 1, so with 3 LUNs the lines name the third, second and
                // first bound LUN.
                for(int k=count;k>0;k--){
                resultMsgVector.add("    LUN"+((NavDropDownDAO)NavLunsAllocatePanel.lunIdAvailbleVec.elementAt(k-1)).getId().trim()+"   was successfully added to the stoage group\n");
                 resultMsgVector.add("    NOIMAGESG_"+servername+".\n\n");
                 
                }
				
			    
                // Final line, drawn with a tick icon because it holds no NOIMAGE marker.
                resultMsgVector.add("   Server "+servername+" will have access to the selected LUN(s). \n\n");
        }

          // icon value
	    imgIcon = new ImageIcon(CommonUtility.getBaseFilePath(url, "images/metalun/nv_luns.gif"));
		iconLUN.setIcon(imgIcon);
		pnlIconSelect.add(iconLUN);
		
		
		
		  //panel for title border 
		JPanel pnlTitleLabel = new JPanel();
		
		titleBorder = new TitledBorder(new EtchedBorder(),NAV.getProperty("Navisphere.NAV2328"),TitledBorder.DEFAULT_JUSTIFICATION,TitledBorder.DEFAULT_JUSTIFICATION,fontTlBorder);
		
		JLabel lblNavServer = new JLabel();
			
		    // The same property text is set on lblvaluelun further down, and that label is the one
		    // placed in the layout.
		    strText = NAV.getProperty("Navisphere.NAV2513");
			lblNavServer.setText(strText);
			lblNavServer.setFont(new Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
			pnlTitleLabel.add(lblNavServer);
		
		
		// A one-pixel dark top border on an otherwise empty label draws the horizontal separator
		// below the heading.
		seperatorlbl.setBorder(BorderFactory.createMatteBorder(1,0,0,0,Color.darkGray));
		
		
		
		    pnlTitleLabel.setFont(font);
		    PrintButton.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
		    PrintButton.setText(NAV.getProperty("Navisphere.NAV2512"));
		    // Alt+S activates the button.
		    PrintButton.setMnemonic('S');
		txtname.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),Font.PLAIN,11));
		txtname.setText(NAV.getProperty("Navisphere.NAV2514"));
		
		
		
		//lun Value
		 JLabel lblvaluelun = new JLabel();
			
			lblvaluelun.setText(NAV.getProperty("Navisphere.NAV2513"));
		
		// createTextPane registers the regular and icon styles, doc is taken from that same pane,
		// and only then does getDocument write, because getDocument looks styles up by name on
		// resultPane and writes through doc.
		resultPane = createTextPane(); 
	    doc =  resultPane.getDocument();
	    getDocument();
	   
        scrollLun = new JScrollPane( resultPane,
                JScrollPane.VERTICAL_SCROLLBAR_ALWAYS, JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);

		// This second scroll pane, with default scrollbar policies, is the one added to the
		// layout; resultPane is placed in its viewport below.
		scrollLun = new JScrollPane();
		scrollLun.getViewport().setOpaque(true);
		// A transparent, read-only pane lets the opaque viewport background show and stops the
		// messages from being edited.
		resultPane.setOpaque(false);
		resultPane.setEditable(false);
		scrollLun.getViewport().add(resultPane);
		
		// Places the heading label, the separator, the scrolling messages, the second label and
		// the button from top to bottom.
		Layouter lay=new Layouter(panel);
		lay.add(lblvaluelun, 5,5,999,40,true,0,0,0,0,0); 
		lay.add(seperatorlbl, 5,45,999,60,true,0,0,0,0,0); 
		lay.add(scrollLun, 5,80,980,720,true,0,0,0,0,0); 
		lay.add(txtname, 5,730,500,870,true,0,0,0,0,0); 
		lay.add(PrintButton, 760,770,980,845,true,0,0,0,0,0); 
		
		return panel;
	}
	
	/**
	 * Returns a new pane that already carries the styles getDocument uses.
	 */
	private JTextPane createTextPane() {                             
        JTextPane tp = new JTextPane();                              
        // set up the style document                                 
        initStylesForTextPane(tp);                                   
        javax.swing.text.Document doc = tp.getDocument();                    
      
       
        
        return tp;                                                   
    }
	/**
	 * Adds three named styles derived from the default style: regular for text, icon for the tick
	 * image and bold. All are looked up later by these names.
	 */
	protected void initStylesForTextPane(JTextPane tp) {                               

        Style def = StyleContext.getDefaultStyleContext().getStyle(StyleContext.DEFAULT_STYLE);

       
        Style regular = tp.addStyle("regular", def);                 
        StyleConstants.setFontFamily(regular, "SansSerif");              

       
        // A character inserted with this style is drawn by the pane as the tick image instead of
        // the character, which is how getDocument places icons.
        Style s = tp.addStyle("icon", def);                          
        StyleConstants.setFontFamily(s, "SansSerif");              
        StyleConstants.setAlignment(s, StyleConstants.ALIGN_LEFT);     
        StyleConstants.setIcon(s, new ImageIcon( CommonUtility.getBaseFilePath(url, "images/menu/nv_tick_green.gif")));          
        Style bold = tp.addStyle("bold", def);                                
        StyleConstants.setFontFamily(bold, "SansSerif");              
        StyleConstants.setBold(bold, true);   
        
        // Light gray foreground and background on the icon style keep the placeholder character's
        // colours muted behind the image.
        StyleConstants.setBackground(s,Color.LIGHT_GRAY);
        StyleConstants.setForeground(s,Color.LIGHT_GRAY);
        
        
        
    }          
	
/**
 * Appends every queued message to doc in order, always at doc.getLength(), so the text keeps the
 * order of resultMsgVector. A BadLocationException stops the loop silently, leaving the lines
 * written so far.
 */
public void getDocument()
{
	
	 Vector a=new Vector();
	 Vector resultMsgVector1=resultMsgVector;
	try{
		for(int i=0;i<resultMsgVector1.size();i++){
			String strTemp=resultMsgVector1.elementAt(i).toString();
			// lines marked NOIMAGE are written without the tick icon
			if (strTemp.indexOf("NOIMAGE")!= -1){
				// Every NOIMAGE occurrence becomes a space and the line is written in the regular
				// style without an icon.
				doc.insertString(doc.getLength(),strTemp.replace("NOIMAGE"," "),resultPane.getStyle("regular"));
			}
			else{
				// One placeholder character in the icon style shows the tick image, then the
				// message follows in the regular style.
				doc.insertString(doc.getLength(),"I",resultPane.getStyle("icon"));
				doc.insertString(doc.getLength(),resultMsgVector1.elementAt(i).toString(),resultPane.getStyle("regular"));
			}
			
		}
		
	
	}
	catch(BadLocationException ble)
	{}
}

	/**
	 * Updates the tree according to the details specified in the Luns screen.
	 */
	
public void updateTree(){
    	// Adds the LUNs chosen on the LUN page to the first internal frame's storage tree, then
    	// has beforePopulateTree record them through CommonUtility.addNewLuns. Row 0 of the
    	// storage table selects one fixed root id and every other row the other; rootDAO keeps
    	// that choice for the later methods.
    	Object root = null;
    	Vector  lunDetails = new Vector();
    	NavTreeXmlDAO resultDAO;
    	//get selected disk id 
        int storageRow=NavSelectStorageSystemPanel.tblInstalledSoftware.getSelectedRow();
    	System.out.println("storage row - " + storageRow);
    	//find the root DAO 
    	if(storageRow ==0){
    		rootDAO =CommonUtility.getObjectById("F3");//getting rootDao
    	}else{
    		rootDAO =CommonUtility.getObjectById("F4");//getting rootDao
    	}
    	
    	
    	//get selected rg id
    	int rowraid = NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
    	// The raid group id comes from column 0 of the selected raid group row and is trimmed
    	// wherever it is used.
    	String rgId = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(rowraid, 0).toString();
    	//lun position 
    	int lunPosId = 0;
    	NavTreeXmlDAO lunIdPostDao = null;
    	//get internal frame details 
    	JInternalFrame[] intFrames = CommonUtility.getInternalFrame((NavMainApplet.desktop.getAllFrames()),"com.lorriria.navisphere.client.framework.NavInternalFrame");
    	// With no internal frame open, nothing is added and nothing is repainted.
    	if (intFrames != null) {
    		((NavInternalFrame)intFrames[0]).nttp.storageTree.filterDAO(rootDAO,rgId.trim());
    		//get DAO 
    		resultDAO = ((NavInternalFrame)intFrames[0]).nttp.storageTree.getResultDAO();
    		System.out.println("the result DAO value is  LLLLLLLLLLL  "+resultDAO);
    		// An empty drive type here makes beforePopulateTree use its default type instead.
    		String rawType = resultDAO != null ? resultDAO.getDriveType() : "";
    		// With no result node, the LUNs are not added, but the frames are still repainted
    		// below.
    		if (resultDAO != null) {
	    	    //get lun ids
	    	    String[] lunids = getLunIds();
	    	    for(int i = 0 ; i<lunids.length;i++){
	    	    }
    		NavDropDownDAO dropDownDAORaidType = null;
    		NavDropDownDAO dropDownDAORaidTypes= null; 
    		//get lun capacity "type"=0 -- Raid Types
			DropDownXML dropDownLunCapacity = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE20")));
			
			// Picks the RAID type entry from the type "0" drop-down list. An entry whose id equals
			// the selected text, ignoring case, picks itself; when "RAID 1/0" is selected, every
			// other entry picks index 2. Without a break, the last writer wins. When nothing
			// matches and "RAID 1/0" is not selected, the result stays null and the getId call in
			// the addLunsToTree line throws.
			Vector vecRaidType = dropDownLunCapacity.getDropDown("0");
			for (int i = 0; i < vecRaidType.size(); i++) {
				dropDownDAORaidType = (NavDropDownDAO)vecRaidType.elementAt(i);
				//get alloctate selected
				Object str1 =NavLunsAllocatePanel.cmbraidtype.getSelectedItem();
					if(dropDownDAORaidType.getId().trim().equalsIgnoreCase((String)NavLunsAllocatePanel.cmbraidtype.getSelectedItem())){
					dropDownDAORaidTypes =(NavDropDownDAO)vecRaidType.elementAt(i);	
				}else if(NavLunsAllocatePanel.cmbraidtype.getSelectedItem().toString().trim().equalsIgnoreCase("RAID 1/0")){
					dropDownDAORaidTypes =(NavDropDownDAO)vecRaidType.elementAt(2);
				}
			 }
					//find user choice whether lun will be added to SPA01 or SPB01
					int bcheck = 0;
					String strFrom = "";
					rowraid = NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
					String rgIdNew = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(rowraid, 0).toString();
					 // The owning SP follows the raid group number: even goes to SPB01 and odd to
					 // SPA01, so group 4 gives SPB01 and group 7 gives SPA01. A non-numeric id
					 // makes parseInt throw.
					 if(Integer.parseInt(rgIdNew.trim()) % 2==0){
			        	bcheck = 0;
			        	strFrom = "SPB01";		        	
					}
			        else{
			        	bcheck = 0;
			        	strFrom ="SPA01";	
			        }
					
    		((NavInternalFrame)intFrames[0]).nttp.storageTree.addLunsToTree(resultDAO,dropDownDAORaidTypes.getId(),rgId.trim(),lunids,strFrom,dropDownDAORaidTypes.getImageURL() );
    		
    		// Runs after addLunsToTree, so the tree's LUN and SP position nodes that
    		// beforePopulateTree reads exist when it is called.
    		beforePopulateTree(((NavInternalFrame)intFrames[0]).nttp.storageTree, rawType);
    		
    		}
    		// Every open frame is repainted, not only the first one, which is the one that was
    		// changed.
    		for (int i = 0; i < intFrames.length; i++) {
				((NavInternalFrame)intFrames[i]).nttp.storageTree.repaint();
			}
    	}
    }
	
	/**
	 * This method reads the selections from the luns page and get the data ready for updating the tree.
	 * 
	 * @param tree - NavTree Instance
	 * @param rawType - Drive type; an empty value falls back to the default type.
	 * @return - "ok", or the text of the exception that occurred
	 */
	private String beforePopulateTree(NavTree tree, String rawType) {
		// The returned message is "ok" or the caught exception's text. Any failure, including a
		// missing position node, ends in the catch block and leaves the nodes that addLunsToTree
		// already added in the tree.
		String sMessage = "ok";
		NavTreeXmlDAO lunPosIdDAO = null;
		String spApostId = "";
		String spbPostId ="";
		String strDiskLabel = "";
		// An empty drive type is replaced by the default type from the resource property.
		if(rawType.equals("")){
			rawType = NAV.getProperty("Navisphere.NAV0217");
		}else{
			rawType = rawType;
		}
		
		
		
		
		try {
			  Vector lunDetails = new Vector();
			  CommonUtility commUtil = new CommonUtility();
			  String strlunid = "";
			  String lunStrNumber = "";
			  String valueseq1 = NavLunsAllocatePanel.cmblunno.getSelectedItem().toString();
			  int num=Integer.parseInt(valueseq1);
	          
	          // The ids are taken before the loop below updates disknum, so they start at the
	          // index left by the previous call, the same start updateTree used.
	          String[] alunids = getLunIds(); 
				int rowraidgrpselected = NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
				String strtraidgroup = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(rowraidgrpselected, 0).toString();
				NavDropDownDAO dropDownDAORaidType = null;
				NavDropDownDAO dropDownDAORaidTypes= null; 
				//get lun capacity "type"=0 -- Raid Types
				DropDownXML dropDownLunCapacity = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE20")));
				
				Vector vecRaidType = dropDownLunCapacity.getDropDown("0");
				// Same RAID type choice as in updateTree, but it also records the chosen index in
				// disknum for the next getLunIds call. If the selection matches entry 1 and no
				// later entry matches, disknum becomes 1; the "RAID 1/0" fallback gives 2.
				for (int i = 0; i < vecRaidType.size(); i++) {
					dropDownDAORaidType = (NavDropDownDAO)vecRaidType.elementAt(i);
					NavLunsAllocatePanel.cmbraidtype.getSelectedItem();
						if(dropDownDAORaidType.getId().trim().equalsIgnoreCase((String)NavLunsAllocatePanel.cmbraidtype.getSelectedItem())){
						dropDownDAORaidTypes =(NavDropDownDAO)vecRaidType.elementAt(i);
						disknum=i;
					}else if(NavLunsAllocatePanel.cmbraidtype.getSelectedItem().toString().trim().equalsIgnoreCase("RAID 1/0")){
						dropDownDAORaidTypes =(NavDropDownDAO)vecRaidType.elementAt(2);
						disknum=2;
					}
				 }
				//get alloctate selected
				String strlunCapacityLunCap = NavLunsAllocatePanel.cmbcap.getSelectedItem().toString();
				// Capacity text: the selected capacity, a space, then the unit from the resources.
				String lunStrUnit = strlunCapacityLunCap + " " + NAV.getProperty("Navisphere.NAV0329");
				String strpseriesno = rootDAO.getSeriesId();
				//get lun postion dao
				lunPosIdDAO = tree.getLunIdPosDAO();
				String lunPosObjectId = lunPosIdDAO.getObjectId();
				
				NavTreeXmlDAO lunPosSPADAO = tree.getLunSPAPosDAO();
				
				NavTreeXmlDAO lunPosSPBDAO = tree.getLunSPBPosDAO();
				
				if(lunPosSPADAO !=null){
					spApostId =lunPosSPADAO.getObjectId();
				}
				if(lunPosSPBDAO !=null){
					spbPostId = lunPosSPBDAO.getObjectId();
				}
				int diskselected=NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
		 	    String strRaidGroupId = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(diskselected, 0).toString();
		 	    String strFrom="";
				// Same even/odd SP choice as updateTree, so the stored LUNs name the same owning
				// SP as the tree nodes.
				if(Integer.parseInt(strRaidGroupId.trim()) % 2==0){
	        	  strFrom = "SPB01";		        	
				}
	             else{
	        	strFrom ="SPA01";	
	             }
			    // Passes the root object id, the RAID type id and image, the raid group, the LUN
			    // ids, the owning SP, the capacity text, the series id, the position ids and the
			    // drive type to CommonUtility.addNewLuns in one call.
			    commUtil.addNewLuns(rootDAO.getObjectId(),dropDownDAORaidTypes.getId(),strtraidgroup.trim(),alunids,strFrom,dropDownDAORaidTypes.getImageURL(),lunStrUnit,strpseriesno,lunPosObjectId,spApostId,spbPostId,rawType);
			
		 }catch (Exception e) {
			 System.out.println("Errrrrrrrrrrrrrrrrrrrrrr");
			 e.printStackTrace();
			 sMessage = e.toString();
		 }
		return sMessage;
	}
	
	
	/**
	 * Reads the tree XML file and stores in m_sDiskSize the DiskSize of the item whose name starts
	 * with the selected raid group's drive name; when several items match, the last one wins. The
	 * raid group row, the root choice and filterDAO are redone for every item, each time with the
	 * same selections.
	 */
	public void getDataFromTreeXml(){
			try{
	            
		      	DocumentBuilderFactory docfactoryColors = DocumentBuilderFactory.newInstance();
		      	
		      	// Comments are dropped, CDATA is merged into text, no validation runs, and
		      	// external general and parameter entities are not resolved while the file is
		      	// parsed.
		      	docfactoryColors.setIgnoringComments(true);
		      	docfactoryColors.setCoalescing(true);
		      	docfactoryColors.setIgnoringElementContentWhitespace(true);
		      	docfactoryColors.setValidating(false);
		      	docfactoryColors.setFeature("http://xml.org/sax/features/external-general-entities", false);
		      	docfactoryColors.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		    
		      	DocumentBuilder docbuilderColors = docfactoryColors.newDocumentBuilder();
		    
		      	Document docColors =docbuilderColors.parse(new File(CommonUtility.getBaseFilePath(this.getClass().getResource("NavResultStorageAllocationPage.class"),NAV.getProperty("Navisphere.FILE25"))));
		     
		      	NodeList nodeListColors = docColors.getElementsByTagName("item");
		      	// Keeps the root element list in m_nodeList for other methods of this instance.
		      	m_nodeList = docColors.getElementsByTagName("navisphere");

		      	for (int i = 0; i < nodeListColors.getLength(); i++) {
					Node nTmp = nodeListColors.item(i);
					if (nTmp != null) {
						
						NamedNodeMap nnm = nTmp.getAttributes();
						Node nNode = nnm.getNamedItem("name");
						int rowraid = NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
						String rgId = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(rowraid, 0).toString(); 
						//get selected disk id 
				        int storageRow=NavSelectStorageSystemPanel.tblInstalledSoftware.getSelectedRow();
				    	 
				    	if(storageRow ==0){
				    		rootDAO =CommonUtility.getObjectById("F3");//getting rootDao
				    	}else{
				    		rootDAO =CommonUtility.getObjectById("F4");//getting rootDao
				    	}
						JInternalFrame[] intFrames = CommonUtility.getInternalFrame((NavMainApplet.desktop.getAllFrames()),"com.lorriria.navisphere.client.framework.NavInternalFrame");
						if (intFrames != null) {
							((NavInternalFrame)intFrames[0]).nttp.storageTree.filterDAO(rootDAO,rgId.trim());
						}
						// With no internal frame open, intFrames is null here and the catch block
						// ends the whole scan.
						NavTreeXmlDAO resultDAO = ((NavInternalFrame)intFrames[0]).nttp.storageTree.getResultDAO();
						
						// The drive name is the result node's text up to the first '[', so "ABC
						// [x]" gives "ABC ". Text without '[' makes substring throw, which also
						// ends the scan.
						String strpdrivename = resultDAO.toString().trim();
						strpdrivename=strpdrivename.substring(0,strpdrivename.indexOf('['));
						
						// An item without a name attribute throws here, and the remaining items
						// are not checked.
						if(nNode.getNodeValue().startsWith(strpdrivename.trim())){
							if(nnm !=null ){
								Node nDisk = nnm.getNamedItem("DiskSize");
								if(nDisk != null){
									if(nDisk.getNodeValue() != null){
										m_sDiskSize = nDisk.getNodeValue();
									}
								}
							}
						}
					}
		      	}
		      
		      }catch(Exception e){
		    	  System.out.println("EXCEPTION IN DATATREE ");
				e.printStackTrace();
			}
		}
	
	//get lun ids
	 private String[] getLunIds(){
		    // Rebuilds the available list first, so rootDAO must be set. It returns num
		    // consecutive ids starting at position disknum: with disknum 2 and num 3, entries 2, 3
		    // and 4. The list needs disknum + num entries, or elementAt throws.
		    setLunIdComboBoxData();
		    int disknos=0;
		    int num=Integer.parseInt(NavLunsAllocatePanel.cmblunno.getSelectedItem().toString());
		    String[] luns = new String[num];
			String lunid = "";
			
			String s = null;
		    s = (((NavDropDownDAO)lunIdAvailbleVec.elementAt(disknum)).getId());
			// Entry disknum itself is visited at i = 0, so disknos is set to 1 for any num of at
			// least 1.
			for (int i = 0; i < num; i++) {
				NavDropDownDAO dropDownDAO = (NavDropDownDAO)lunIdAvailbleVec.elementAt(disknum+i);
				
				luns[i] = dropDownDAO.getId();				
				if(s.equals(dropDownDAO.getId()))
				{ disknos=1;
				}
				if(s.equals(dropDownDAO.getId()) && disknum < num){
				}
			}
			
			if(disknos==0)
			{
				luns[num-1] = (((NavDropDownDAO)lunIdAvailbleVec.elementAt(disknum)).getId());
			}
			return luns;
	    }
//	 based on selected disk series no and lun capacity Raid group selected the lunid availavle vectr is initailised and populated 
	public void setLunIdComboBoxData() {
		lunIdAvailbleVec = null;
		lunIdAvailbleVec = new Vector();
		// Entries come from the file named by the FILE11 property, filtered by the root's series
		// id. Only those whose status equals the NAV1457 text, ignoring case, are kept, in file
		// order; entries with a null status are skipped.
		DropDownXML dropDownLunIdLun = new DropDownXML(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE11")));
//		 get entire lun id 
		lunIdDropDownLunVec = dropDownLunIdLun.getDropDown("lun","groupLun",rootDAO.getSeriesId());
		NavDropDownDAO tmpLunIdDDDAO = null;
		for (int i=0; i < lunIdDropDownLunVec.size(); i++) {
			tmpLunIdDDDAO = (NavDropDownDAO)lunIdDropDownLunVec.elementAt(i);
//			 based on lun status lun being bounded or not the data is kept in separate vector
			if ((tmpLunIdDDDAO.getStatus() != null)) {		
				if (tmpLunIdDDDAO.getStatus().equalsIgnoreCase(NAV.getProperty("Navisphere.NAV1457"))) {	
					lunIdAvailbleVec.addElement(tmpLunIdDDDAO);
				}
			}
		}
		}
	/**
	 * Creates the storage group for the selected server, or reuses one, adds the host if it is
	 * missing and then adds each requested LUN with addToTree. rootDAO must already be set. The
	 * server table needs a selected row, and the host text is the trimmed name plus one of two
	 * fixed bracketed suffixes, chosen by how the name ends, in the same form addHostToTree uses.
	 */
	public void addStorageGroupToTree() {
		int rowCountCab =0;
		int rowCountBs=0;
		int i=0;	 
		NavTreeXmlDAO dataDaoStroage = new NavTreeXmlDAO();
		NavTreeXmlDAO daoDisks = null;
		boolean  b=false;
		 String m_sObjectId = "";
	
		 NavTreeXmlDAO rootStorageGrpNode = CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
		 //add storage group to Tree
		 //for getting seelction if server is selected or Host
		 int rowCount = NavSelectServerPanel.tblInstalledSoftware.getSelectedRow();
	     Object serverrow =NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 1);
	       String str = serverrow.toString();
	    
		 //check if exist iin dao
		 if(str.trim().endsWith("240")){
			 str = str.trim()+"[10.127.55.240;Fibre]";
		 }else{
			 str = str.trim()+"[10.127.55.241;Fibre]";
		 }
		 
		// Code for getting storagegroup of host
		 
		boolean gethosfromsg = isHostAlreadyinSG(str);
		
		  
		 JInternalFrame[] intFrames = CommonUtility.getInternalFrame((NavMainApplet.desktop.getAllFrames()),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		
	 // When no group lists this host, a new group and its four container nodes are built;
	 // daoStorageGroup also sets storageGroupID to a fresh SGW id at this point.
	 if(!gethosfromsg){
		 dataDaoStroage = daoStorageGroup();
		 daoDisks = daoHosts();
		 //for filling up the LUN values
		 NavTreeXmlDAO daoLUNs= daoLUNs();
		 //for filling up the sancopy connection
		 NavTreeXmlDAO daoSanCopy= daoSanCopy();
		 //for filling up the snapnames values
		 NavTreeXmlDAO daoSnapNames= daoSnapshot();
		 //check if if alredy exist in tree
		 boolean bExist= isStorageAlreadyExists(dataDaoStroage);
		 // A group with the same name already exists, so storageGroupID is switched to that
		 // group's id; with several such groups, the last one wins.
		 if(bExist){
			 Enumeration enSg = rootStorageGrpNode.children();
			 while(enSg.hasMoreElements()){
				 NavTreeXmlDAO sgDao = (NavTreeXmlDAO)enSg.nextElement();
				 if(sgDao.getName().equalsIgnoreCase(dataDaoStroage.getName())){
					 storageGroupID = sgDao.getObjectId();
				 }
			 }
		 }
		
	  
		if(intFrames != null){
			//add storage group nodes to the tree model
			DefaultTreeModel tm=(DefaultTreeModel)((NavInternalFrame)intFrames[0]).nttp.storageTree.getModel();
			// The group goes under STOREGROUPS, then Hosts, LUNs, SAN copy and snapshots are
			// appended in that order, so that becomes their child order.
			if(!bExist){
				tm.insertNodeInto(dataDaoStroage,rootStorageGrpNode, rootStorageGrpNode.getChildCount());
				tm.insertNodeInto(daoDisks,dataDaoStroage, dataDaoStroage.getChildCount());
				tm.insertNodeInto(daoLUNs,dataDaoStroage, dataDaoStroage.getChildCount());
				tm.insertNodeInto(daoSanCopy,dataDaoStroage, dataDaoStroage.getChildCount());
				tm.insertNodeInto(daoSnapNames,dataDaoStroage, dataDaoStroage.getChildCount());
				
				// The group is written before its children, because each addNodeToXmlFile call
				// re-reads the file and finds the parent element by id; a child written first
				// would find no parent.
				addNodeToXmlFile(dataDaoStroage,rootStorageGrpNode.getObjectId(), "sgroup");
				addNodeToXmlFile(daoDisks,dataDaoStroage.getObjectId(), "host");
				addNodeToXmlFile(daoLUNs,dataDaoStroage.getObjectId(), "luns");
				addNodeToXmlFile(daoSanCopy,dataDaoStroage.getObjectId(), "sancopy");
				addNodeToXmlFile(daoSnapNames,dataDaoStroage.getObjectId(), "snapnames");
				
	        	  //To Insert in Hsot Node When New Storage Group comes
	        	  NavUpdateSGXml nsXML =new NavUpdateSGXml(dataDaoStroage,rootStorageGrpNode,rootDAO.getSeriesId(),"sgroup");
				
		}
           // Runs whether or not the group is new. A fresh group has an empty Hosts node, so the
           // host is always added to it.
           boolean gethostfromdao = isHostAlreadyExists(dataDaoStroage);
           
           System.out.println("newHostDAO newHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAOnewHostDAO "+gethostfromdao);
           if(!gethostfromdao){
        	   //new host creation routine for the serverrow
        	   addHostToTree();
           }
			}
	 }else{
		 //Add host to existing Storage Group
		 storageGroupID=hostinSGGrp;
	 }
		
		// The loop condition checks intFrames for null, so without open frames the refresh is
		// skipped and the LUNs below are still added.
		for(i=0; intFrames != null && i<intFrames.length; i++){
			((NavInternalFrame)intFrames[i]).nttp.storageTree.updateUI();
			((NavInternalFrame)intFrames[i]).nttp.storageTree.repaint();
		}
		 //creating the lun labels for the selected bounded luns
		String[] lunString = new String[Integer.parseInt(NavLunsAllocatePanel.cmblunno.getSelectedItem().toString())] ;  
		 //for adding the LUN in Tree Display Panel
		 for(i=0; i<lunString.length;i++){
			// Each call adds the i-th LUN bound.
			addToTree(i,NavLunsAllocatePanel.cmblunno.getItemCount()-i);
		 }
		
	}
	
	/**
	 * True when any child of STOREGROUPS under rootDAO has the same name as dataDao, ignoring
	 * case.
	 */
	public boolean isStorageAlreadyExists(NavTreeXmlDAO dataDao){
		boolean flag = false;
		
		NavTreeXmlDAO rootStroreGropNode =  CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
		
		Enumeration en = rootStroreGropNode.children();
		while(en.hasMoreElements()){
			NavTreeXmlDAO childDao = (NavTreeXmlDAO)en.nextElement();
			if(childDao.getName().equalsIgnoreCase(dataDao.getName())){
				flag = true;
			}
		}
		
		return flag;
	}
	/**
	 * Searches every storage group for a child named "Hosts" and, within it, for a host whose
	 * trimmed name equals str, ignoring case. Each match records that group's object id in
	 * hostinSGGrp, so the last matching group wins.
	 */
	public boolean isHostAlreadyinSG(String str){
		boolean flag = false;
		
		NavTreeXmlDAO rootStroreGropNode =  CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
		
		Enumeration en = rootStroreGropNode.children();
		while(en.hasMoreElements()){
			NavTreeXmlDAO childDaoHost = (NavTreeXmlDAO)en.nextElement();
			Enumeration enChildHost = childDaoHost.children();
			while(enChildHost.hasMoreElements()){
				
				 NavTreeXmlDAO enDaoChild= (NavTreeXmlDAO)enChildHost.nextElement();
				if(enDaoChild.getName().equalsIgnoreCase("Hosts")){
					Enumeration childHosts = enDaoChild.children();
					while(childHosts.hasMoreElements()){
					NavTreeXmlDAO enDaoChild1= (NavTreeXmlDAO)childHosts.nextElement();
					
					if(enDaoChild1.getName().trim().equalsIgnoreCase(str)){
						flag = true;
						
						hostinSGGrp=childDaoHost.getObjectId();
					}
				}
				
			}
			}
		}
		
		return flag;
	}
	
	/**
	 * Builds the host key from the selected server row as name[port;FC]: "hostA" and port "p1"
	 * give "hostA[p1;FC]". Only the Hosts children of groups named like dataDao are compared.
	 */
	public boolean isHostAlreadyExists(NavTreeXmlDAO dataDao){
		boolean flag = false;
		
		int rowCount = NavSelectServerPanel.tblInstalledSoftware.getSelectedRow();
        Object serverrow =NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 1);
        Object portrow = NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 2);
        String str = serverrow.toString();
        String strnew = portrow.toString();
        str = str+"["+strnew+";FC]";
        
        
		NavTreeXmlDAO rootStroreGropNode =  CommonUtility.getObjectById(rootDAO, "STOREGROUPS");
		
		Enumeration en = rootStroreGropNode.children();
		while(en.hasMoreElements()){
			NavTreeXmlDAO childDao = (NavTreeXmlDAO)en.nextElement();
			if(childDao.getName().equalsIgnoreCase(dataDao.getName())){
				Enumeration enChild = childDao.children();
				while(enChild.hasMoreElements()){
					 NavTreeXmlDAO enDaoChild= (NavTreeXmlDAO)enChild.nextElement();
					if(enDaoChild.getName().equalsIgnoreCase("Hosts")){
						Enumeration childHosts = enDaoChild.children();
						while(childHosts.hasMoreElements()){
						NavTreeXmlDAO enDaoChild1= (NavTreeXmlDAO)childHosts.nextElement();
						
						if(enDaoChild1.getName().equalsIgnoreCase(str.trim())){
							flag = true;
						}
					}
				}
			}
		}
		}
		
		return flag;
	}
	
	
	
	/**
	 * Builds an unsaved group node named "SG_" plus the selected host name. As a side effect it
	 * sets storageGroupID to the new id, which addStorageGroupToTree then keeps or replaces.
	 */
	public NavTreeXmlDAO daoStorageGroup(){
		
		int rowCount = NavSelectServerPanel.tblInstalledSoftware.getSelectedRow();
		Object serverrow =NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 1);
		String hostname=serverrow.toString();
		System.out.println("Select server  row  server  row  - " + hostname+"KKKKKKKKKKK : " +rowCount);
		// The new group takes the first SGW<n> id no group of this storage system uses yet.
		int sgNo = 1;
		while (CommonUtility.getObjectById(CommonUtility.getObjectById(rootDAO, "STOREGROUPS"), "SGW" + sgNo) != null) {
			sgNo++;
		}
		storageGroupID = "SGW" + sgNo;
		
		String sId = " ";
		String sName = " ";
				
		// The trimmed host name is used whenever toString returned a value; the fixed name is only
		// the fallback for null.
		if (hostname != null) {
			sName = "SG_"+hostname.trim();
		}
		else
		{
			sName = "SG_w3-241";
		}
			
		NavTreeXmlDAO dataDao = new NavTreeXmlDAO();
		dataDao.setObjectId(storageGroupID);
		dataDao.setAliasName(sName);
		dataDao.setName(sName);
		// setIcon gets a resolved path for display, while the raw icon paths are the relative
		// forms that addNode writes into the XML file.
		dataDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_storagegroup.gif"));
		dataDao.setOpenIcon("images/tree/nv_storagegroup.gif");
		dataDao.setCloseIcon("images/tree/nv_storagegroup.gif");
		dataDao.setPopupId("5");
		dataDao.setStorageId(rootDAO.getStorageId());
		dataDao.setRawIcon("images/tree/nv_storagegroup.gif");
		dataDao.setRawCloseIcon("images/tree/nv_storagegroup.gif");
		dataDao.setRawOpenIcon("images/tree/nv_storagegroup.gif");
		return dataDao;
	}
	/**
	 * The fixed id STOREHOST is what insertHostXmlNode looks for when it places host elements in
	 * the XML file.
	 */
	public NavTreeXmlDAO daoHosts(){
		NavTreeXmlDAO dataDao = new NavTreeXmlDAO();
		dataDao.setObjectId("STOREHOST");
		dataDao.setAliasName("Hosts");
		dataDao.setName(NAV.getProperty("Navisphere.NAV1166"));
		dataDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_hosts.gif"));
		dataDao.setOpenIcon("images/tree/nv_hosts.gif");
		dataDao.setCloseIcon("images/tree/nv_hosts.gif");
		dataDao.setPopupId("");
		dataDao.setStorageId(rootDAO.getStorageId());
		dataDao.setRawIcon("images/tree/nv_hosts.gif");
		dataDao.setRawCloseIcon("images/tree/nv_hosts.gif");
		dataDao.setRawOpenIcon("images/tree/nv_hosts.gif");
		return dataDao;
	}
	/**
	 * STORAGELUN is the id addToTree and insertXmlNode use to find a group's LUN container.
	 * Because every group reuses it, lookups start from the group node.
	 */
	public NavTreeXmlDAO daoLUNs(){
		
		NavTreeXmlDAO dataDao = new NavTreeXmlDAO();
		dataDao.setObjectId("STORAGELUN");
		dataDao.setAliasName("LUN");
		dataDao.setName(NAV.getProperty("Navisphere.NAV0366"));
		dataDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_lun.gif"));
		dataDao.setOpenIcon("images/tree/nv_lun.gif");
		dataDao.setCloseIcon("images/tree/nv_lun.gif");
		dataDao.setPopupId("");
		dataDao.setStorageId(rootDAO.getStorageId());
		dataDao.setRawIcon("images/tree/nv_lun.gif");
		dataDao.setRawCloseIcon("images/tree/nv_lun.gif");
		dataDao.setRawOpenIcon("images/tree/nv_lun.gif");
		return dataDao;
	}
	/**
	 * Every group reuses this fixed id, so it is only unique within its own group.
	 */
	public NavTreeXmlDAO daoSanCopy(){
	
		NavTreeXmlDAO dataDao = new NavTreeXmlDAO();
		dataDao.setObjectId("SCC");
		dataDao.setAliasName("SAN Copy Connection");
		dataDao.setName(NAV.getProperty("Navisphere.NAV1327"));
		dataDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_scconnection.gif"));
		dataDao.setOpenIcon("images/tree/nv_scconnection.gif");
		dataDao.setCloseIcon("images/tree/nv_scconnection.gif");
		dataDao.setPopupId("");
		dataDao.setStorageId(rootDAO.getStorageId());
		dataDao.setRawIcon("images/tree/nv_scconnection.gif");
		dataDao.setRawCloseIcon("images/tree/nv_scconnection.gif");
		dataDao.setRawOpenIcon("images/tree/nv_scconnection.gif");
		return dataDao;
	}
	/**
	 * SNAPNAMES is the container addToTree would use for snapshot LUNs.
	 */
	public NavTreeXmlDAO daoSnapshot(){
		
		NavTreeXmlDAO dataDao = new NavTreeXmlDAO();
		dataDao.setObjectId("SNAPNAMES");
		dataDao.setAliasName("Snapshots");
		dataDao.setName(NAV.getProperty("Navisphere.NAV1375"));
		dataDao.setIcon(CommonUtility.getBaseFilePath(url, "images/tree/nv_sv.gif"));
		dataDao.setOpenIcon("images/tree/nv_sv.gif");
		dataDao.setCloseIcon("images/tree/nv_sv.gif");
		dataDao.setPopupId("");
		dataDao.setStorageId(rootDAO.getStorageId());
		dataDao.setRawIcon("images/tree/nv_sv.gif");
		dataDao.setRawCloseIcon("images/tree/nv_sv.gif");
		dataDao.setRawOpenIcon("images/tree/nv_sv.gif");
		return dataDao;
	}
	
	/**
	 * Re-reads the tree XML file, appends a copy of the element with id sId filled with the node's
	 * values, and writes every root element back. Any exception is only printed; the node stays in
	 * the in-memory tree even if the file was not updated.
	 */
	public void addNodeToXmlFile(NavTreeXmlDAO daosto,String sId,String str){

		try {
		 Node child = null;
		 NavTreeXmlDAO node1 = daosto;
         String strRetVal = "";
         String parentRef = sId;
         String strEvent = "";
         String strvalueFR = str;
         DocumentBuilderFactory docFactoryCnabins = DocumentBuilderFactory.newInstance();
		 docFactoryCnabins.setIgnoringComments(true);
		 docFactoryCnabins.setCoalescing(true);
		 docFactoryCnabins.setIgnoringElementContentWhitespace(true);
		 docFactoryCnabins.setValidating(false);
		 docFactoryCnabins.setFeature("http://xml.org/sax/features/external-general-entities", false);
		 docFactoryCnabins.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        DocumentBuilder docBuilderRaids = docFactoryCnabins.newDocumentBuilder();      
        Document docRaids = docBuilderRaids.parse(new File(CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))));     
        NodeList nlRaids = docRaids.getElementsByTagName("navisphere");
         
         for (int i = 0; i < nlRaids.getLength(); i++) {
             
             Node n1 = nlRaids.item(i);             
             
             if (n1.hasChildNodes())
             {     
                     // Each root element that has children is searched, so a matching parent under
                     // more than one root gets a copy under each of them.
                     child = addNode(n1, parentRef,node1,strvalueFR);
                   
             }
         }
          // The whole file is written back even when no parent matched.
          CommonUtility.updateXML(nlRaids, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))); 
      } catch (Exception ex) {
	       System.out.println("Error in method addNodeToXmlFile " + ex.getMessage());
	   }
		}

	/**
	 * Depth-first search for the element whose id equals parentid and whose storageId equals the
	 * root's storage id; it appends a new element copied from that parent and returns the first
	 * one created. An element with an id but without a storageId throws, which ends the caller's
	 * whole update.
	 */
	public Node addNode(Node n1,String parentid,NavTreeXmlDAO node1,String str) {
       Node returnNode = null;
       String strTempID = "";
        
       int numberOfChildNodes = 0;
        
       if (n1 != null) {
         NamedNodeMap nnm1 = n1.getAttributes();
         // Only elements have attributes; the node type is checked first, so the null map of a
         // text node is never read.
         if ((n1.getNodeType() == Node.ELEMENT_NODE) && nnm1.getNamedItem("id") != null)
         {
         
         if (nnm1.getNamedItem("storageId").getNodeValue().trim().equalsIgnoreCase(rootDAO.getStorageId())) {
                
         strTempID = nnm1.getNamedItem("id").getNodeValue().trim();
         if(strTempID.equalsIgnoreCase(parentid)){
         
           
           int len = n1.getChildNodes().getLength();        
    // the new node is a shallow copy of the parent node with the DAO's attributes
    Node templateNode = n1.cloneNode(false);
    // numberOfChildNodes is 0, so this runs exactly once and appends one element.
    for (int j = 0; j <= numberOfChildNodes; j++) {
      
       
NamedNodeMap namedNodeMap = templateNode.getAttributes();
      
         // Each present attribute is overwritten with the node's values; the icons take the raw
         // relative paths, not the resolved display path.
         returnNode = templateNode.cloneNode(false);
   NamedNodeMap childNodeAttributes1 = returnNode.getAttributes();
   if (childNodeAttributes1.getNamedItem("id") != null) {
         childNodeAttributes1.getNamedItem("id").setNodeValue(node1.getObjectId());
       }
       if (childNodeAttributes1.getNamedItem("name") != null) {
         childNodeAttributes1.getNamedItem("name").setNodeValue(node1.getName());
      }
          if (childNodeAttributes1.getNamedItem("alias") != null) {

            childNodeAttributes1.getNamedItem("alias").setNodeValue(node1.getAliasName());

         }
       if (childNodeAttributes1.getNamedItem("icon") != null) {
         childNodeAttributes1.getNamedItem("icon").setNodeValue(node1.getRawIcon());
       }
       if (childNodeAttributes1.getNamedItem("openIcon") != null) {
         childNodeAttributes1.getNamedItem("openIcon").setNodeValue(node1.getRawOpenIcon());
       }
       if (childNodeAttributes1.getNamedItem("closeIcon") != null) {
         childNodeAttributes1.getNamedItem("closeIcon").setNodeValue(node1.getRawCloseIcon());
       }
       
       if (childNodeAttributes1.getNamedItem("popupid") != null) {
         childNodeAttributes1.getNamedItem("popupid").setNodeValue(node1.getPopupId());
       } 
      if (childNodeAttributes1.getNamedItem("storageId") != null) {
         childNodeAttributes1.getNamedItem("storageId").setNodeValue(node1.getStorageId());
       }
          n1.appendChild(returnNode);
    
      
     
  }
           }  
           
           
          
         }
         
        }         
         
        
     
       // The search continues into the children, including the element just appended, and returns
       // the first non-null result from a subtree; otherwise it returns this element's own copy,
       // or null.
       if (n1.hasChildNodes()) {

        NodeList nl = n1.getChildNodes();
         for (int i = 0; i < nl.getLength(); i++) {
           Node foundNode = addNode(nl.item(i),parentid,node1,str);
           if (foundNode != null) {
             return foundNode;
          }
          }
       }
       return returnNode;
      }
       return returnNode;
     }
	

	/**
	 * Adds one bound LUN to the storage group named by storageGroupID. valueseq indexes the static
	 * NavLunsAllocatePanel.lunIdAvailbleVec, and its id parsed as a number gives the object id
	 * "LUN_<n>", looked up under RAID, then SPA01, then SPB01. If none holds it, lunDao stays null
	 * and reading its name below throws.
	 */
	public void addToTree(int valueseq,int flagval) {
		System.out.println("      1111111111111111111111111111  value before "+Integer.toString(valueseq));
		
		String descMeta="";
		NavTreeXmlDAO lunMetaDao = null;
		int loopval=0;
		
		String lunDetails="LUN";
		Integer.parseInt(NavLunsAllocatePanel.cmblunno.getSelectedItem().toString());
		// This uses the same numbering as the result messages: the valueseq-th LUN bound.
		int flag=Integer.parseInt(((NavDropDownDAO)NavLunsAllocatePanel.lunIdAvailbleVec.elementAt(valueseq)).getId().trim());
		  //get selected disk id 
        int storageRow=NavSelectStorageSystemPanel.tblInstalledSoftware.getSelectedRow();
    	 
    	if(storageRow ==0){
    		rootDAO =CommonUtility.getObjectById("F3");//getting rootDao
    	}else{
    		rootDAO =CommonUtility.getObjectById("F4");//getting rootDao
    	}
		NavTreeXmlDAO rootDao = CommonUtility.getObjectById(rootDAO, "RAID");
		
		NavTreeXmlDAO sPA01Node = null; NavTreeXmlDAO sPB01Node = null;
		NavTreeXmlDAO snapShotNode = null;NavTreeXmlDAO lunParentNode = null;NavTreeXmlDAO lunDao=null,daoTestfirst=null;
		
		sPA01Node = CommonUtility.getObjectById(rootDAO, "SPA01");
		sPB01Node = CommonUtility.getObjectById(rootDAO, "SPB01");
		snapShotNode = CommonUtility.getObjectById(rootDAO,"SNAPSHOTS");
		
		NavTreeXmlDAO dataDaoRAIDLun = CommonUtility.getObjectById(rootDao, "LUN_" + Integer.toString(flag).trim());
		if(dataDaoRAIDLun == null) {
			dataDaoRAIDLun = CommonUtility.getObjectById(sPA01Node, "LUN_" + Integer.toString(flag));
		}
		if(dataDaoRAIDLun == null) {
			dataDaoRAIDLun = CommonUtility.getObjectById(sPB01Node, "LUN_" + Integer.toString(flag));
		}
		if(dataDaoRAIDLun != null){
			// A clone is taken so that the renaming below does not change the node found under the
			// raid group.
			lunDao = (NavTreeXmlDAO)dataDaoRAIDLun.clone();
		}
		NavTreeXmlDAO dataDaoStroage = null;
		
		dataDaoStroage = CommonUtility.getObjectById(rootDAO, storageGroupID);
		
		// lunDetails is fixed to "LUN", so the parent is the group's STORAGELUN container.
		if (lunDetails.equalsIgnoreCase("LUN")) {
			lunParentNode = CommonUtility.getObjectById(dataDaoStroage, "STORAGELUN");
		}
		else if (lunDetails.equalsIgnoreCase("SNAP")) {
			lunParentNode = CommonUtility.getObjectById(dataDaoStroage, "SNAPNAMES");
			lunDao = CommonUtility.getObjectById(snapShotNode, "LUN_" + Integer.toString(flag));
		}
		else if (lunDetails.equalsIgnoreCase("META")) {
			lunParentNode = CommonUtility.getObjectById(dataDaoStroage, "STORAGELUN");
			lunDao = CommonUtility.getObjectById(sPA01Node, "LUN_" + Integer.toString(flag)+"_meta");
			if(lunDao == null){
				lunDao = CommonUtility.getObjectById(sPB01Node, "LUN_" + Integer.toString(flag)+"_meta");
			}
		}
		//get the intenal frame 
		JInternalFrame[] intFrames = CommonUtility.getInternalFrame((NavMainApplet.desktop.getAllFrames()),"com.lorriria.navisphere.client.framework.NavInternalFrame");
		NavTreeXmlDAO tempDao = null;
		String str1=null;
		if (dataDaoStroage.getChildCount() > 0) {
			if (dataDaoStroage.getChildAt(0).getChildCount() > 0) {
				tempDao = (NavTreeXmlDAO)dataDaoStroage.getChildAt(0).getChildAt(0);
				str1	= tempDao.getName().trim();
			}
		}
		
		
		String strTemp = lunDao.getName();
		//get server name from the alloctae
		 int rowCount = NavSelectServerPanel.tblInstalledSoftware.getSelectedRow();
		 Object row =NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 1);
		String hostS=row.toString();
		
		// The first ";FC" in the LUN name becomes ";<host>;FC": with host "hostA", "L[x;FC]"
		// becomes "L[x;hostA;FC]". Host names shorter than two characters use "]" as the
		// replacement instead.
		String fromS=";FC";
		String toS=";"+hostS+";FC";
		if(hostS.length() < 2){
			toS= "]";
		}
		
		strTemp=replaceWord(strTemp,fromS,toS,false);
		// The name is left alone when it already contains the replacement, so binding the LUN to
		// the same host again does not repeat the host part.
		if(lunDao.getName().indexOf(toS)== -1){
		lunDao.setName(strTemp);
		}
		
		
			// The renamed text is what updateLUNValues writes into the XML item with the matching
			// alias.
			String strLUN= lunDao.getName();
			
			String rootId=rootDAO.getObjectId();
			NavWarningDialog navDailog = new NavWarningDialog();
			// Applies the same rename, with the same already-renamed check, to the node carrying
			// lunDao's object id anywhere under rootDAO.
			resetLUNStatus(rootDAO,fromS,toS,lunDao.getObjectId(),false);
			
		if(intFrames != null){
			// The tree gets a separate clone under the group's LUN container, so lunDao itself is
			// not attached to the tree.
			NavTreeXmlDAO newDao = (NavTreeXmlDAO)lunDao.clone();
			((DefaultTreeModel)((NavInternalFrame)intFrames[0]).nttp.storageTree.getModel()).insertNodeInto(newDao,lunParentNode, lunParentNode.getChildCount());
			int rowraidgrpselected = NavSelectRaidGrpPanel.tblInstalledSoftware.getSelectedRow();
			String strtraidgroup = NavSelectRaidGrpPanel.tblInstalledSoftware.getValueAt(rowraidgrpselected, 0).toString();
			//getting the raid group node
			NavTreeXmlDAO children = CommonUtility.getObjectById(rootDao, strtraidgroup.trim());
			Enumeration e1=children.children();
			for(int k=0;k<children.getChildCount();k++){
				Vector databins = new Vector();
					while (e1.hasMoreElements())
					{
						NavTreeXmlDAO tmpDao = (NavTreeXmlDAO)e1.nextElement();
						if (tmpDao.getName().equalsIgnoreCase("Disks")) {
							if(tmpDao.getChildCount() > 0){
								NavTreeXmlDAO diskDao = (NavTreeXmlDAO)tmpDao.getChildAt(0);
								if(tmpDao !=null){
									for(int i=0;i < tmpDao.getChildCount();i++){
										databins.add(((NavTreeXmlDAO)tmpDao.getChildAt(i)).makeClone(false));
										System.out.println("BUs Avaiable are"+tmpDao.getChildAt(i));
								}
									
								}
								
							}
					    }
				    }
					
			}
			NavTreeXmlDAO daoParentNode = (NavTreeXmlDAO)lunDao.getParent();
			NavTreeXmlDAO updatelunParentNode = (NavTreeXmlDAO)lunParentNode.getParent();
			//add the lun details to the xml file
			
			String strobjid=dataDaoStroage.getObjectId();
			// No removal id: removeNode matches it against the groups themselves, so the group's id removed the group.
			addLunNodeToXmlFile(rootDAO.getObjectId(),newDao,strobjid,"");
			
			// Renames the XML item whose alias matches the LUN, so the file shows the host part as
			// well.
			updateLUNValues(strLUN,rootId);
			
			// Every frame is refreshed because all of them show the shared model nodes.
			for (int i = 0; i < intFrames.length; i++) {
				((NavInternalFrame)intFrames[i]).nttp.storageTree.updateUI();
				((NavInternalFrame)intFrames[i]).nttp.storageTree.repaint();
				
			}
		}
		
	}
	
	/**
	 * Re-reads the tree XML file into m_document, finds the root element for rootId, optionally
	 * removes the hostObjectId element, and inserts the LUN element into the storage group
	 * storageId. After writing the file it has CommonUtility.updateLunSGIdXML record the LUN's id
	 * with "STORAGEGROUP" and the series id. Exceptions are only printed.
	 */
	public void addLunNodeToXmlFile(String rootId, NavTreeXmlDAO dataDao,String storageId,String hostObjectId){

		try {
			 
		    DocumentBuilderFactory docFactoryHost = DocumentBuilderFactory.newInstance();
		            docFactoryHost.setIgnoringComments(true);
		            docFactoryHost.setCoalescing(true);
		            docFactoryHost.setIgnoringElementContentWhitespace(true);
		            docFactoryHost.setValidating(false);
		            docFactoryHost.setFeature("http://xml.org/sax/features/external-general-entities", false);
		            docFactoryHost.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		            m_docBuilder = docFactoryHost.newDocumentBuilder();

		    File myFile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		    m_document = m_docBuilder.parse(myFile);
		  
		    NodeList nlRaids = m_document.getElementsByTagName("navisphere");
		    Node n1 = CommonUtility.getSelectedRoot(nlRaids, rootId);
		    
		     if(n1 != null)
		    {
		    
		        // Nothing is removed when hostObjectId is blank.
		        if (hostObjectId.trim().length() > 0){
		        	n1 = removeNode(n1, storageId, dataDao,hostObjectId);
		        }
		       
		        if(true){
		        	       addNodeStorageGrp(n1, storageId, dataDao,hostObjectId);
		         
		        }
		    }
		    
		     // The file is written even when no root element matched, in which case it is
		     // unchanged.
		     CommonUtility.updateXML(nlRaids, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))); 
		     
		    CommonUtility.updateLunSGIdXML(dataDao.getObjectId(),"STORAGEGROUP",rootDAO.getSeriesId());
		    
			} catch (Exception ex1) {
		            ex1.printStackTrace();
		        }

	}
	
	/**
	 * Looks up to three levels below currDocument for the element whose id equals depDevId,
	 * ignoring case, and inserts the LUN copy there. A first-level match returns at once. Deeper
	 * matches only stop their inner loop, so a matching id in another branch gets a copy too.
	 */
	public Node addNodeStorageGrp(Node currDocument, String depDevId, NavTreeXmlDAO dataDao,String hostObjectId) {
        int iNoofNodes = 0;
        Node returnNode = null;
        NodeList children;
        Node childNode;
         
        //Process the High level tree until depDevId is True
        if (currDocument == null) {
          return returnNode;
      }
       children = currDocument.getChildNodes();
       // The loop bound includes getLength(); item() at that index returns null and is skipped by
       // the null check.
       for (int i = 0; i <= children.getLength(); i++) {
         childNode = null;
         childNode = children.item(i);
        if (childNode != null) {
             NamedNodeMap attrs = childNode.getAttributes();
             if (attrs != null && attrs.getNamedItem("id") != null && attrs.getNamedItem("id").getNodeValue() != null && attrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(depDevId)) {
                 insertXmlNode(childNode, dataDao);
                 return currDocument;
               }
             
            NodeList children2 = childNode.getChildNodes();

            
            for (int j = 0; j <= children2.getLength(); j++) {
                 Node childNode2 = null;
                 childNode2 = children2.item(j);
                if (childNode2 != null && childNode2.toString().trim().length() > 1) {
                    NamedNodeMap attrs2 = childNode2.getAttributes();
                     if (attrs2 != null && attrs2.getNamedItem("id") != null && attrs2.getNamedItem("id").getNodeValue() != null && attrs2.getNamedItem("id").getNodeValue().equalsIgnoreCase(depDevId)) {
                         insertXmlNode(childNode2, dataDao);
                        break;
                      }
                     NodeList children3 = childNode2.getChildNodes();
                     NamedNodeMap attrs11 = childNode2.getAttributes();
                     String strName = "";
                     if (attrs11 != null && attrs11.getNamedItem("name") != null && attrs11.getNamedItem("name").getNodeValue() != null){
                         strName = attrs11.getNamedItem("name").getNodeValue();
                     }
                     
                     for (int k = 0; k <= children3.getLength(); k++) {
                         Node childNode3 = null;
                         childNode3 = children3.item(k);
                        if (childNode3 != null && childNode3.toString().trim().length() > 1) {
                             NamedNodeMap attrs1 = childNode3.getAttributes();
                             if (attrs1 != null && attrs1.getNamedItem("id") != null && attrs1.getNamedItem("id").getNodeValue() != null && attrs1.getNamedItem("id").getNodeValue().equalsIgnoreCase(depDevId)) {
                                 insertXmlNode(childNode3, dataDao);
                                break;
                              }
                            }
                          }
                  }
               }
          }
       }
        return currDocument;
      }
     
       
	 /**
	  * childNode is the storage group element. Its shallow copy becomes the LUN element and is
	  * appended below the group's STORAGELUN child, or below the group itself when it has no such
	  * child. Returns the element that received it.
	  */
	 private Node insertXmlNode(Node childNode, NavTreeXmlDAO tempDevDetails){
	        Node returnNode = null;
	        Node newChild = null;
	        String strIndex = "";
	        newChild = childNode.cloneNode(false);
	        strIndex = "0";
	         NodeList objNodeList = childNode.getChildNodes();
	         int iNoOfNodes = objNodeList.getLength();
	         Node objChild = null;
	         NamedNodeMap attrs11 = null;
	         // When several children carry the STORAGELUN id, the last one becomes the target.
	         for(int i=0; i < iNoOfNodes; i++){
	            	 objChild = objNodeList.item(i);
	            	 attrs11 = objChild.getAttributes();
	            	 if (attrs11.getNamedItem("id") != null && attrs11.getNamedItem("id").getNodeValue() != null && attrs11.getNamedItem("id").getNodeValue().equalsIgnoreCase("STORAGELUN")) {
	            		 childNode = objChild;
	            	 }  
	            
	            }
	      
		        //Change new child id
		        NamedNodeMap newChildNodeAttributes = newChild.getAttributes();
		       if (newChildNodeAttributes.getNamedItem("id") != null) {
		          newChildNodeAttributes.getNamedItem("id").setNodeValue(tempDevDetails.getObjectId());
		        }
		        // The copy is of the group's element, so its alias is set too.
		        if (newChildNodeAttributes.getNamedItem("alias") != null) newChildNodeAttributes.getNamedItem("alias").setNodeValue(tempDevDetails.getAliasName());
		        //Change new child name
		        if (newChildNodeAttributes.getNamedItem("name") != null) {
		          newChildNodeAttributes.getNamedItem("name").setNodeValue(tempDevDetails.getName());
		        }
		        String strTitle = "";
		        // A name containing "Hot Spare" gets the fixed hot spare image; any other name
		        // gets the node's raw icon. Without a name attribute, the icon attributes become
		        // empty.
		        if (newChildNodeAttributes.getNamedItem("name") != null && newChildNodeAttributes.getNamedItem("name").getNodeValue() != null) {
                    strTitle = newChildNodeAttributes.getNamedItem("name").getNodeValue();
                if(strTitle.indexOf("Hot Spare") != -1){
                    strTitle = "images\\tree\\nv_hotspare1.gif";
                }else{
                	strTitle = tempDevDetails.getRawIcon();
                }
	        
	        newChildNodeAttributes.getNamedItem("name").setNodeValue(tempDevDetails.getName());
		        }  
        if (newChildNodeAttributes.getNamedItem("icon") != null) {
            newChildNodeAttributes.getNamedItem("icon").setNodeValue(strTitle);
          }
        if (newChildNodeAttributes.getNamedItem("openIcon") != null) {
            newChildNodeAttributes.getNamedItem("openIcon").setNodeValue(strTitle);
          }
        if (newChildNodeAttributes.getNamedItem("closeIcon") != null) {
            newChildNodeAttributes.getNamedItem("closeIcon").setNodeValue(strTitle);
          }
        if (newChildNodeAttributes.getNamedItem("popupid") != null) {
            // Popup id "3" is written to every LUN element this method creates.
            newChildNodeAttributes.getNamedItem("popupid").setNodeValue("3");
          } 
       // parent_id takes the node's storage id, not the group's object id.
       if (newChildNodeAttributes.getNamedItem("parent_id") != null) {
            newChildNodeAttributes.getNamedItem("parent_id").setNodeValue(tempDevDetails.getStorageId());
          }
	        childNode.appendChild(newChild);
	        
	        
	        
	        return childNode;
	     }
	 
	 /**
	  * Sets the name attribute of every item of the root rootDevId whose alias equals the text
	  * before the first "[" in name, trimmed and ignoring case. For "LUN 5 [x;hostA;FC]" the alias
	  * "LUN 5" is matched and gets the full text. A name without "[" or an item lacking one of
	  * these attributes stops the method silently before the file is written.
	  */
	 public void updateLUNValues(String name,String rootDevId){
		  try{
		    String ActualName = name;  
		    ActualName = ActualName.substring(0,ActualName.indexOf("["));
		    name.substring(0,name.indexOf("[")+1);
		         DocumentBuilderFactory fact = DocumentBuilderFactory.newInstance();
		         fact.setIgnoringComments(true);
		         fact.setCoalescing(true);
		         fact.setIgnoringElementContentWhitespace(true);
		         fact.setValidating(false);
		         fact.setFeature("http://xml.org/sax/features/external-general-entities", false);
		         fact.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		        DocumentBuilder docBuilder = fact.newDocumentBuilder();
		        String strPath = CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"));
		        Document docColors =docBuilder.parse(new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25"))));
		        NodeList nodeListColors = docColors.getElementsByTagName("item");
		        NodeList nodeList = docColors.getElementsByTagName("navisphere");
		        
		      for (int i = 0; i < nodeListColors.getLength(); i++) {
		            Node nTmp1 = nodeListColors.item(i);
		            if (nTmp1 != null) {
		                NamedNodeMap nnm = nTmp1.getAttributes();
		                Node nName = nnm.getNamedItem("alias");
		                
		                Node nNode = nnm.getNamedItem("name");   
		                Node nLunID = nnm.getNamedItem("id");   
		                
		                Node nLunStorage = nnm.getNamedItem("storageId"); 
		                
		                
		                if(nLunStorage.getNodeValue().equalsIgnoreCase(rootDevId))
		                {
		  		                if (nName.getNodeValue().trim().equalsIgnoreCase(ActualName.trim())){
			                   String strLunIDFR = " ";
			                   String strLunId =nNode.getNodeValue();
			                   strLunIDFR =strLunId;
			                   nNode.setNodeValue(name);
			                }
		                }
		            }
		       }
		      CommonUtility.updateXML(nodeList,strPath);
		        
		    } catch (Exception ex) {
		        
		    }  
		 }
	 
		/**
		 * Looks two levels below each child of currDocument. It removes a node whose id equals
		 * hostObjectId, and a third-level node with that id when its parent's name starts with the
		 * NAV1300 text. Any exception, such as a node without an id, ends the scan silently, and
		 * the document is returned either way.
		 */
		public Node removeNode(Node currDocument, String depDevId, NavTreeXmlDAO tempDevDetails,String hostObjectId) {
	        Node returnNode = null;
	        NodeList children;
	        Node childNode;

	        if (currDocument == null) {
	          return returnNode;
	      }
	       children = currDocument.getChildNodes();
	       try{
	        for (int i = 0; i <children.getLength(); i++) {
	           childNode = null;
	           childNode = children.item(i);
	          if (childNode != null) {
	              //Traverse child nodes in case if Node appears in another level
	              NodeList children2 = childNode.getChildNodes();
	                NamedNodeMap attrs11 = null;
	                
	              for (int j = 0; j < children2.getLength(); j++) {
	                   Node childNode2 = null;
	                   childNode2 = children2.item(j);
	                  if (childNode2 != null && childNode2.toString().trim().length() > 1) {
	                      NamedNodeMap attrs = childNode2.getAttributes();
	                       if (attrs.getNamedItem("id").getNodeValue() != null && attrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(hostObjectId)) {
	                          // The break leaves the loop right after the removal, so the live
	                          // child list shifting under its index is never read again.
	                          childNode.removeChild(childNode2);
	                         break;
	                      }
	                     
	                     
	                    NodeList children3 = childNode2.getChildNodes();
	                    attrs11 = childNode2.getAttributes();
	                    String str = "";
	                    if (attrs11.getNamedItem("name").getNodeValue() != null){
	                        str = attrs11.getNamedItem("name").getNodeValue();
	                    }
	                    for (int k = 0; k < children3.getLength(); k++) {
	                         Node childNode3 = null;
	                         childNode3 = children3.item(k);
	                        if (childNode3 != null && childNode3.toString().trim().length() > 1) {
	                             attrs11 = childNode3.getAttributes();
	                             if ((attrs11.getNamedItem("id").getNodeValue() != null && attrs11.getNamedItem("id").getNodeValue().equalsIgnoreCase(hostObjectId)) && str.trim().startsWith(NAV.getProperty("Navisphere.NAV1300"))) {
	                                childNode2.removeChild(childNode3);
	                               break;
	                             }
	                          }
	                        }
	                 }
	               }
	            
	          }
	        }  
	      }catch(Exception e){
	    	  
	      }
	      
	          
	       return currDocument;
	      }
	
		
		/**
		 * Replaces only the first occurrence of find and returns the original when there is none.
		 * When find is "[" and the text before it ends with ";", that ";" is dropped: ("a;[b",
		 * "[", "(") gives "a(b".
		 */
		static String replaceWord (String original, String find, String replacement, boolean deleteMode) 
	    {
			
			
			int x = original.indexOf (find);
	        if (x < 0)
	            return (original);
	        
	        String s1 = original.substring (0, x);
	        if(s1.endsWith(";") && find.equalsIgnoreCase("["))
	        {
		        //drop the trailing ; before the bracket
		        s1 = s1.substring(0, s1.length() - 1);
	        }
	       
	        
	        String s2 = original.substring (x + find.length());
	        return s1 +  replacement + s2;
	    }
		
		
		/**
		 * Walks the whole subtree below dataDao. A child is renamed only when its object id equals
		 * objId and its storage id equals that of its direct parent. With blunexistr false, the
		 * rename is skipped if the name already contains stReplacement. Recursion goes into every child
		 * that has children, matched or not.
		 */
		public void resetLUNStatus(NavTreeXmlDAO dataDao,String stMatch,String stReplacement,String objId,boolean blunexistr){
			
			String nameTemp = stReplacement;
			
			Enumeration en = null;
			// A null node has no children to walk, so the call does nothing.
			if(dataDao != null){
				en = dataDao.children();
			}
			while((en != null) && (en.hasMoreElements())){
				NavTreeXmlDAO dataTempDao = (NavTreeXmlDAO)en.nextElement();
				if(null != dataTempDao){
					if(dataTempDao != null && dataTempDao.getStorageId() != null && dataTempDao.getStorageId().equalsIgnoreCase(dataDao.getStorageId())){
						if(dataTempDao.getObjectId() != null && dataTempDao.getObjectId().equalsIgnoreCase(objId)){
						
						String strNodeLun = dataTempDao.getName();
						String str_Name = replaceWord(strNodeLun,stMatch,nameTemp,false);
						if(blunexistr){
							dataTempDao.setName(str_Name);
						}else{
							if(dataTempDao.getName().indexOf(nameTemp) == -1){
								dataTempDao.setName(str_Name);
							}
						}
					}
				}
				
				if((dataTempDao != null) && (dataTempDao.getChildCount() > 0)){
					resetLUNStatus(dataTempDao,stMatch,stReplacement,objId,blunexistr);	
				}	
			}	
	     }
			
		}
		/**
		 * Adds a host node for the selected server to the Hosts container of the group named by
		 * storageGroupID, then writes it to the XML file. The object id is the raw server name,
		 * while name and alias carry the same bracketed suffix that addStorageGroupToTree checks.
		 */
		public void addHostToTree() {
	     
	    	String sHeader = "updatehost";
	           int rowCount = NavSelectServerPanel.tblInstalledSoftware.getSelectedRow();
	           Object serverrow =NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 1);
	           String portrow = NavSelectServerPanel.tblInstalledSoftware.getValueAt(rowCount, 2).toString();
	           String sgId = storageGroupID;
	           NavTreeXmlDAO dataDao = new NavTreeXmlDAO();
	           String str = serverrow.toString();
               dataDao.setObjectId(str);
               
               if(str.endsWith("240")){
               str = str+"[10.127.55.240;Fibre]";
               }
               else
               {
               str = str+"[10.127.55.241;Fibre]";
               }
               dataDao.setName(str);
               dataDao.setAliasName(str);

               // Only the display icons are set; insertHostXmlNode writes its own fixed image into
               // the file.
               String strTitle = "/images/tree/nv_mon172.gif";
               strTitle = CommonUtility.getBaseFilePath(url, strTitle);
               dataDao.setIcon(strTitle);
               dataDao.setOpenIcon(strTitle);
               dataDao.setCloseIcon(strTitle);
                
              // Popup id "21", the same value insertHostXmlNode writes for host elements.
              dataDao.setPopupId("21");
               
          
           // sgId is the group daoStorageGroup has just made, or the existing group of that name.
           NavTreeXmlDAO rootDevId = CommonUtility.getObjectById(rootDAO, sgId);
           // The container is the group's last child whose text contains the NAV1164 text; when
           // there is none, newHostDAO stays null and the next line throws.
           Enumeration en = rootDevId.children();
           NavTreeXmlDAO newHostDAO = null;
           while (en.hasMoreElements()) {
               NavTreeXmlDAO cot = (NavTreeXmlDAO)en.nextElement();
               String childText = cot.toString();
               if(childText != null && childText.trim().indexOf(NAV.getProperty("Navisphere.NAV1164")) != -1){
                   newHostDAO = cot;
               }
           }
           dataDao.setStorageId(newHostDAO.getStorageId());
            
           JInternalFrame[] intFrames = CommonUtility.getInternalFrame((NavMainApplet.desktop.getAllFrames()),"com.lorriria.navisphere.client.framework.NavInternalFrame");
           NavTreeXmlDAO findStrId = null;
           String strFStorageId="";
           
           // Walks the existing hosts from last to first, so removing a node does not shift the
           // children still to be visited. Every host with a different name is removed from the
           // tree and through CommonUtility.removeNode; a host with the same name is kept, and the
           // new node is still inserted next to it.
           for (int i=newHostDAO.getChildCount()-1; i >= 0; i--){
        	   	findStrId = (NavTreeXmlDAO)newHostDAO.getChildAt(i);
      		   
        	   	if(!dataDao.getName().equalsIgnoreCase(findStrId.getName())){
      		
      		   if(null != findStrId){
      			  		  strFStorageId=";"+findStrId.getName();
      			  		  strFStorageId=";";
      			     findStrId.removeFromParent();
      			    CommonUtility.removeNode(findStrId);
      		   }
      	   	}else if(dataDao.getName().equalsIgnoreCase(findStrId.getName())){
      		   strFStorageId=";"+findStrId.getName();
      		   strFStorageId=";";
      	   	}
           }
            if(intFrames != null){
              ((DefaultTreeModel)((NavInternalFrame)intFrames[0]).nttp.storageTree.getModel()).insertNodeInto(dataDao,newHostDAO, newHostDAO.getChildCount());
              String strsgobjId1=rootDevId.getObjectId();
	          // No removal id, as for the LUNs in addToTree.
	          addHostNodeToXmlFile(rootDAO.getObjectId(),dataDao,strsgobjId1,"");
	           
	          strFStorageId=";"+dataDao.getName()+"]";
	            for (int i = 0; i < intFrames.length; i++){
	                ((NavInternalFrame)intFrames[i]).nttp.storageTree.updateUI();
	                ((NavInternalFrame)intFrames[i]).nttp.storageTree.repaint();
	              }
              }
         
	    }
		
		/**
		 * Same steps as addLunNodeToXmlFile, but it inserts a host element through addHostNode and
		 * records no LUN id.
		 */
		public void addHostNodeToXmlFile(String rootId, NavTreeXmlDAO dataDao,String storageId,String hostObjectId){
	    
			try {
		    
		     DocumentBuilderFactory docFactoryHost = DocumentBuilderFactory.newInstance();
		            docFactoryHost.setIgnoringComments(true);
		            docFactoryHost.setCoalescing(true);
		            docFactoryHost.setIgnoringElementContentWhitespace(true);
		            docFactoryHost.setValidating(false);
		            docFactoryHost.setFeature("http://xml.org/sax/features/external-general-entities", false);
		            docFactoryHost.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		            m_docBuilder = docFactoryHost.newDocumentBuilder();

		    File myFile = new File(CommonUtility.getBaseFilePath(url,NAV.getProperty("Navisphere.FILE25")));
		    m_document = m_docBuilder.parse(myFile);
		  
		    NodeList nlRaids = m_document.getElementsByTagName("navisphere");
		    Node n1 =CommonUtility.getSelectedRoot(nlRaids, rootId);
		      
		     if(n1 != null)
		    {
		    
		        if (hostObjectId.trim().length() > 0){
		        	n1 = removeNode(n1, storageId, dataDao,hostObjectId);
		        }
		       
		        if(true){ 
		        	       addHostNode(n1, storageId, dataDao,hostObjectId);
		         
		        }
		    }
		    
		     CommonUtility.updateXML(nlRaids, CommonUtility.getBaseFilePath(url, NAV.getProperty("Navisphere.FILE25"))); 
		    
			} catch (Exception ex1) {
		            ex1.printStackTrace();
		        }

	 }
		/**
		 * Same three-level search as addNodeStorageGrp, inserting the host copy with
		 * insertHostXmlNode wherever an element's id equals depDevId; strsgId is passed in but the
		 * search does not read it.
		 */
		public Node addHostNode(Node currDocument, String depDevId, NavTreeXmlDAO tempDevDetails,String strsgId) {
	        int iNoofNodes = 0;
	        Node returnNode = null;
	        NodeList children;
	        Node childNode;

	        if (currDocument == null) {
	          return returnNode;
	      }
	       children = currDocument.getChildNodes();
	       for (int i = 0; i <= children.getLength(); i++) {
	         childNode = null;
	         childNode = children.item(i);
	        if (childNode != null) {
	             NamedNodeMap attrs = childNode.getAttributes();
	             if (attrs != null && attrs.getNamedItem("id") != null && attrs.getNamedItem("id").getNodeValue() != null && attrs.getNamedItem("id").getNodeValue().equalsIgnoreCase(depDevId)) {
	                 insertHostXmlNode(childNode, tempDevDetails);
	                 return currDocument;
	               }
	             
	            NodeList children2 = childNode.getChildNodes();
	            
	            for (int j = 0; j <= children2.getLength(); j++) {
	                 Node childNode2 = null;
	                 childNode2 = children2.item(j);
	                if (childNode2 != null && childNode2.toString().trim().length() > 1) {
	                    NamedNodeMap attrs2 = childNode2.getAttributes();
	                     if (attrs2 != null && attrs2.getNamedItem("id") != null && attrs2.getNamedItem("id").getNodeValue() != null && attrs2.getNamedItem("id").getNodeValue().equalsIgnoreCase(depDevId)) {
	                         insertHostXmlNode(childNode2, tempDevDetails);
	                        break;
	                      }
	                     NodeList children3 = childNode2.getChildNodes();
	                     NamedNodeMap attrs11 = childNode2.getAttributes();
	                     String strName = "";
	                     if (attrs11 != null && attrs11.getNamedItem("name") != null && attrs11.getNamedItem("name").getNodeValue() != null){
	                         strName = attrs11.getNamedItem("name").getNodeValue();
	                     }
	                     
	                     for (int k = 0; k <= children3.getLength(); k++) {
	                         Node childNode3 = null;
	                         childNode3 = children3.item(k);
	                        if (childNode3 != null && childNode3.toString().trim().length() > 1) {
	                             NamedNodeMap attrs1 = childNode3.getAttributes();
	                             if (attrs1 != null && attrs1.getNamedItem("id") != null && attrs1.getNamedItem("id").getNodeValue() != null && attrs1.getNamedItem("id").getNodeValue().equalsIgnoreCase(depDevId)) {
	                                 insertHostXmlNode(childNode3, tempDevDetails);
	                                break;
	                              }
	                            }
	                          }
	                  }
	               }
	          }
	       }
	        return currDocument;
	      }
	        
	     /**
		     * Appends a copy of the given node, filled with the host details, below its STOREHOST child.
		     * @param childNode node to copy
		     * @param tempDevDetails host details for the copy
		     * @return the node the copy was appended to
		     */         
	      private Node insertHostXmlNode(Node childNode, NavTreeXmlDAO tempDevDetails){
	         Node returnNode = null;
	         Node newChild = null;
	         String strIndex = "";
	         
	         newChild = childNode.cloneNode(false);
	            
	         
	          strIndex = "0";
	              NodeList objNodeList = childNode.getChildNodes();
	              int iNoOfNodes = objNodeList.getLength();
	              Node objChild = null;
	              NamedNodeMap attrs11 = null;
	              // When several children carry the STOREHOST id, the last one becomes the target;
	              // without any, the copy is appended to the group element itself.
	              for(int i=0; i < iNoOfNodes; i++){
	                 objChild = objNodeList.item(i);
	                 attrs11 = objChild.getAttributes();
	                 if (attrs11.getNamedItem("id") != null && attrs11.getNamedItem("id").getNodeValue() != null && attrs11.getNamedItem("id").getNodeValue().equalsIgnoreCase("STOREHOST")) {
	                    childNode = objChild;
	                 }  
	               
	              }
	         
	         
	         //Change new child id
	         NamedNodeMap newChildNodeAttributes = newChild.getAttributes();
	        if (newChildNodeAttributes.getNamedItem("id") != null) {
	           newChildNodeAttributes.getNamedItem("id").setNodeValue(tempDevDetails.getObjectId());
	         }
	         // The copy is of the group's element, so its alias is set too.
	         if (newChildNodeAttributes.getNamedItem("alias") != null) newChildNodeAttributes.getNamedItem("alias").setNodeValue(tempDevDetails.getAliasName());
	         //Change new child name
	         if (newChildNodeAttributes.getNamedItem("name") != null) {
	           newChildNodeAttributes.getNamedItem("name").setNodeValue(tempDevDetails.getName());
	         }
	         String strTitle = "";
	         if (newChildNodeAttributes.getNamedItem("name") != null && newChildNodeAttributes.getNamedItem("name").getNodeValue() != null) {
	             strTitle = newChildNodeAttributes.getNamedItem("name").getNodeValue();
	             // Except for names containing "Hot Spare", every host element gets the fixed
	             // monitor image, whatever icon the node carries.
	             if(strTitle.indexOf("Hot Spare") != -1){
	                 strTitle = "images\\tree\\nv_hotspare1.gif";
	             }else{
	             	strTitle = "images\\tree\\nv_monitor.gif";
	             }
	         
	         newChildNodeAttributes.getNamedItem("name").setNodeValue(tempDevDetails.getName());
	         }  
	         if (newChildNodeAttributes.getNamedItem("icon") != null) {
	             newChildNodeAttributes.getNamedItem("icon").setNodeValue(strTitle);
	           }
	         if (newChildNodeAttributes.getNamedItem("openIcon") != null) {
	             newChildNodeAttributes.getNamedItem("openIcon").setNodeValue(strTitle);
	           }
	         if (newChildNodeAttributes.getNamedItem("closeIcon") != null) {
	             newChildNodeAttributes.getNamedItem("closeIcon").setNodeValue(strTitle);
	           }
	         if (newChildNodeAttributes.getNamedItem("popupid") != null) {
	             newChildNodeAttributes.getNamedItem("popupid").setNodeValue("21");
	           } 
	        if (newChildNodeAttributes.getNamedItem("parent_id") != null) {
	             // parent_id takes the storage id that addHostToTree copied from the Hosts
	             // container.
	             newChildNodeAttributes.getNamedItem("parent_id").setNodeValue(tempDevDetails.getStorageId());
	           }
	         childNode.appendChild(newChild);
	           
	         return childNode;
	      }
	      
	    
	}
