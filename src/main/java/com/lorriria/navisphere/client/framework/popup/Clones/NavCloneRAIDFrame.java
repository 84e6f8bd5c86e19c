package com.lorriria.navisphere.client.framework.popup.Clones;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.common.NavStandardInternalFrame;
import com.lorriria.navisphere.client.framework.NavMainApplet;
import com.lorriria.navisphere.client.xml.NavTreeXmlDAO;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 * Internal frame holding the RAID step of the clone wizard. It is fixed at 600 by 485 and cannot
 * be maximized, iconified or resized.
 */
public class NavCloneRAIDFrame  extends NavStandardInternalFrame {

     NAVLanguage NAV = new NAVLanguage();

     protected URL url;


     BorderLayout borderLayout = new BorderLayout();


     protected NavCloneRAIDPanel typePanel;

     protected NavTreeXmlDAO selectedLun_DAO; //This DAO is to store the Selected LUN Information

     protected String flagExpandType;


       /**
       * Constructor for the clone RAID frame.
       *
       */
       public NavCloneRAIDFrame(NavTreeXmlDAO selected_DAO)
       {
       super();

         // Loaded before the title is looked up by property key.
         NAV.initResources();

         // set the size of frame.
         setSize( 600 , 485 );

         // set the minimum size to be shown the frame.
         setMinimumSize( new Dimension( 600 , 485 ) );

          // set the preferred size of the frame.
         setPreferredSize(new Dimension(600 , 485 ));

          // Stops the user from maximizing the Internal Frame.
         setMaximizable( false );

         // Sets the closable flag on the Internal Frame.
         setClosable( true );

         // Sets the iconifiable flag on the Internal Frame.
         setIconifiable( false );

          // Sets the resizable flag on the Internal Frame.
         setResizable( false );

         // Show the frame.
         setVisible( true );

         // Set the frame title.
         setTitle( NAV.getProperty("Navisphere.NAV2425") );

         // Must be set before the panel is created, since the panel receives this DAO.
         this.selectedLun_DAO = selected_DAO;

         setLocation(300,20);

         // The icon path is resolved relative to this class file's location.
         url = getClass().getResource("NavCloneRAIDFrame.class");

         // Set the frame icon.
         setFrameIcon( new ImageIcon(CommonUtility.getBaseFilePath(url, "/images/metalun/nv_frame.gif")));

         // Create the clone RAID panel
         typePanel = new NavCloneRAIDPanel(this, selectedLun_DAO);

         //add the dialog panel into the frame.
         addPanel();

         //add the dialog panel into the Main Desktop
         NavMainApplet.desktop.add( this );


       }

       /**
        * The addPanel method
        *
        */
       public void addPanel()
       {

          // sets how to add components to the container.
          getContentPane().setLayout( borderLayout );

          //This method will add Specified Component to the foreground.
          getContentPane().add( typePanel , BorderLayout.CENTER );


       }

}
