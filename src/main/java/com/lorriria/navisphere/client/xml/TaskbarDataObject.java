/*
 * Holds what one navmenu element produces: the menu bar built by parseMenuBar, plus the combo
 * name, normal and pressed image paths, style and tooltip that createTaskBar takes from the
 * element's attributes. Each value has its own setter and getter, with no checks.
 */
package com.lorriria.navisphere.client.xml;

import java.util.Vector;

import javax.swing.JMenuBar;

public class  TaskbarDataObject
{
	private JMenuBar menuBar=null;
	/**
	 * Stays null unless setToolBar is called; createTaskBar does not call it.
	 */
	private Vector  toolBar =null;
	private String sComboName="";
	private String sNormalIconURL="";
	private String sPressedIconURl="";
	private String sStyleID="";
    private String sURL = "";
    private String sToolTip="";

public void setMenuBar(JMenuBar menubar)
{
	this.menuBar = menubar;	
}

public void setToolBar(Vector toolbar)
{
	this.toolBar = toolbar;
}

public void setComboName(String sComboName)
{
	this.sComboName = sComboName;
}

public void setNormalImg(String sNormalIconURl)
{
	this.sNormalIconURL = sNormalIconURl;
}

public void setPressedImg(String sPressedIconURl)
{
	this.sPressedIconURl = sPressedIconURl;
}

public void setStyle(String sStyleID)
{
	this.sStyleID = sStyleID;
}

public JMenuBar getMenuBar()
{
	return this.menuBar ;
}
	
public Vector getToolBar()
{
	return this.toolBar;
}

public String getComboName()
{
	return this.sComboName ;
}
	
public String getNormalImg()
{
	return this.sNormalIconURL ;
}

public String getPressedImg()
{
	return this.sPressedIconURl ;
}

public String getStyle()
{
	return this.sStyleID;
}

public void setToolTip(String sToolTip)
{
	this.sToolTip = sToolTip;
}

public String getToolTip()
{
	return this.sToolTip;

}


}
