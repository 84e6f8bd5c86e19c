/*
 * Builds a help viewer as an internal frame. It has a menu bar, a banner image strip, and a tab
 * pane whose Contents tab shows purpose.htm in a read-only, scrolling HTML pane. The constructor
 * builds a 12-point font from language resources and sizes the frame, then calls jbInit().
 * jbInit() first resolves this class's resource URL, because the frame icon, the HTML page and the
 * banner image are all located from it. Every menu item is disabled except Close, which disposes
 * the frame. The Index and Search tabs are added empty and disabled.
 */
package com.lorriria.navisphere.client.framework.menu;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.Layouter;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.UIManager;

public class NavHelpNavigatorFrame extends NavStandardInternalFrame
{
		private JTabbedPane jTabbedPaneNavigator = new JTabbedPane();
		private JPanel Contents = new JPanel();
		private JPanel Index = new JPanel();
		private JPanel Search = new JPanel();
		private JEditorPane htmlPane;
		private String fileName;
	    URL url;
		String title=null;
		NAVLanguage NAV=new NAVLanguage();
		Font font;
	/**
	 * Preferred and minimum size are both 350x470, and the maximum size allows a height of up to
	 * 700 at the same width.
	 */
	public NavHelpNavigatorFrame(String title)
    {
		try {
				NAV.initResources();
				int fontStyle = Font.PLAIN;
				String fontName = NAV.getProperty("Navisphere.FONT1");
				int fontSize = 12;
				font = new Font(fontName, fontStyle, fontSize);
				this.title=title;
				this.setMaximizable(false);
				this.setIconifiable(true);
				this.setClosable(true);
				this.setResizable(true);
				this.setSize(new Dimension(350, 470));
				this.setPreferredSize(new Dimension(350, 470));
				this.setMinimumSize(new Dimension(350, 470));
				this.setMaximumSize(new Dimension(350, 700));
				this.setVisible(true);
				this.setTitle(title);
				UIManager.put("Button.showMnemonics", Boolean.TRUE);
				jbInit();
		    } 
		catch(Exception ex)
			{
			System.out.println("Exception in NavHelpNavigatorFrame"+ex.getMessage());
			}
    }

	public void jbInit() 
	{
		// This URL must be set before the three getBaseFilePath calls below that use it.
		url = getClass().getResource("NavHelpNavigatorFrame.class");
		this.setFrameIcon(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/menu/nv_window.gif")));

		// fileName has to be set before createEditorPane(), which reads it to build the page
		// address.
		fileName=CommonUtility.getBaseFilePath(url, "purpose.htm");
		// If the page cannot be loaded, createEditorPane() returns null; the scroll pane built
		// from it below then has no view.
		htmlPane = createEditorPane();

		JMenuBar newMenuBar = new JMenuBar();
		JMenu jMenuFile = new JMenu(NAV.getProperty("Navisphere.NAV0540"));
		JMenu jMenuView = new JMenu(NAV.getProperty("Navisphere.NAV0551"));
		// This menu uses key Navisphere.NAV0040, the same key as the Help button in
		// NavFilterFrame, and mnemonic H.
		JMenu jMenuInsert = new JMenu(NAV.getProperty("Navisphere.NAV0040"));
		
		jMenuFile.setMnemonic('F');
		jMenuFile.setFont(font);
		jMenuView.setMnemonic('V');
		jMenuView.setFont(font);
		jMenuInsert.setMnemonic('H');
		jMenuInsert.setFont(font);

		JMenuItem jMenuFileBack=new JMenuItem(NAV.getProperty("Navisphere.NAV0537"));
		jMenuFileBack.setFont(font);
		jMenuFileBack.setEnabled(false);	
			
		JMenuItem jMenuFileForward=new JMenuItem(NAV.getProperty("Navisphere.NAV0538"));
		jMenuFileForward.setFont(font);
		jMenuFileForward.setEnabled(false);	

		jMenuFile.add(jMenuFileBack);
		jMenuFile.add(jMenuFileForward);
		jMenuFile.addSeparator();
		jMenuFile.setFont(font);

		JMenuItem jMenuFileSaveAs=new JMenuItem(NAV.getProperty("Navisphere.NAV0546"));
		jMenuFileSaveAs.setFont(font);
		jMenuFileSaveAs.setEnabled(false);	

		JMenuItem jMenuFilePrint=new JMenuItem(NAV.getProperty("Navisphere.NAV0545"));
		jMenuFilePrint.setFont(font);
		jMenuFilePrint.setEnabled(false);	

		jMenuFile.add(jMenuFileSaveAs);
		jMenuFile.add(jMenuFilePrint);
		jMenuFile.addSeparator();
		jMenuFile.setFont(font);

		JMenuItem jMenuFileClose=new JMenuItem(NAV.getProperty("Navisphere.NAV0534"));
		jMenuFileClose.setFont(font);

		JMenuItem jMenuFileExit=new JMenuItem(NAV.getProperty("Navisphere.NAV0539"));
		jMenuFileExit.setFont(font);
		jMenuFile.add(jMenuFileClose);
		
		// Close is the only enabled item in the whole menu bar. Back, Forward, Save As, Print,
		// every View item and the Help item are all disabled.
		jMenuFileClose.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				close_actionPerformed(ae);
			}
		});

		jMenuFileExit.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent ae)
			{
				close_actionPerformed(ae);
			}
		});

		JMenuItem jMenuViewContents=new JMenuItem(NAV.getProperty("Navisphere.NAV0535"));
		jMenuViewContents.setFont(font);
		jMenuViewContents.setEnabled(false);	

		JMenuItem jMenuViewIndex=new JMenuItem(NAV.getProperty("Navisphere.NAV0542"));
		jMenuViewIndex.setFont(font);
		jMenuViewIndex.setEnabled(false);	

		JMenuItem jMenuViewFind=new JMenuItem(NAV.getProperty("Navisphere.NAV0547"));
		jMenuViewFind.setFont(font);
		jMenuViewFind.setEnabled(false);	
		
		JMenuItem jMenuInsertHelp=new JMenuItem(NAV.getProperty("Navisphere.NAV0532"));
		jMenuInsertHelp.setFont(font);
		jMenuInsertHelp.setEnabled(false);	

		jMenuView.add(jMenuViewContents);
		jMenuView.add(jMenuViewIndex);
		jMenuView.add(jMenuViewFind);
		

		jMenuInsert.add(jMenuInsertHelp);
		

		newMenuBar.add(jMenuFile);
		newMenuBar.add(jMenuView);
		newMenuBar.add(jMenuInsert);
		newMenuBar.setFont(font);

		// The menu bar belongs to this internal frame, so it appears inside the frame rather than
		// on the top-level window.
		this.setJMenuBar(newMenuBar);

	    // Main panel
		JLabel lblempty = new JLabel();
		
		JScrollPane jScrollPane = new JScrollPane(htmlPane);
		Layouter controlSettings = new Layouter(Contents);		
		controlSettings.add(jScrollPane, 20, 1, 999, 999, true, 0, 0, 0, 0, 0);
		
		// Image panel
		JPanel imagePanel = new JPanel();
		imagePanel.setPreferredSize (new Dimension(300, 50));
		Layouter imageLayout = new Layouter(imagePanel);
		JLabel imageLabel = new JLabel(new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/general/mercerrd_small.jpg")), JLabel.CENTER);
		imagePanel.setBackground(Color.white);
		imageLayout.add(imageLabel, 500, 0, 1000, 1000, true, 0, 0, 0, 0, 0);

		try 
			{
			  Layouter ControlSettings = new Layouter(this.getContentPane()); 
			  jTabbedPaneNavigator.add(Contents,NAV.getProperty("Navisphere.NAV0535"));
			  jTabbedPaneNavigator.add(Index,NAV.getProperty("Navisphere.NAV0542"));
			  jTabbedPaneNavigator.add(Search,NAV.getProperty("Navisphere.NAV0547"));
			  jTabbedPaneNavigator.setFont(font);
			  // Tab indexes follow the order of the adds above, so 1 is Index and 2 is Search.
			  // Only Contents, index 0, can be selected.
			  jTabbedPaneNavigator.setEnabledAt(1,false);
			  jTabbedPaneNavigator.setEnabledAt(2,false);

			  // The tab pane's second and fourth arguments (100 to 997) do not overlap the
			  // banner's (1 to 90).
			  ControlSettings.add(jTabbedPaneNavigator, 10, 100, 995, 997, true, 0, 0, 0, 0, 0);
			  ControlSettings.add(imagePanel, 10, 1, 995, 90, true, 0, 0, 0, 0, 0);

			} 
			catch(Exception ex)
				{
				}
		}
			
		void close_actionPerformed(ActionEvent e) {
		  this.dispose();
		}

		private JEditorPane createEditorPane()
		{
			JEditorPane editorPane = null;
			try 
			{
			  editorPane = new JEditorPane("file:///" + fileName);
			  editorPane.setEditable(false);
			  editorPane.setFont(font);
			}
			catch (Exception e) 
			{
			  e.printStackTrace();
			}
			return editorPane;
		}

}
