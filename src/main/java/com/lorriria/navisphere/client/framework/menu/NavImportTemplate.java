package com.lorriria.navisphere.client.framework.menu;

import javax.swing.JFileChooser;
import javax.swing.JFrame;

/*




                            WHAT CLASS DO
  Traverse the directory for template files.




*/
public class NavImportTemplate extends JFrame{
    JFileChooser fileChooser ;
    public NavImportTemplate(){
        this.getTemplate();
    }
    public void getTemplate(){        
        // The open dialog is modal, so the constructor returns only after the chooser is closed.
        fileChooser = new JFileChooser();
        //Launch the Template File Directory & Ask to select a template file
        fileChooser.showOpenDialog(this);                
    }
}
