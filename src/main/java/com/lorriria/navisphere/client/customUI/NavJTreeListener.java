/*
 * Tracks which paths of one JTree are expanded and what its last non-empty selection was, through
 * the tree's own listener callbacks. run() reloads the tree's DefaultTreeModel and then reapplies
 * the saved expansions and selection, so a refreshed tree keeps its open branches. run() is queued
 * once by the constructor and again on each update().
 */
package com.lorriria.navisphere.client.customUI;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeExpansionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * NavJTreeListener.java
 *
 *  Custom JTree Listener is implemented
 */



public class NavJTreeListener
      implements TreeExpansionListener,
      TreeSelectionListener, Runnable {

    /**
     * Holds the open paths: treeExpanded adds a path and treeCollapsed removes it.
     */
    private Set              nav_expandedTreePaths  = new HashSet();
    /**
     * Holds the last non-empty selection; it starts empty, so a run() before any selection leaves
     * nothing selected.
     */
    private TreePath[]       nav_selectedTreePaths  = new TreePath[] { };
    private JTree            tree                   = null;
    private Thread           runner                 = null;

    /**
     * Registers for the tree's expansion and selection events and starts a thread that queues run()
     * once on the Swing event thread; as a daemon it never keeps the JVM alive.
     */
    public NavJTreeListener(final JTree tree) {
        this.tree = tree;
        tree.addTreeExpansionListener(this);
        tree.addTreeSelectionListener(this);
        // This thread only hands run() to the event queue, so the first restore happens after the
        // constructor has returned.
        runner = new Thread(new Runnable() {
            public void run() {
                SwingUtilities.invokeLater(NavJTreeListener.this);
            }
        }, "start thread");
        runner.setDaemon(true);
        runner.start();
    }

    public synchronized void run() {
        ((DefaultTreeModel)tree.getModel()).reload();
        // Iterates over a copy because each expandPath fires treeExpanded, which adds to the set
        // while the loop is still walking it.
        for (final Iterator i = new HashSet(nav_expandedTreePaths).iterator(); i.hasNext(); ) {
            tree.expandPath((TreePath)i.next());
        }
        // valueChanged ignores empty selections, so the paths saved before the reload are still
        // here to restore.
        tree.getSelectionModel().setSelectionPaths(nav_selectedTreePaths);
    }


    public synchronized void update() {
        // Queues run() on the event thread, so update() may be called from any thread.
        SwingUtilities.invokeLater(this);
    }


    public void treeExpanded(final TreeExpansionEvent e) {
        nav_expandedTreePaths.add(e.getPath());
    }

    public void treeCollapsed(final TreeExpansionEvent e) {
        nav_expandedTreePaths.remove(e.getPath());
    }

    public void valueChanged(final TreeSelectionEvent e) {
        if (tree.getSelectionPaths() != null &&
            tree.getSelectionPaths().length > 0) {
            nav_selectedTreePaths = tree.getSelectionModel().getSelectionPaths();
        }
    }





    public void expandAll(final JTree tree, final boolean expand) {
       final TreeNode root =
             (TreeNode)tree.getModel().getRoot();
    }


    private void expandAll(final JTree tree, final TreePath parent, final boolean expand) {

       // Traverse children
       final TreeNode node =
          (TreeNode)parent.getLastPathComponent();

       if (node.getChildCount() >= 0) {
          for (final Enumeration e=node.children(); e.hasMoreElements(); ) {
             final TreeNode n = (TreeNode)e.nextElement();
             final TreePath path = parent.pathByAddingChild(n);
             expandAll(tree, path, expand);
          }
       }

       // Expansion or collapse must be done bottom-up
       if (expand) {
          tree.expandPath(parent);
       } else {
          tree.collapsePath(parent);
       }
    }

}
