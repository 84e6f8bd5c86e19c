/*
 * Tree node that carries one port's attributes, such as storage system, address, gateway, mask,
 * type, speed and display data, as plain fields with getters and setters and no checks. The name
 * constructor stores the name both as the tree user object and as spPorts. Other fields stay null
 * until set, except id, which starts empty. NavPingPanel reads type and IP address, and
 * NavPortManagementFrame reads the frame title.
 */
package com.lorriria.navisphere.client.customUI.iSCSI;

import javax.swing.tree.DefaultMutableTreeNode;

public class NavPortNode extends DefaultMutableTreeNode
{
   private String storageSystem;
   private String spPorts;
   private String icon;
   private boolean isRoot;

   private String id = "";

   private String ipAddress;
   private String initiatorName;
   private String gateway;
   private String subnetmask;
   /**
    * Held as text rather than a boolean; the setter stores whatever string is given.
    */
   private String isRequired;

   private String type;
   private String speed;
   private String frameTitle;
   private String imageUrl;
   private String displayText;

   public NavPortNode() {};

   /**
    * The name becomes the user object, which DefaultMutableTreeNode's toString returns as the tree
    * label.
    */
   public NavPortNode(String name) {
       super(name);
       spPorts = name;
   }

   public void setStorageSystem(String name)
   {
      this.storageSystem = name;
   }

   public void setId(String id)
   {
      this.id = id;
   }

   /**
    * Only spPorts changes; the user object keeps the name from construction, so the tree label and
    * getSPPorts can differ afterwards.
    */
   public void setSPPorts(String name)
   {
   	  NavPortNode x=new NavPortNode(this.spPorts);
      this.spPorts = name;
   }

   public void setIPAddress(String name)
   {
        this.ipAddress=name;
   }

   public void setInitiatorName(String name)
   {
        this.initiatorName=name;
   }

   public void setIcon(String icon){
       this.icon = icon;
   }

   public void setIsRoot(boolean isRoot)
   {
      this.isRoot = isRoot;
   }

   public void setGateway(String gateway){
	   // Prints each gateway to standard output before storing it.
	   System.out.println(gateway);
       this.gateway = gateway;
   }

   public void setSubnetMask(String subnetmask){
       this.subnetmask = subnetmask;
   }

   public void setIsRequired(String isreq){
       this.isRequired = isreq;
   }

   public String getIsRequired(){
       return this.isRequired;
   }

   public String getGateway()
   {
       return this.gateway;
   }

   public String getSubnetMask()
   {
       return this.subnetmask;
   }

   public String getStorageSystem()
   {
      return storageSystem;
   }

   public String getSPPorts()
   {
      return spPorts;
   }

   public String getIPAddress()
   {
        return this.ipAddress;
   }

   public String getInitiatorName()
   {
        return this.initiatorName;
   }

   public String getIcon()
   {
      return icon;
   }

   public boolean getisRoot()
   {
      return isRoot;
   }

   public String getId()
   {
      return id;
   }

/**
 * NavPingPanel compares this with "iSCSI" ignoring case to choose its destination check.
 */
public String getType() {
	return type;
}

public void setType(String type) {
	this.type = type;
}

public String getSpeed() {
	return speed;
}

public void setSpeed(String speed) {
	this.speed = speed;
}

public String getFrameTitle() {
	return frameTitle;
}

public void setFrameTitle(String frameTitle) {
	this.frameTitle = frameTitle;
}

public String getImageUrl() {
	return imageUrl;
}

public void setImageUrl(String imageUrl) {
	this.imageUrl = imageUrl;
}

public String getDisplayText() {
	return displayText;
}

public void setDisplayText(String displayText) {
	this.displayText = displayText;
}



}
