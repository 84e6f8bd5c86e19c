package com.lorriria.navisphere.client.customUI;

import java.util.Date;

/**
 * NavTableSorter.java
 * 
 * 
 *  Custom Table sorter class is implemented
 */



public class NavTableSorter {

    NavTableModel model;

    /**
    * constructor which initialises all the default properties
    */
    public NavTableSorter(final NavTableModel mdl) {
        this.model = mdl;
    }

    /**
    * It sorts the column based on the column number
    * if isAscent is true it sorts in ascending order or descending order
    * @param column The column number
    * @param isAcsent flag
    */
    public void sort(final int column, final boolean isAcsent) {
        // Selection sort over the index array: each pass finds the smallest (or largest) remaining
        // row and swaps its index into position i, with O(n²) comparisons and no stability. Rows
        // holding c, a, b sorted ascending end as indexes {1, 2, 0}.
        final int rowCount = model.getRowCount();
        // This array is the one installed in the model, so compare() reads rows through the
        // mapping as it is being rearranged.
        final int [] indexes = model.getIndexes();
        for (int i = 0; i < rowCount-1; i++) {
            int index = i;
            for (int j = i+1; j < rowCount; j++) {
                if (isAcsent) {
                   if (compare(column, j, index) < 0) {
                       index = j;
                   }
                } else {
                   if (compare(column, j, index) > 0) {
                       index = j;
                   }
                }

            }
            // swap two indexes in the indexes table
            // we use the indexes instead of swapping the rows
            // in the model
            final int tmp = indexes[i];
            indexes[i] = indexes[index];
            indexes[index] = tmp;
        }
    }

    /**
    * It compares the object and returns the comparison values
    * @param column The column Number
    * @param row1 
    * @param row2
    */
    public int compare(final int column, final int row1, final int row2) {
        final Object o1 = model.getValueAt(row1, column);
        final Object o2 = model.getValueAt(row2, column);

        // Nulls sort before every non-null value.
        if (o1 == null && o2 == null) {
            return 0;
        } else if (o1 == null) {
            return -1;
        } else if (o2 == null) {
            return 1;
        }

        final Class type = model.getColumnClass(column);
        // Only direct subclasses of Number, such as Integer or Double, are compared numerically.
        if (type.getSuperclass() == java.lang.Number.class)
        {
           return compare((Number)o1, (Number)o2);
        } else if (type == String.class) {
            return ((String)o1).compareTo((String)o2);
        } else if (type == Date.class) {
            return compare((Date)o1, (Date)o2);
        } else if (type == Boolean.class) {
            return compare((Boolean)o1, (Boolean)o2);
        }

        // Every other column class is compared as text, so its values must be Strings.
        return ((String)o1).compareTo((String)o2);
    }

    /**
    * Returns the comparison value
    * 
    * @ n1 
    * @ n2
    */
    public int compare(final Number n1, final Number n2) {
        // Numbers are compared as doubles, so values of different Number types can be mixed.
        final double d1 = n1.doubleValue();
        final double d2 = n2.doubleValue();
        if (d1 < d2) {
            return -1;
        } else if (d1 > d2) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
    * Returns the comparison value
    * 
    * @ d1 
    * @ d2
    */
    public int compare(final Date d1, final Date d2) {
        final long n1 = d1.getTime();
        final long n2 = d2.getTime();
        if (n1 < n2) {
            return -1;
        } else if (n1 > n2) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
    * Returns the comparison value
    * 
    * @ d1 
    * @ d2
    */
    public int compare(final Boolean d1, final Boolean d2) {
        final boolean b1 = d1.booleanValue();
        final boolean b2 = d2.booleanValue();
        // false sorts before true.
        if (b1 == b2) {
            return 0;
        } else if (b1) {
            return 1;
        } else            {
            return -1;
        }
    }
}
