/*
 * Creates, once when the class loads, a DataFlavor whose representation class is looked up by
 * name; if the lookup fails, the error is printed and a null class is passed on.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.datatransfer.DataFlavor;

class NavFlavor
  extends Object
{
  public static DataFlavor draggableLabelFlavor
    = createFlavor("com.lorriria.navisphere.client.framework.NavDraggableLabel", "draggable Label object");

  private static DataFlavor createFlavor(String sClassName, String description)
  {
    Class c = null;
    try
    {
      c = Class.forName(sClassName);
    }
    catch (Exception e)
    {
      System.err.println(e);
    }

    return new DataFlavor(c, description);
  }
}
