package com.lorriria.navisphere.client.xml;

import java.awt.Color;
import java.awt.Font;

/**
 *  Holds cell details during parsing of rows
 */
public class NavTableDAO
{

  //variable declaration      
  private String sDisplayText; //Display string for the cell display
  private String sImageUrl; //URL of image to be displayed
  /**
   * This, fontType and foreGroundColor stay null until set. The parser sets only the display
   * string and the image URL.
   */
  private Color rowColor; //RowColor for the specific cell
  private Font fontType; //Fonttype for the cell
  private Color foreGroundColor;
  private String capacity = null;
  private String status = null;
  /**
   * Starts non-null, unlike the other fields.
   */
  private String sParentID = "";
  private String position = "";

  public void setDisplayString(String sDisplayText)
  {
    //set the display text for the cell
    this.sDisplayText = sDisplayText;
  }

  public void setImageUrl(String sImageUrl)
  {
    //set the Image Url to display a image in the
    //cell 
    this.sImageUrl = sImageUrl;
  }

  public void setRowColor(Color rowColor)
  {
    //set the row color of cell
    this.rowColor = rowColor;
  }

  public void setFontType(Font fontType)
  {
    //set the font type
    this.fontType = fontType;
  }

  public void setForegroundColor(Color foreGroundColor)
  {
    this.foreGroundColor = foreGroundColor;
  }

  public String getDisplayString()
  {
    return sDisplayText;
  }

  public String getImageUrl()
  {
    return sImageUrl;
  }

  public Color getRowColor()
  {
    return rowColor;
  }

  public Font getFontType()
  {
    return fontType;
  }

  /**
   * The argument is not read. Returns the colour from setForegroundColor, or null if none was set.
   */
  public Color getForegroundColor(Color color)
  {
    return foreGroundColor;
  }


  public String getParentID()
  {
    return sParentID;
  }

  public void setParentID(String sParent)
  {
    sParentID = sParent;
  }
}
