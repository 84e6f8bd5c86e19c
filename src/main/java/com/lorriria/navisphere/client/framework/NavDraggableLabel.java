/*
 * A label that is its own drag source and its own transferable. The constructor registers a
 * copy-or-move gesture recognizer on the label. A recognized gesture starts a drag carrying the
 * label object itself. The one flavor offered is NavFlavor.draggableLabelFlavor, and the
 * drag-source callbacks do nothing.
 */
package com.lorriria.navisphere.client.framework;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import javax.swing.JLabel;

class NavDraggableLabel extends JLabel implements DragSourceListener, DragGestureListener,Transferable
{
    public NavDraggableLabel(String str)
	{
        super(str);
        DragSource dragSource = DragSource.getDefaultDragSource();
		dragSource.createDefaultDragGestureRecognizer(this,DnDConstants.ACTION_COPY_OR_MOVE,this);
	}
	
	public void dragGestureRecognized(DragGestureEvent e)
	{
		// A null cursor leaves the drag cursor to the drag source's default handling, and the
		// label serves as both transferable and listener.
		e.startDrag(null,this,this);
	}
	
	public Object getTransferData(DataFlavor flavor)
	{
		 // Any flavor other than draggableLabelFlavor yields null instead of an exception.
		 Object o = null;
		 if(flavor.equals(NavFlavor.draggableLabelFlavor))
		 {
			 o = this;
		 }
		 return o;
	}
	
	public DataFlavor[] getTransferDataFlavors()
	{
        DataFlavor[] flavors =
		{
			NavFlavor.draggableLabelFlavor
		};
		return flavors;
	}
	
	public boolean isDataFlavorSupported(DataFlavor flavor)
	{
        return (flavor.equals(NavFlavor.draggableLabelFlavor));
    }
	
	public void dragDropEnd(DragSourceDropEvent e)
	{
	}
	
	public void dragEnter(DragSourceDragEvent e)
	{
	}
	
	public void dragExit(DragSourceEvent e)
	{
	}
	
	public void dragOver(DragSourceDragEvent e)
	{
	}
	
	public void dropActionChanged(DragSourceDragEvent e)
	{
	}
}
