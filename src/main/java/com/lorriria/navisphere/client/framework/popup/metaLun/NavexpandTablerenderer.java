/*
 * Renders a table cell as a label that shows an icon beside the cell value's text, with colours
 * that follow the row's selection state. The single-path constructor fixes one image for every
 * row. The Vector constructor supplies one entry per row, and each entry's trailing file name
 * picks a tree image, resolved through CommonUtility.getBaseFilePath from the class's own resource
 * URL. One instance serves every cell, so each call resets the icon, text and colours before
 * returning itself.
 */
package com.lorriria.navisphere.client.framework.popup.metaLun;

import com.lorriria.navisphere.client.common.CommonUtility;

import java.awt.Color;
import java.awt.Component;
import java.net.URL;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

public class NavexpandTablerenderer extends JLabel implements TableCellRenderer
{
   /**
    * Image path given to the single-path constructor; it is loaded into a new ImageIcon on every
    * render when no Vector was given.
    */
   String iconValue1 = "";
   ImageIcon icon = null;
   /**
    * Per-row icon descriptors, where entry i serves table row i; when non-null this takes
    * precedence over iconValue1.
    */
   Vector iconValue = null;

   public NavexpandTablerenderer(String icon)
   {
      EmptyBorder noFocusBorder = new EmptyBorder(0,0,0,0);
      // Opaque so that the background colours set during rendering are painted; a JLabel is
      // transparent by default.
      setOpaque(true);
      setBorder(noFocusBorder);
      iconValue1 = icon;
      this.icon = new ImageIcon(iconValue1);
   }

   public NavexpandTablerenderer(Vector icon)
   {
      EmptyBorder noFocusBorder = new EmptyBorder(0,0,0,0);
      setOpaque(true);
      setBorder(noFocusBorder);
      // icon stays null here because it is chosen per row on each render.
      iconValue = icon;
   }

   public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
   {
      final String iconsPath = "/images/tree/";
      // Location of this class file, passed with each image path to CommonUtility.getBaseFilePath
      // to find the image.
      URL url = this.getClass().getResource("NavexpandTablerenderer.class");
      if(iconValue != null)
      {
         // The loop only acts when the index equals row, so a row at or past the vector's size
         // gets no new icon or text, and the label keeps what the previous cell set.
         for(int i = 0; i < iconValue.size(); i++)
         {
            if(i == row)
            {
               if(iconValue.elementAt(i) != null)
               {
                  // Matching is by suffix, so an entry such as "C:/img/nv_raid6.gif" selects
                  // nv_raid6.gif; no listed name is a suffix of another, so the order of the tests
                  // does not change the result.
                  if(iconValue.elementAt(i).toString().endsWith("nv_disk.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_disk.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_ln_type_one.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_one.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_ln_type_five.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_five.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_raid6.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_raid6.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_ln_type_disk.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_disk.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_ln_type_three.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_three.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_ln_type_onebyzero.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_onebyzero.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_ln_type_zero.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_zero.gif"));
                  }
                  else if(iconValue.elementAt(i).toString().endsWith("nv_metalun2.gif"))
                  {
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_metalun2.gif"));
                  }
                  else
                  {
                     // Entries with an unlisted name fall back to the nv_ln_type_disk.gif image,
                     // as null entries do below.
                     icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_disk.gif"));
                  }
               }
               else
               {
                  icon = new ImageIcon(CommonUtility.getBaseFilePath(url, iconsPath + "nv_ln_type_disk.gif"));
               }
               setIcon(icon);
               setText(value.toString());
			}
		 }
      }
      else
      {
			icon       = new ImageIcon(iconValue1);
      		setIcon(icon);
      		setText(value.toString());
      }
      // Selected cells take the look-and-feel's table selection colours; other cells are always
      // drawn black on white, whatever the table's own colours are.
      if (isSelected)
      {

         Color cselectColor = UIManager.getColor("Table.selectionBackground");
         Color cforegroundColor = UIManager.getColor("Table.selectionForeground");
         setBackground(cselectColor);
         setForeground(cforegroundColor);

		}
		else
      {
			setBackground(Color.white);
			setForeground(Color.black);
      }
		return this;
    }
}
