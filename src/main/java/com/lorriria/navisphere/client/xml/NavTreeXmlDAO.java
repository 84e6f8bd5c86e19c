/*
 * Tree node that carries the display and storage properties of one entry in a Swing JTree. It
 * extends DefaultMutableTreeNode, so it keeps that class's parent and child links. Nearly every
 * member is a plain string getter and setter pair. toString returns the name, so the tree shows
 * the name rather than the user object. makeClone copies the properties into a new parentless node
 * and, for a deep copy, repeats this for each child, so a subtree can be duplicated without
 * sharing nodes.
 */
package com.lorriria.navisphere.client.xml;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.tree.DefaultMutableTreeNode;

public class NavTreeXmlDAO extends DefaultMutableTreeNode 
{
	/**
	 * icon through sortType, objectId, objectName, connection, the two vectors, leftIcon, popupId
	 * and mLunMaxCapacity have no initializer, so their getters return null until set. The
	 * remaining string fields start as "", except isSelectAll, which starts as "0".
	 */
	private String icon;
	private String openIcon;
	private String closeIcon;
	private String name;
	private String id;
	private String target;
	private String sortId;
	private String sortType;
    private String objectId;
    private String objectName;
    private String connection;
	/**
	 * Holds the Vector passed to setAllValue; makeClone gives the copy its own Vector holding the
	 * same elements.
	 */
	private Vector  getAllValue;
    private Vector  vecSelectionImage;


	/**
	 * Backs setNodeSelectedFlag and getNodeSelectedFlag and starts false; it is independent of the
	 * string kept in sSelectionStatus.
	 */
	private boolean isSelected=false;
	private String leftIcon;
	private String sNodeStatus="";
	private String sSelectionStatus="";
	private String sFontColor="";
	/**
	 * Holds the value written by setSessionName and read by getSessionName.
	 */
	private String sTableID="";

    private String popupId;
    private String aliasName="";
    private String snapshotMode="";
    private String snapshotStatus="";
    private String snapId = "";
    private String storageId = "";
    private String sourceLun = "";
    private String status = ""; 
    /**
     * Read and written through getType and setType.
     */
    private String raidType = "";
    private String rollBack = "";
    private String rollBackStatus = "";
    private String connection1 = "";
    private String seriesType = "";
    private String serialNumber = "";
    private String seriesId = "";
    private String baseUUID = "";
   
    private String rawIcon = "";
    private String rawCloseIcon = "";
    private String rawOpenIcon = "";
    
    public String session = "";
    private String driveType = "";
    private String snapCreatTime = "";
    /**
     * Read and written through setLunSnapMode and getLunSnapMode.
     */
    private String lunType = "";
    private String mLunMaxCapacity; // For Meta Max Capacity Property

	private String sClassName="";
      /**
       * Package-private, with a default of "0". The setter and getter pass any string through
       * unchanged, so nothing limits it to "0" or another flag value.
       */
      String isSelectAll="0";
	String sToolTip="";


    
	/**
	 * Creates a node with no user object; toString returns null until setName is called.
	 */
	public NavTreeXmlDAO()
	{
		super();
	}
    public void setStorageId(String storageId){
        this.storageId = storageId;
    }
    public String getStorageId(){
        return this.storageId;

    }
    public void setName(String name)
	{
		this.name = name;
	}
	public String getName()
	{
		return this.name;
	}
    public void setConnection(String connection) {
        this.connection = connection;
    }
    public String getConnection() {
        return this.connection;
    }
    public void setAliasName(String aliasName) {
        this.aliasName = aliasName;
    }
    public String getAliasName() 
    {
        return this.aliasName;
    }
  
	public String getId()
	{
		return this.id;
	}
	public void setId(String id)
	{
		this.id = id;
	}
	/**
	 * Stores userObject through DefaultMutableTreeNode. toString below ignores it and returns the
	 * name, so the tree label comes from setName, not from this argument.
	 */
	public NavTreeXmlDAO(String userObject)
	{
		super(userObject);
	}
	public void setIcon(String pIcon)
	{
		this.icon = pIcon;
	}
	public String getIcon()
	{
		return this.icon;
	}
	public void setOpenIcon(String pOpenIcon)
	{
		this.openIcon = pOpenIcon;
	}
	public String getOpenIcon()
	{
		return this.openIcon;
	}
	public void setCloseIcon(String pCloseIcon)
	{
		this.closeIcon = pCloseIcon;
	}
	public String getCloseIcon()
	{
		return this.closeIcon;
	}
	public void setTarget(String target)
	{
		this.target = target;
	}
	public String getTarget()
	{
		return this.target;
	}
	public void setSortId(String sortId)
	{
		this.sortId=sortId;
	}
	public String getSortId()
	{
		return sortId;
	}
	public void setSortType(String sortType)
	{
		this.sortType=sortType;
	}
	public String getSortType()
	{
		return sortType;
	}

    public void setObjectId(String objectId)
    {
        this.objectId=objectId;
    }
    public String getObjectId()
    {
        return objectId;
    }


    public void setSnapShotMode(String snapShotMode)
    {
        this.snapshotMode = snapShotMode;
    }

    public String getSnapShotMode()
    {
        return this.snapshotMode;
    }

    public void setSnapShotStatus(String snapShotStatus)
    {
        this.snapshotStatus = snapShotStatus;
    }

    public String getSnapShotStatus()
    {
        return this.snapshotStatus;
    }

    public void setSnapId(String snapId)
    {
        this.snapId = snapId;
    }

    public String getSnapId()
    {
        return this.snapId;
    }

    
    public void setSourceLun(String SourceLun)
    {
        this.sourceLun = SourceLun;
    }

    public String getSourceLun()
    {
        return this.sourceLun;
    }

    /**
     * JTree's default renderer labels a node with its toString, so the label is the name field.
     * With no name set this returns null.
     */
    public String toString()
	{
		return this.getName();
	}

	/**
	 * Keeps the caller's Vector itself, not a copy, so later changes the caller makes to it show
	 * through getAllValue.
	 */
	public void setAllValue(Vector getAllValue)
	{
		this.getAllValue = getAllValue;
	}
    public Vector getAllValue()
	{
		return this.getAllValue;
	}

	/**
	 * Returns the stored Vector itself, so changes made through it alter this node's state.
	 */
	public Vector getSelectionImage()
	{
		return this.vecSelectionImage;
	}

	public void setSelectionImage(Vector vecSel)
	{
		this.vecSelectionImage = vecSel;

	}

	public String getLeftIcon()
	{
		return this.leftIcon;
	}
	public void setLeftIcon(String leftIcon)
	{
		this.leftIcon = leftIcon;
	}

	//..................method to set the selection of the tree node..
	public void  setNodeSelectedFlag(boolean flag)
	{
		this.isSelected = flag;
	}

	//...................method to get the selection of the tree node.
	public boolean getNodeSelectedFlag()
	{
		return this.isSelected;
	}
	//...................method to set the selection status of the tree node.
	public void setSelectionStatus(String sStatus)
	{
		this.sSelectionStatus = sStatus;
	}

	//...................method to get the selection status of the tree node.
	public String getSelectionStatus()
	{
		return this.sSelectionStatus ;
	}
	public void setNodeStatus(String sNodeStatus)
	{
		this.sNodeStatus = sNodeStatus;
	}

       public void setTargetClass(String sClassName)
       {
               this.sClassName=sClassName;
       }
       public String getTargetClass()
       {
               return this.sClassName ;
       }

	public String getNodeStatus()
	{
		return this.sNodeStatus ;
	}

	public void setForegroundColor(String sFGColor)
	{
		this.sFontColor = sFGColor;
	}
	public String getForegroundColor()
	{
		return this.sFontColor;

	}
	public void setSelectAllChildrenFlag(String isSelectAll)
	{
		this.isSelectAll = isSelectAll;
	}
	public String getSelectAllChildrenFlag()
	{
		return this.isSelectAll;

	}

	public void setToolTip(String sToolTip)
	{
		this.sToolTip = sToolTip;
	}
	public String getToolTip()
	{
		return this.sToolTip;

	}

    public String getPopupId() {
        return popupId;
    }

    public void setPopupId(String popupId) {
        this.popupId = popupId;
    }

    public String getStatus() {
        return this.status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
    /**
     * The type is held in raidType; makeClone copies it along with the other strings.
     */
    public String getType() {
        return this.raidType;
    }

    public void setType(String raidType) {
        this.raidType = raidType;
    }

    public String getSeriesId() {
        return this.seriesId;
    }

    public void setSeriesId(String seriesId) {
        this.seriesId = seriesId;
    }

    public String getSerialNumber() {
        return this.serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getSeriesType() {
        return this.seriesType;
    }

    public void setSeriesType(String seriesType) {
        this.seriesType = seriesType;
    }


    public void setRollback(String rollBack)
    {
        this.rollBack = rollBack;
    }

    public String getRollback(){
	   return this.rollBack;
    }
	public void setRollbackStatus(String rollBackStatus){
        this.rollBackStatus = rollBackStatus;
    }

    public String getRollbackStatus(){
        return this.rollBackStatus;
    }

	/**
	 * The three raw icon fields are separate from icon, openIcon and closeIcon; setting one group
	 * does not change the other.
	 */
	public String getRawIcon()
	{
		return this.rawIcon;
	}

	public void setRawIcon(String rawIcon)
	{
		 this.rawIcon = rawIcon;
	}

	public String getRawCloseIcon()
	{
		return this.rawCloseIcon;
	}


	public void setRawCloseIcon(String rawCloseIcon)
	{
		 this.rawCloseIcon = rawCloseIcon;
	}

	public String getRawOpenIcon()
	{
		return this.rawOpenIcon;
	}


	public void setRawOpenIcon(String rawOpenIcon)
	{
		 this.rawOpenIcon = rawOpenIcon;

	}

    /**
     * Stores into sTableID, so the session name and that field are the same value.
     */
    public void setSessionName(String sessionId){

        this.sTableID = sessionId;
    }

    public String getSessionName(){

        return this.sTableID;
    }

    public void setBaseUUID(String baseUUID)
    {
        this.baseUUID = baseUUID;
    }

    public String getBaseUUID()
    {
        return this.baseUUID;
    }

    public void setDriveType(String driveType){
        this.driveType = driveType;
    }
    
    public String getDriveType() {
        return this.driveType;
    }

    public void setSnapCreateTime(String snapCreatTime) {
        this.snapCreatTime = snapCreatTime;
    }

    public String getSnapCreateTime() {
        return this.snapCreatTime;
    }
    
    public void setLunSnapMode(String lunType) {
        this.lunType = lunType;
    }

    public String getLunSnapMode() {
        return this.lunType;
    }
    
    public void setMetaMaxCapacity(String mLunMaxCapacity) {
        this.mLunMaxCapacity = mLunMaxCapacity;
    }

    public String getMetaMaxCapacity() {
        return this.mLunMaxCapacity ;
    }


    
    /**
     * Copies each non-null string into a new String and clones each vector shallowly, so the
     * copy's vectors are separate lists holding the same elements. Only the fields assigned below
     * are carried over; the others keep the new node's initial values, and no user object is
     * passed on. With isDeep true, each child is cloned the same way and added under the copy, so
     * a three-level subtree yields three levels of fresh nodes. With false, the copy has no
     * children.
     */
    public NavTreeXmlDAO makeClone(boolean isDeep) 
    {
        // The new node starts with no parent and no children, so the clone can be inserted
        // anywhere in a tree.
        NavTreeXmlDAO ntd = new NavTreeXmlDAO();
        try
        {
			ntd.icon =  ((this.icon== null)?null:new String(this.icon));
			ntd.openIcon =  ((this.openIcon== null)?null:new String(this.openIcon));
			ntd.closeIcon =  ((this.closeIcon== null)?null:new String(this.closeIcon));
            ntd.rawIcon =  ((this.rawIcon== null)?null:new String(this.rawIcon));
            ntd.rawOpenIcon =  ((this.rawOpenIcon== null)?null:new String(this.rawOpenIcon));
            ntd.rawCloseIcon =  ((this.rawCloseIcon== null)?null:new String(this.rawCloseIcon));
			ntd.name =  ((this.name== null)?null:new String(this.name));
			ntd.id =  ((this.id== null)?null:new String(this.id));
			ntd.target =  ((this.target== null)?null:new String(this.target));
			ntd.sortId =  ((this.sortId== null)?null:new String(this.sortId));
			ntd.sortType =  ((this.sortType== null)?null:new String(this.sortType));
            ntd.objectId =  ((this.objectId== null)?null:new String(this.objectId));
            ntd.objectName =  ((this.objectName== null)?null:new String(this.objectName));
            ntd.aliasName =  ((this.aliasName== null)?null:new String(this.aliasName));
            ntd.connection =  ((this.connection== null)?null:new String(this.connection));
            ntd.connection1 =  ((this.connection1== null)?null:new String(this.connection1));
            ntd.raidType =  ((this.raidType== null)?null:new String(this.raidType));
			// Vector.clone copies the list but not its elements.
			ntd.getAllValue =  (Vector)((this.getAllValue== null)?null:this.getAllValue.clone());
			ntd.vecSelectionImage =  (Vector)((this.vecSelectionImage== null)?null:this.vecSelectionImage.clone());
			ntd.isSelected = this.isSelected;
			ntd.leftIcon =  ((this.leftIcon== null)?null:new String(this.leftIcon));
			ntd.sNodeStatus =  ((this.sNodeStatus== null)?null:new String(this.sNodeStatus));
			ntd.sSelectionStatus =  ((this.sSelectionStatus== null)?null:new String(this.sSelectionStatus));
			ntd.sFontColor =  ((this.sFontColor== null)?null:new String(this.sFontColor));
		    ntd.sTableID =  ((this.sTableID== null)?null:new String(this.sTableID));
            ntd.sToolTip =  ((this.sToolTip== null)?null:new String(this.sToolTip));
            ntd.popupId =  ((this.popupId== null)?null:new String(this.popupId));
            ntd.status =  ((this.status== null)?null:new String(this.status));
            ntd.storageId =  ((this.storageId== null)?null:new String(this.storageId));
            ntd.seriesType =  ((this.seriesType== null)?null:new String(this.seriesType));
            ntd.seriesId =  ((this.seriesId== null)?null:new String(this.seriesId));
            ntd.sourceLun =  ((this.sourceLun== null)?null:new String(this.sourceLun));
            ntd.rollBack =  ((this.rollBack== null)?null:new String(this.rollBack));
            ntd.rollBackStatus =  ((this.rollBackStatus== null)?null:new String(this.rollBackStatus));
            ntd.serialNumber =  ((this.serialNumber== null)?null:new String(this.serialNumber));
            ntd.baseUUID =  ((this.baseUUID== null)?null:new String(this.baseUUID));
            ntd.snapCreatTime =  ((this.snapCreatTime== null)?null:new String(this.snapCreatTime));
            ntd.snapshotMode =  ((this.snapshotMode== null)?null:new String(this.snapshotMode));
            ntd.snapId =  ((this.snapId== null)?null:new String(this.snapId));
            ntd.driveType =  ((this.driveType== null)?null:new String(this.driveType));
            ntd.sClassName =  ((this.sClassName== null)?null:new String(this.sClassName));
            ntd.mLunMaxCapacity =  ((this.mLunMaxCapacity== null)?null:new String(this.mLunMaxCapacity));

            if(isDeep)
            {
                // Each child is cast to NavTreeXmlDAO. A child of another type throws
                // ClassCastException, and the catch below reports it, so the copy keeps only the
                // children added before it.
                for(Enumeration e = children();e.hasMoreElements();)
                    ntd.add(((NavTreeXmlDAO)e.nextElement()).makeClone(isDeep));
            }
        }
        catch(Exception e)
        {
            // An Exception is printed, not rethrown, so the caller still receives ntd, possibly
            // without some children.
            e.printStackTrace();
        }
        return ntd;
    }
}
