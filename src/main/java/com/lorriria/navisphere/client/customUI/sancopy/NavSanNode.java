/*
 * A tree node that carries seven descriptive strings for a storage item alongside the user object
 * kept by DefaultMutableTreeNode. Each field starts null and changes only through its setter,
 * which stores the value with no checks, and each getter returns what was stored; the driver type
 * is read back through getdrivertype.
 */
package com.lorriria.navisphere.client.customUI.sancopy;

import javax.swing.tree.DefaultMutableTreeNode;

public class NavSanNode extends DefaultMutableTreeNode
{
    private String storageSystem;
    private String id;
    private String name;   
    private String volume;   
    private String capacity;   
    private String owner;     
    private String driverType;
       
    public NavSanNode()
    {
        super();
    }
    /**
     * The string becomes the node's user object, which is what DefaultMutableTreeNode's toString
     * returns when a tree displays the node.
     */
    public NavSanNode(String s)
    {
        super(s);
    }
     public void setStorageSystem(String i) {storageSystem = i;}
     public void setID(String i) { id = i; }
     public void setName(String n) { name = n; }
     public void setVolume(String v) { volume = v; }
     public void setCapacity(String c) { capacity = c; } 
     public void setOwner(String o) { owner=o; }
     public void setDriverType(String o) { driverType=o; }
          
     public String getStorageSystem() { return storageSystem; }   
     public String getID() { return id; }
     public String getName() { return name; }
     public String getVolume() { return volume; }
     public String getCapacity() { return capacity; }   
     public String getOwner() { return owner; }
     public String getdrivertype() { return driverType; }
}
