/*
 * Adapts a NavSanNode tree to a seven-column, read-only tree table whose headers come from
 * NAVLanguage properties. The tree methods cast each node to NavSanNode and delegate to it, and
 * getValueAt maps a column index to one of the node's getters.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;

public	class    	
		NavSanTreeTableModel 		
		extends			NavAbstractTreeTableModel 
{
	NAVLanguage NAV = new NAVLanguage();
  public String [] column_names = new String [7];
  /**
   * This array must stay the same length as column_names, because getColumnCount reads only the
   * name array. Column 0 alone is typed NavTreeTableModel.class.
   */
  public  Class [] column_class = {NavTreeTableModel.class,String.class,String.class,String.class,String.class,String.class,String.class};

  private NavSanNode   root;

	  public NavSanTreeTableModel( NavSanNode root )
	  {
	    	// The superclass receives null, and this class keeps its own root field, which getRoot
	    	// returns.
	    	super(null);
			NAV.initResources();
			column_names[0]=NAV.getProperty("Navisphere.NAV1523");
			column_names[1]=NAV.getProperty("Navisphere.NAV1247");
			column_names[2]=NAV.getProperty("Navisphere.NAV1548");
			column_names[3]=NAV.getProperty("Navisphere.NAV1044");
			column_names[4]=NAV.getProperty("Navisphere.NAV1539");
			column_names[5]=NAV.getProperty("Navisphere.NAV0771");
			column_names[6]=NAV.getProperty("Navisphere.NAV1112");
	    	this.root = root;
		
	  }

	  public Object getRoot()
	    { return root; }
	  public Object getRootNode()
      { return root; }


	  /**
	   * Any node passed here must be a NavSanNode, or the cast throws ClassCastException.
	   */
	  public int getChildCount( Object parent )
	  { return ((NavSanNode)parent).getChildCount(); }

	  public Object getChild( Object parent, int index )
	  { return ((NavSanNode)parent).getChildAt(index); }

	  public boolean isLeaf( Object node )
	  { 
	    	return ((NavSanNode)node).isLeaf(); 
	  }

	  public boolean isCellEditable (Object rowNode , int column)
	  {
	  	return false;
	  }
	  public void  addChild (NavSanNode node)
	  {
	  	root.add( node );
	  }
  		public int getColumnCount()
	  	{
     	return column_names.length;}

	  	/**
	  	 * An index outside 0 to 6 throws ArrayIndexOutOfBoundsException.
	  	 */
	  	public String getColumnName(int column)
	  	{return column_names[column]; }

	  	public Class getColumnClass(int column)
	  	{return column_class[column]; }

	  	public  Object getValueAt(Object rowNode, int column)
      {
		      NavSanNode rNode = (NavSanNode) rowNode;
		      switch ( column )
		      {
      // Columns 0 and 3 both return the node's capacity.
      case 0:
        return rNode.getCapacity();

      case 1:
        return rNode.getName();

      case 2:
        return rNode.getVolume();

      case 3:
        return rNode.getCapacity();

      case 4:
        return rNode.getOwner();

      case 5:
        return rNode.getStorageSystem();

      case 6:
        return rNode.getdrivertype();

      // Any other column index yields an empty string instead of throwing.
      default:
        return "";
		    }
	  	}

	  	public void  setValueAt (Object aValue, Object rowNode, int column)
      {
	  	}




}
