package com.lorriria.navisphere.client.customUI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.xml.NavTableDAO;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.table.TableCellRenderer;

/**
 * NavTableCellRenderer.java
 *
 *  CellRenderer class is implemented
 */
public class NavTableCellRenderer
   extends JLabel
   implements TableCellRenderer {

    // Members
    protected static Border    noFocusBorder;
    private Vector             dataVector       = null;
    private URL                url              = null;


    private String             statusShowHide   = "";
    private String             classFor         = "";
       NAVLanguage NAV             = new NAVLanguage();

    /**
    * Creates the cell renderer and loads the language resources
    */
    public NavTableCellRenderer() {

       NAV.initResources();
       // The border is static, so every new renderer replaces the one shared by all instances,
       // always with an empty zero-width border.
       noFocusBorder = new javax.swing.border.EmptyBorder(0,0,0,0);

       statusShowHide = statusShowHide;

       // A JLabel is transparent by default; without this the backgrounds set below would not be
       // painted.
       setOpaque(true);
       setBorder(noFocusBorder);

       // The location of this class file is the base from which each row's image path is resolved.
       url = this.getClass().getResource("NavTableCellRenderer.class");
    }

    /**
    * This function renders a value of the table
    *
    * @ table The jTable Object
    * @ value The value
    * @ isSelected boolean value representing is it selected
    * @ hasFocus boolean value Whether the component is having focus or not
    * @ row The row number 
    * @ column The column number
    * @return component  
    */
    public Component getTableCellRendererComponent(final JTable table,
                                                   final Object value,
                                                   final boolean isSelected,
                                                   final boolean hasFocus,
                                                   final int row,
                                                   final int column) {

       // Font family comes from the language resources, plain style, size 12, and is set again on
       // every cell render.
       this.setFont(new java.awt.Font(NAV.getProperty("Navisphere.FONT1"),java.awt.Font.PLAIN,12));

       // The table's model must be a NavTableModel and each value a NavTableDAO or null, or these
       // casts throw ClassCastException.
       final NavTableModel   tm  = (NavTableModel)table.getModel();
       final NavTableDAO nlvDAO  = (NavTableDAO)value;


        // A null value clears the text and icon, because this
        // single label is reused for every cell.
        if ( nlvDAO != null ) {

           this.setText(nlvDAO.getDisplayString());
           this.setBackground(nlvDAO.getRowColor());
           this.setIcon(new ImageIcon(CommonUtility.getBaseFilePath
              (this.url,nlvDAO.getImageUrl())));
        }
        else {
           this.setText("");
           this.setIcon(null);
        }

        // These colors overwrite the row color taken from the DAO, so unselected cells always end
        // up white with black text.
        if ( isSelected ) {
           final Color backColor =  UIManager.getColor("Table.selectionBackground");
           final Color foreColor =  UIManager.getColor("Table.selectionForeground");
           this.setBackground(backColor);
           this.setForeground(foreColor);
        }
        else {  setBackground(Color.white); setForeground(Color.black); }


        return this;
    }


}
