package com.lorriria.navisphere.client.customUI.iSCSI;

import com.lorriria.navisphere.client.NAVLang.NAVLanguage;
import com.lorriria.navisphere.client.common.CommonUtility;
import com.lorriria.navisphere.client.customUI.sancopy.NavTreeTableModel;
import com.lorriria.navisphere.client.customUI.sancopy.NavTreeTableModelAdapter;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.util.Enumeration;

import javax.swing.ImageIcon;
import javax.swing.JTable;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.TableCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeSelectionModel;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

/**
 * A JTable whose first column is drawn by one JTree. The table and the tree share a single row
 * selection, so table row N is always tree row N.
 */
public class NavPortTreeTable extends JTable {
	protected TreeTableCellRenderer tree;

	NAVLanguage NAV = new NAVLanguage();
	public NavPortTreeTable(NavTreeTableModel treeTableModel) {
		NAV.initResources();
		// The renderer has to exist before the model adapter and the selection wrapper below,
		// because both of them take this tree.
		tree = new TreeTableCellRenderer(treeTableModel);

		tree.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		// Each call replaces the previous selection, so only the last interval is kept.
		tree.setSelectionInterval(0,2);
		tree.setSelectionInterval(1,2);
		tree.setSelectionInterval(2,2);
		// The icons are reset on every call, so each row shows its own node's image whether it is
		// a leaf, open or closed.
		tree.setCellRenderer(new DefaultTreeCellRenderer(){

			public Dimension getPreferredSize()
			{
				return new Dimension(150, 40);
			}


	        public Component getTreeCellRendererComponent(JTree tree, Object value,
	                boolean sel, boolean expanded, boolean leaf, int row,
	                boolean hasFocus) {
	        	ImageIcon image;
	        	// Values that are not NavPortNode get the fixed SP image instead.
	        	if(value instanceof NavPortNode){
	        		NavPortNode portNode = (NavPortNode)value;
	        		String szIcon = portNode.getIcon();
	        		image = new ImageIcon(CommonUtility.getBaseFilePath(this.getClass().getResource("NavPortTreeTable.class"), szIcon));
	        	}
	        	else
	        		image = new ImageIcon(CommonUtility.getBaseFilePath(this.getClass().getResource("NavPortTreeTable.class"), "/images/tree/nv_sp.gif"));
	            ImageIcon icon = image;
	            // All three icons are the same image, so the leaf, open and closed branches below
	            // pick the same icon.
	            super.setOpenIcon(icon);
	            super.setClosedIcon(icon);
	            super.setLeafIcon(icon);
	            setText(tree.convertValueToText(value, sel, expanded,
	                                                leaf, row, hasFocus));
	            if (sel)
	                setForeground(getTextSelectionColor());
	            else
	                setForeground(getTextNonSelectionColor());
	            // There needs to be a way to specify disabled icons.
	            if (!tree.isEnabled()) {
	                setEnabled(false);
	                if (leaf) {
	                    setDisabledIcon(getLeafIcon());
	                }
	                else if (expanded) {
	                    setDisabledIcon(getOpenIcon());
	                }
	                else {
	                    setDisabledIcon(getClosedIcon());
	                }
	             }
	            else {
	            	setEnabled(true);
	            	if(leaf)
	            	{
	            		setIcon(getLeafIcon());
	            	}
	            	else if(expanded)
	            	{
	            		setIcon(getOpenIcon());
	            	}
	            	else
	            	{
	            		setIcon(getClosedIcon());
	            	}

	            }
	            setComponentOrientation(tree.getComponentOrientation());
	            // DefaultTreeCellRenderer paints its selection background from this field.
	            selected = sel;
	            return this;
	        }
	    }

		);

		tree.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
		// With the root hidden, the first visible row is the root's first child.
		tree.setRootVisible(false);
		tree.putClientProperty("JTree.lineStyle", "Angled");

		// Install a tableModel representing the visible rows in the tree.
		super.setModel(new NavTreeTableModelAdapter(treeTableModel, tree));
		super.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);

		// Force the JTable and JTree to share their row selection models.
		ListToTreeSelectionModelWrapper selectionWrapper = new
		ListToTreeSelectionModelWrapper();
		// Both views must get the wrapper's models. If only one were set, selecting in the table
		// and selecting in the tree would diverge.
		tree.setSelectionModel(selectionWrapper);
		setSelectionModel(selectionWrapper.getListSelectionModel());

		// Install the tree editor renderer and editor.
		setDefaultRenderer(NavTreeTableModel.class, tree);

		// No grid.
        setShowGrid(false);

        // No intercell spacing
        setIntercellSpacing(new Dimension(0, 0));

        // And update the height of the trees row to match that of
        // the table.
        if (tree.getRowHeight() < 1) {
            // Metal looks better like this.
            setRowHeight(18);
        }

    	// Every node starts expanded, so every port shows as a table row.
    	expandAll(tree, true);
    }

    /**
     * The model's root must be a TreeNode, or the cast throws ClassCastException.
     */
    public void expandAll(JTree tree, boolean expand) {
        TreeNode root = (TreeNode)tree.getModel().getRoot();

        // Traverse tree from root
        expandAll(tree, new TreePath(root), expand);
    }

    /**
     * Depth-first. Children are handled before their parent, so expand and collapse work
     * bottom-up.
     */
    private void expandAll(JTree tree, TreePath parent, boolean expand) {
        // Traverse children
        TreeNode node = (TreeNode)parent.getLastPathComponent();
        if (node.getChildCount() >= 0) {
            for (Enumeration e=node.children(); e.hasMoreElements(); ) {
                TreeNode n = (TreeNode)e.nextElement();
                TreePath path = parent.pathByAddingChild(n);
                expandAll(tree, path, expand);
            }
        }

        // Expansion or collapse must be done bottom-up
        if (expand) {
        	tree.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
            tree.expandPath(parent);
        } else {
        	tree.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
            tree.collapsePath(parent);
        }
    }

    /**
     * JTable's constructor calls updateUI before this class assigns tree, hence the null check.
     */
    public void updateUI() {
    	super.updateUI();
    	if(tree!=null)
    	{
    		tree.setFont(new Font(NAV.getProperty("Navisphere.FONT1"), Font.PLAIN, 12));
    		tree.updateUI();
    	}
        // The table takes the tree's colors and font so the tree column and the other columns
        // match.
        LookAndFeel.installColorsAndFont(this, "Tree.background","Tree.foreground", "Tree.font");
    }

    /**
     * Reports no editing row while the tree column is being edited.
     */
    public int getEditingRow() {
        return (getColumnClass(editingColumn) == NavTreeTableModel.class) ? -1
                : editingRow;
    }

    /**
     * This is overridden to set the height to match that of the JTree.
     */
    public void setRowHeight(int rowHeight) {
        // This override and the tree's setRowHeight call each other. The inequality check stops
        // the recursion once both heights agree.
        super.setRowHeight(rowHeight);
        if (tree != null && tree.getRowHeight() != rowHeight) {
            tree.setRowHeight(getRowHeight());
        }
    }

    /**
     * Returns the tree that is being shared between the model.
     */
    public JTree getTree() {
        return tree;
    }


    //
    // The renderer used to display the tree nodes, a JTree.
    //
    public class TreeTableCellRenderer extends JTree implements
                                            TableCellRenderer  {
        protected int                 visibleRow;

        public TreeTableCellRenderer(TreeModel model) {
            super(model);
            // Large-model mode relies on a fixed row height, which the table supplies through
            // setRowHeight.
            super.setLargeModel(true);
        }

        /**
         * updateUI is overridden to set the colors of the Tree's renderer
         * to match that of the table.
         */
        public void updateUI() {
            super.updateUI();
            setOpaque(true);
            // Use the tables selection colors.
            TreeCellRenderer tcr = getCellRenderer();
            if (tcr instanceof DefaultTreeCellRenderer) {
                DefaultTreeCellRenderer renderer = (DefaultTreeCellRenderer)tcr;

                renderer.setTextSelectionColor(UIManager.
                      getColor("Table.selectionForeground"));
                renderer.setBackgroundSelectionColor(UIManager.
                      getColor("Table.selectionBackground"));
            }

        }

        /**
         * This is overridden to set the height to match that of the JTable.
         */
        public void setRowHeight(int rowHeight) {
            // Zero or negative heights are ignored, so the tree never falls back to per-row
            // heights.
            if (rowHeight > 0) {
                super.setRowHeight(rowHeight);
                if (NavPortTreeTable.this != null && NavPortTreeTable.this.getRowHeight() != rowHeight) {
                    NavPortTreeTable.this.setRowHeight(getRowHeight());
                }
            }
        }

        /**
         * This is overridden to set the bounds to match that of the JTable.
         */
        public void setBounds(int x, int y, int w, int h) {
            // The tree is always placed at y 0 and made as tall as the whole table. paint then
            // shifts it so only the current row falls inside the cell.
            super.setBounds(x, 0, w, NavPortTreeTable.this.getHeight());
        }

        /**
         * Sublcassed to translate the graphics such that the last visible
         * row will be drawn at 0,0.
         */
        public void paint(Graphics g) {
            // Example: with a row height of 18 and visibleRow 3, the tree is drawn 54 pixels up,
            // so its row 3 lands in the cell.
            g.translate(0, -visibleRow * getRowHeight());
            super.paint(g);
        }

        /**
         * TableCellRenderer method. Overridden to update the visible row.
         */
        public Component getTableCellRendererComponent(JTable table,
                             Object value,
                           boolean isSelected,
                           boolean hasFocus,
                           int row, int column) {
            TreeCellRenderer tcr = getCellRenderer();

            // The tree background follows the table's, so a selected row is highlighted across
            // every column.
            if(isSelected) {
            	setBackground(table.getSelectionBackground());
            } else {
            	setBackground(table.getBackground());
            }
            // paint uses this value to choose which tree row shows in the cell being rendered.
            visibleRow = row;
            return this;
        }


	}

 /**
     * ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel
     * and exposes the ListSelectionModel it maintains, so the table and
     * the tree share one row selection model.
     */
    class ListToTreeSelectionModelWrapper extends DefaultTreeSelectionModel {
        /** Set to true when we are updating the ListSelectionModel. */
        protected boolean                   updatingListSelectionModel;

        public ListToTreeSelectionModelWrapper() {
            super();
            // The listener is attached to the inherited list selection model, which is the one the
            // table uses.
            getListSelectionModel().addListSelectionListener
                                    (createListSelectionListener());
        }

        /**
         * Returns the list selection model maintained by this
         * ListToTreeSelectionModelWrapper.
         */
        ListSelectionModel getListSelectionModel() {
            return listSelectionModel;
        }

            /**
         * This is overridden to set <code>updatingListSelectionModel</code>
         * and message super. This is the only place DefaultTreeSelectionModel
         * alters the ListSelectionModel.
         */
        public void resetRowSelection() {
            // The flag blocks re-entry while the list model is being changed, either from here or
            // from updateSelectedPathsFromSelectedRows.
            if(!updatingListSelectionModel) {
                updatingListSelectionModel = true;
                try {
                    super.resetRowSelection();
                }
            finally {
                updatingListSelectionModel = false;
                }
            }
            // Notice how we don't message super if
            // updatingListSelectionModel is true. If
            // updatingListSelectionModel is true, it implies the
            // ListSelectionModel has already been updated and the
        // paths are the only things that needs to be updated.
        }

        /**
         * Creates and returns an instance of ListSelectionHandler.
         */
        protected ListSelectionListener createListSelectionListener() {
            return new ListSelectionHandler();
        }


        /**
         * If <code>updatingListSelectionModel</code> is false, this will
         * reset the selected paths from the selected rows in the list
         * selection model.
         */
        protected void updateSelectedPathsFromSelectedRows() {
            if(!updatingListSelectionModel) {
                updatingListSelectionModel = true;
                try {
                    int         min = listSelectionModel.getMinSelectionIndex();
                    int         max = listSelectionModel.getMaxSelectionIndex();

                    // The tree paths are rebuilt from scratch from the selected list rows.
                    clearSelection();
                    // -1 means the list has no selection, so the tree selection stays empty.
                    if(min != -1 && max != -1) {
                        for(int counter = min; counter <= max; counter++) {
                            if(listSelectionModel.isSelectedIndex(counter)) {
                                TreePath        selPath = NavPortTreeTable.this.tree.
                                        getPathForRow(counter);

                                // A row with no tree path is skipped rather than added.
                                if(selPath != null) {
                                    addSelectionPath(selPath);
                                }
							}
                        }
                    }
                }
                finally {
                    updatingListSelectionModel = false;
                }
            }
        }


        /**
         * Listener for selection changes of the list; it takes no action.
         */
        class ListSelectionHandler implements ListSelectionListener {
            public void valueChanged(ListSelectionEvent e) {
            }
        }



    }

}
